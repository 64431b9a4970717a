/*
 * Static helpers for ints and longs: the larger or smaller of two values, clamping into bounds,
 * and building descending, stepped and end-exclusive progressions on IntProgression and IntRange.
 */
package app.range;

import z5.Intrinsics;

abstract class RangesKt extends RangesKtBase {
   
   public static int max(int a, int b) {
      return a >= b ? a : b;
   }

   public static long maxLong(long a, long b) {
      return a >= b ? a : b;
   }

   public static int min(int a, int b) {
      return a <= b ? a : b;
   }

   public static long minLong (long a, long b) {
      return a <= b ? a : b;
   }

   /**
    * Throws when the bounds are reversed; otherwise clamps, e.g. coerceIn(15, 0, 10) returns 10
    * and coerceIn(-3, 0, 10) returns 0.
    */
   public static int coerceIn(int $this$coerceIn, int minimumValue, int maximumValue) {
      if (minimumValue > maximumValue) {
         throw new IllegalArgumentException("Cannot coerce value to an empty range: maximum " + maximumValue + " is less than minimum " + minimumValue + ".");
      } else if ($this$coerceIn < minimumValue) {
         return minimumValue;
      } else {
         return $this$coerceIn > maximumValue ? maximumValue : $this$coerceIn;
      }
   }

   public static long coerceInLong(long $this$coerceIn, long minimumValue, long maximumValue) {
      if (minimumValue > maximumValue) {
         throw new IllegalArgumentException("Cannot coerce value to an empty range: maximum " + maximumValue + " is less than minimum " + minimumValue + ".");
      } else if ($this$coerceIn < minimumValue) {
         return minimumValue;
      } else {
         return $this$coerceIn > maximumValue ? maximumValue : $this$coerceIn;
      }
   }

   public static IntProgression downTo(int start, int end) {
      return IntProgression.Companion.fromClosedRange(start, end, -1);
   }

   public static IntProgression step(IntProgression $this$step, int step) {
      Intrinsics.checkNotNullParameter($this$step, "<this>");
      checkStepIsPositive(step > 0, step);
      // The new step takes its sign from the existing progression, so a descending progression
      // stepped by 2 walks down by 2.
      return IntProgression.Companion.fromClosedRange($this$step.getFirst(), $this$step.getLast(), $this$step.getStep() > 0 ? step : -step);
   }

   public static IntRange until(int $this$until, int to) {
      // With to at Integer.MIN_VALUE, to - 1 would wrap to the maximum int, so the shared empty
      // range is returned instead.
      if (to <= Integer.MIN_VALUE) {
         return IntRange.Companion.getEmpty();
      } else {
         // E.g. until(0, 3) gives 0..2.
         return new IntRange($this$until, to - 1);
      }
   }
}
