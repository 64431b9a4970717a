/*
 * Pairs an item position with a Placement. copy also copies the placement, so edits to the copy
 * leave the source's placement alone. forPlacement shares the given placement and leaves position
 * at 0.
 */
package app.layout;

public class Slot {
    public int position;
    public Placement placement;

    public static Slot copy(Slot slot) {
        Slot slotCopy = new Slot();
        slotCopy.position = slot.position;
        slotCopy.placement = Placement.copy(slot.placement);
        return slotCopy;
    }

    public static Slot forPlacement(Placement placement) {
        Slot slot = new Slot();
        slot.placement = placement;
        return slot;
    }
}
