/*
 * Horizontal alignment choices for a Placement; CENTER is Placement's default.
 */
package app.layout;

public enum Alignment {
    LEFT,
    RIGHT,
    CENTER,
}
