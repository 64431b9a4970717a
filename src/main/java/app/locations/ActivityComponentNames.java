/*
 * Holds a mutable static string naming a component class.
 */
package app.locations;

public abstract class ActivityComponentNames {
    public static String componentClassName = "T6.h";
}
