/*
 * Carries on after a code check. On success it moves to requestBind and does not dismiss the
 * loading spinner here. On error it dismisses the spinner and shows the service message in
 * errorText.
 */
package com.ss.union.login.sdk.sms;

import android.view.View;

import com.bytedance.sdk.account.mobile.thread.call.LoginQueryCallback;

class QuickLoginCallback implements LoginQueryCallback {
   final SmsCodeFragment fragment;
   QuickLoginCallback(SmsCodeFragment fragment) {
      this.fragment = fragment;
   }

   @Override
   public void onSuccess() {
      this.fragment.requestBind();
   }

   @Override
   public void onError(int error, String message) {
      this.fragment.dismissLoading();
      this.fragment.errorText.setText(message);
      this.fragment.errorText.setVisibility(View.VISIBLE);
   }
}
