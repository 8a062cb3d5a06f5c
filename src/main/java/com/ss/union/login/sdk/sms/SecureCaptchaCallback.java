package com.ss.union.login.sdk.sms;

import com.bytedance.bdturing.e;
import com.bytedance.sdk.account.api.call.MobileApiResponse;
import com.bytedance.sdk.account.mobile.query.SendCodeQueryObj;

class SecureCaptchaCallback implements e.Callback {
   final SmsCodeFragment fragment;
   final int sceneType;
   final MobileApiResponse<SendCodeQueryObj> response;
   SecureCaptchaCallback(SmsSendCallback callback, int sceneType, MobileApiResponse<SendCodeQueryObj> response) {
      this.fragment = callback.fragment;
      this.sceneType = sceneType;
      this.response = response;
   }

   @Override
   public void onResult(boolean passed, String token) {
      if (passed) {
         this.fragment.onRetryCode(token, this.sceneType);
      } else {
         this.fragment.showError(this.response.mobileObj.mError, this.response.mobileObj.mErrorMsg);
      }
   }
}
