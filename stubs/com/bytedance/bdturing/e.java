// Stand-in for the captcha service: a live activity passes.
package com.bytedance.bdturing;

import android.app.Activity;

import java.util.function.Consumer;

public class e {
   public void a(Activity activity, int type, Consumer<String> callback) {
      callback.accept(activity.isFinishing() || activity.isDestroyed() ? null : System.nanoTime() + "");
   }
}
