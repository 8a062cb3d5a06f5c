/*
 * A Runnable that hides the fragment's error text, for a caller that signals new input without
 * passing arguments.
 */
package com.ss.union.login.sdk.sms;

import android.view.View;

class EditorStartListener implements Runnable {
   final SmsCodeFragment fragment;
   EditorStartListener(SmsCodeFragment fragment) {
      this.fragment = fragment;
   }

   @Override
   public void run() {
      this.fragment.errorText.setVisibility(View.GONE);
   }
}
