/*
 * Slot row of a time-slot table, wrapping a non-null TimeSlot with a selected flag and a non-null
 * delivery type; getType returns 1, the value of TimeSlotTableObject.TYPE_SLOT.
 */
package me.co.talderia.cosmetics.models.timeslots;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import me.co.talderia.cosmetics.models.delivery.TimeSlot;

public final class SlotObject extends TimeSlotTableObject {
   private final String deliveryType;
   private final boolean selected;
   private final TimeSlot slot;

   // Substitutes the default values for the arguments flagged in mask.
   public SlotObject(TimeSlot slot, boolean selected, String deliveryType, int mask, DefaultConstructorMarker marker) {
      // Bit 2 sets selected to false and bit 4 sets deliveryType to "EXPRESS"; slot has no
      // default. For example, mask 6 gives (slot, false, "EXPRESS") whatever values were passed
      // for those two arguments.
      this(slot, (mask & 2) != 0 ? false : selected, (mask & 4) != 0 ? "EXPRESS" : deliveryType);
   }

   public SlotObject(TimeSlot slot, boolean selected, String deliveryType) {
      Intrinsics.checkNotNullParameter(slot, "slot");
      Intrinsics.checkNotNullParameter(deliveryType, "deliveryType");
      this.slot = slot;
      this.selected = selected;
      this.deliveryType = deliveryType;
   }

   public final String getDeliveryType() {
      return this.deliveryType;
   }

   public final boolean getSelected() {
      return this.selected;
   }

   public final TimeSlot getSlot() {
      return this.slot;
   }

   @Override
   public int getType() {
      return 1;
   }
}
