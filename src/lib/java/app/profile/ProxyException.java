/*
 * Checked exception carrying a message and, optionally, a cause.
 */
package app.profile;

public final class ProxyException extends Exception {
    public ProxyException(String str) {
        super(str);
    }

    public ProxyException(String str, Throwable th) {
        super(str, th);
    }
}
