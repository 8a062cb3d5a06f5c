/*
 * Turns a NetworkClient result into a fragment handler message: what 10 with the body on success,
 * or 11 with the RequestError on failure. Posting through the handler moves the work from the
 * network thread onto the main looper.
 */
package com.ss.union.login.sdk.sms;

import com.ss.union.gamecommon.network.RequestError;

import java.util.function.BiConsumer;

class BindCallback implements BiConsumer<String, RequestError> {
   final SmsCodeFragment fragment;
   BindCallback(SmsCodeFragment fragment) {
      this.fragment = fragment;
   }

   @Override
   public void accept(String body, RequestError error) {
      this.fragment.handler.obtainMessage(error == null ? 10 : 11, error == null ? body : error).sendToTarget();
   }
}
