package com.ss.union.login.sdk.sms;

import com.ss.union.gamecommon.network.*;

class BindCallback implements NetworkClient.Callback {
   final SmsCodeFragment fragment;
   BindCallback(SmsCodeFragment fragment) {
      this.fragment = fragment;
   }

   @Override
   public void onSuccess(String body) {
      this.fragment.handler.obtainMessage(10, body).sendToTarget();
   }

   @Override
   public void onError(RequestError error) {
      this.fragment.handler.obtainMessage(11, error).sendToTarget();
   }
}
