package com.ss.union.login.sdk.sms;

import com.ss.union.sdk.views.VerifyCodeEditText;

class TextFinishListener implements VerifyCodeEditText.OnTextFinishListener {
   final SmsCodeFragment fragment;
   TextFinishListener(SmsCodeFragment fragment) {
      this.fragment = fragment;
   }

   @Override
   public void onTextFinish(CharSequence text, int length) {
      this.fragment.quickLogin(text.toString());
   }
}
