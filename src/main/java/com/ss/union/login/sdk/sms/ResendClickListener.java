/*
 * A click listener that asks the fragment to send a new code.
 */
package com.ss.union.login.sdk.sms;

import android.view.View;

class ResendClickListener implements View.OnClickListener {
   final SmsCodeFragment fragment;
   ResendClickListener(SmsCodeFragment fragment) {
      this.fragment = fragment;
   }

   @Override
   public void onClick(View view) {
      this.fragment.resendCode();
   }
}
