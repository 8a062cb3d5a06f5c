package com.bytedance.bdturing;

import android.app.Activity;

import java.util.function.Consumer;

/** Stand-in for the captcha service: a live activity passes and gets a token, else null. */
public class e {
   public void a(Activity activity, int type, Consumer<String> callback) {
      callback.accept(activity.isFinishing() || activity.isDestroyed() ? null : "captcha" + System.nanoTime());
   }
}
