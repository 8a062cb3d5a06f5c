/*
 * Starts quickLogin with each complete code it receives, so one login attempt is made per
 * completed entry.
 */
package com.ss.union.login.sdk.sms;

import java.util.function.Consumer;

class TextFinishListener implements Consumer<String> {
   final SmsCodeFragment fragment;
   TextFinishListener(SmsCodeFragment fragment) {
      this.fragment = fragment;
   }

   @Override
   public void accept(String code) {
      this.fragment.quickLogin(code);
   }
}
