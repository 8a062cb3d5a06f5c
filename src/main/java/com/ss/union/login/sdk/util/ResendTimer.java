package com.ss.union.login.sdk.util;

import android.os.Handler;
import android.os.Looper;

public class ResendTimer implements Runnable {
   public interface Callback {
      void onTick(long secondsLeft);
   }

   private final Handler handler = new Handler(Looper.getMainLooper());
   private final Callback callback;
   private long sentAt;
   private int seconds;

   public ResendTimer(long sentAt, int seconds, Callback callback) {
      this.callback = callback;
      this.start(sentAt, seconds);
   }

   public void start(long sentAt, int seconds) {
      this.sentAt = sentAt;
      this.seconds = seconds;
      this.resume();
   }

   public void pause() {
      this.handler.removeCallbacks(this);
   }

   public void resume() {
      this.pause();
      this.run();
   }

   @Override
   public void run() {
      long left = Math.max(0, this.seconds - (System.currentTimeMillis() - this.sentAt) / 1000);
      this.callback.onTick(left);
      if (left > 0) {
         this.handler.postDelayed(this, 1000);
      }
   }
}
