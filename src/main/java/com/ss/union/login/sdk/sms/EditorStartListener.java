package com.ss.union.login.sdk.sms;

import android.view.View;

import com.ss.union.sdk.views.VerifyCodeEditText;

class EditorStartListener implements VerifyCodeEditText.OnTextEditorStartListener {
   final SmsCodeFragment fragment;
   EditorStartListener(SmsCodeFragment fragment) {
      this.fragment = fragment;
   }

   @Override
   public void onStart() {
      this.fragment.errorText.setVisibility(View.GONE);
   }
}
