package com.bytedance.bdturing;

import android.app.Activity;

import java.util.UUID;

/** Stand-in for the captcha service: passes for a live activity, fails otherwise. */
public class e {
   public interface Callback {
      void onResult(boolean passed, String token);
   }

   public void a(Activity activity, int type, Callback callback) {
      boolean live = !activity.isFinishing() && !activity.isDestroyed();
      callback.onResult(live, live ? UUID.randomUUID().toString() : null);
   }
}
