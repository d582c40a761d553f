/*
 * A single public, non-final static, so any class may change it while the app runs.
 */
package app.lorrefen.handlers;

/**
 * Calendar setting read by ButtonClickListener2 action 4. 0 is the Gregorian calendar.
 */
public final class JalaliSettings {
    public static int JALALI_MODE = 0;
}
