/*
 * Holds a mutable static tag string with the same initial value as DebugTags.
 */
package app.ui;

public abstract class LogTags {
    public static String tag = "K6.k";
}
