/*
 * Records page events as info log lines under the tag SdkMonitor, one fixed message per event, and
 * the tests look for these names in the log.
 */
package lg.sdk.core.common.monitor;

import android.util.Log;

public class SdkMonitor {
   public static void onSmsCodePageShow() {
      log("SdkMonitor", "onSmsCodePageShow");
   }

   public static void onResendCode() {
      log("SdkMonitor", "onResendCode");
   }

   public static void onRetrySendCode() {
      log("SdkMonitor", "onRetrySendCode");
   }

   public static void onQuickLoginStart() {
      log("SdkMonitor", "onQuickLoginStart");
   }

   public static void log(String tag, String message) {
      Log.i(tag, message);
   }
}
