/*
 * Both helpers append to a builder the caller owns and never reset it, so one line is built up
 * across calls and appendAndBuild is the last step.
 */
package util;

/**
 * Appends parts of a protocol line to a builder in the order given.
 */
public final class MessageBuilder {

    public static void appendAll(StringBuilder sb, String first, String second, String third, String fourth) {
        sb.append(first).append(second).append(third).append(fourth);
    }

    /**
     * Appends the last value and its separator and returns the finished line.
     */
    public static String appendAndBuild(StringBuilder sb, String value, String suffix) {
        return sb.append(value).append(suffix).toString();
    }
}
