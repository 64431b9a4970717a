/*
 * Holds a mutable static string naming a component class.
 */
package app.locations;

public abstract class ApplicationComponentNames {
    public static String componentClassName = "T6.h";
}
