package com.ss.union.login.sdk.util;

import android.util.Log;

import java.util.Arrays;

/** Writes each event to the log under its first argument. */
public class EventReporter {
   public static void report(String tag, String event, Object... values) {
      Log.i(tag, event + " " + Arrays.toString(values));
   }
}
