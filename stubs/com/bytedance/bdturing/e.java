package com.bytedance.bdturing;

import android.app.Activity;

/** Stand-in for the captcha service: passes for a live activity. */
public class e {
   public interface Callback {
      void onResult(boolean passed, String token);
   }

   public void a(Activity activity, int type, Callback callback) {
      boolean live = !activity.isFinishing() && !activity.isDestroyed();
      callback.onResult(live, live ? String.valueOf(System.nanoTime()) : null);
   }
}
