/*
 * A main-looper countdown that recomputes the seconds left from a start time on every tick and
 * hands them to a LongConsumer, so pausing does not move the deadline. The constructor starts it,
 * which calls the consumer at once.
 */
package com.ss.union.login.sdk.util;

import android.os.*;

import java.util.function.LongConsumer;

public class ResendTimer extends Handler implements Runnable {
   private final LongConsumer callback;
   private long sentAt;
   private int seconds;

   public ResendTimer(long sentAt, int seconds, LongConsumer callback) {
      super(Looper.getMainLooper());
      this.callback = callback;
      this.start(sentAt, seconds);
   }

   public void start(long sentAt, int seconds) {
      this.sentAt = sentAt;
      this.seconds = seconds;
      this.resume();
   }

   public void pause() {
      this.removeCallbacks(this);
   }

   public void resume() {
      // Removing any pending tick first keeps only one chain of ticks alive.
      this.pause();
      this.run();
   }

   @Override
   public void run() {
      // Integer division drops partial seconds, so 60 seconds with 10.9 s elapsed gives 50, and
      // once past the end the value stays 0.
      long left = Math.max(0, this.seconds - (System.currentTimeMillis() - this.sentAt) / 1000);
      this.callback.accept(left);
      if (left > 0) {
         // Ticking stops once 0 has been reported.
         this.postDelayed(this, 1000);
      }
   }
}
