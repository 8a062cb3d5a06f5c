package com.ss.union.login.sdk.util;

import android.util.Log;

import java.util.Arrays;

public class EventReporter {
   public static void report(String tag, String event, Object... values) {
      Log.i(tag, event + " " + Arrays.toString(values));
   }
}
