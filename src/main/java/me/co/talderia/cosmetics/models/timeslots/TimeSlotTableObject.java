/*
 * Base type for time-slot table rows, whose subclasses report their row kind through getType so
 * callers can branch on it. 0 (TYPE_HEADER) marks a date row and 1 (TYPE_SLOT) a slot row.
 */
package me.co.talderia.cosmetics.models.timeslots;

import kotlin.jvm.internal.DefaultConstructorMarker;

public abstract class TimeSlotTableObject {
   /**
    * The companion declares no members of its own.
    */
   public static final TimeSlotTableObject.Companion Companion = new TimeSlotTableObject.Companion((DefaultConstructorMarker)null);
   public static final int TYPE_HEADER = 0;
   public static final int TYPE_SLOT = 1;

   public abstract int getType();

   public static final class Companion {
      private Companion() {
      }

      public Companion(DefaultConstructorMarker marker) {
         this();
      }
   }
}
