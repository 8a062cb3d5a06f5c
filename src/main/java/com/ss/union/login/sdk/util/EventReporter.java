/*
 * Writes events to the Android info log, for example "login_fail [APP_CLOUD_MOBILE, 1202, 1]"
 * under the tag Light_GAME.
 */
package com.ss.union.login.sdk.util;

import android.util.Log;

public class EventReporter {
   public static void report(String tag, String event, Object... values) {
      Log.i(tag, event + " " + java.util.Arrays.toString(values));
   }
}
