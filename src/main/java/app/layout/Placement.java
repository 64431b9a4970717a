/*
 * Mutable alignment and offset pair, defaulting to CENTER and 0. copy returns a new instance with
 * both fields.
 */
package app.layout;

public class Placement {
    public Alignment alignment = Alignment.CENTER;
    public int offset = 0;

    public static Placement copy(Placement placement) {
        Placement placementCopy = new Placement();
        placementCopy.alignment = placement.alignment;
        placementCopy.offset = placement.offset;
        return placementCopy;
    }
}
