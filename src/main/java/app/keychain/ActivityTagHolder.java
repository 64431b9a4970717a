/*
 * Holds a public static tag string that any code can reassign.
 */
package app.keychain;

public abstract class ActivityTagHolder {
    public static String tag = "X6.k";
}
