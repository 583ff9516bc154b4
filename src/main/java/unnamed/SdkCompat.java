/*
 * Enables SdkFeatureFlags entries once, during class initialisation, based on the running Android
 * SDK level; BASE_LEVEL is 0.
 */
package unnamed;

import android.os.Build;

public abstract class SdkCompat {
   public static final int BASE_LEVEL;

   static {
      BASE_LEVEL = 0;
      int sdkInt = Build.VERSION.SDK_INT;
      // All four flags use the same level-30 threshold, so on SDK 30 or above every one is
      // enabled, and below it none is.
      if (sdkInt >= 30) {
         SdkFeatureFlags.enable(30);
      }

      if (sdkInt >= 30) {
         SdkFeatureFlags.enable(31);
      }

      if (sdkInt >= 30) {
         SdkFeatureFlags.enable(33);
      }

      if (sdkInt >= 30) {
         SdkFeatureFlags.enable(1000000);
      }
   }
}
