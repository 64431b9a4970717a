/*
 * Holds a mutable static tag string shared by its readers.
 */
package app.ui;

public abstract class DebugTags {
    public static String tag = "K6.k";
}
