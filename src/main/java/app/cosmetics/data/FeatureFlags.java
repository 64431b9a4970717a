/*
 * Reports cosmetic remote mode as enabled; the method always returns constant true.
 */
package app.cosmetics.data;

public abstract class FeatureFlags {
   public static boolean cosmeticRemoteModeEnabled() {
      return true;
   }
}
