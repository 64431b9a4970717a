/*
 * Date header row of a time-slot table, holding a non-null date string; getType returns 0, the
 * value of TimeSlotTableObject.TYPE_HEADER.
 */
package me.co.talderia.cosmetics.models.timeslots;

import kotlin.jvm.internal.Intrinsics;

public final class DateObject extends TimeSlotTableObject {
   private final String date;

   public DateObject(String date) {
      Intrinsics.checkNotNullParameter(date, "date");
      this.date = date;
   }

   public final String getDate() {
      return this.date;
   }

   @Override
   public int getType() {
      return 0;
   }
}
