/*
 * A Handler on the main looper that forwards each message to an IHandler it holds only weakly, so
 * queued messages never keep the receiver alive. Once the receiver has been collected, messages
 * that still arrive are dropped without notice.
 */
package com.ss.union.gamecommon.util;

import android.os.*;

import java.lang.ref.WeakReference;

public class WeakHandler extends Handler {
   public interface IHandler {
      void handleMsg(Message message);
   }

   private final WeakReference<IHandler> receiver;

   public WeakHandler(IHandler receiver) {
      super(Looper.getMainLooper());
      this.receiver = new WeakReference<>(receiver);
   }

   @Override
   public void handleMessage(Message message) {
      IHandler receiver = this.receiver.get();
      if (receiver != null) {
         receiver.handleMsg(message);
      }
   }
}
