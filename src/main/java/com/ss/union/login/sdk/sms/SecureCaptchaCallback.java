/*
 * Handles the captcha step after a send asked for one. A non-null token is passed, with the scene
 * saved at construction, to onRetryCode to resend. A null token instead shows the error code and
 * message from the original send response. The fragment is taken from the SmsSendCallback that
 * created this callback.
 */
package com.ss.union.login.sdk.sms;

import com.bytedance.sdk.account.api.call.MobileApiResponse;
import com.bytedance.sdk.account.mobile.query.SendCodeQueryObj;

import java.util.function.Consumer;

class SecureCaptchaCallback implements Consumer<String> {
   final SmsCodeFragment fragment;
   final int sceneType;
   final MobileApiResponse<SendCodeQueryObj> response;
   SecureCaptchaCallback(SmsSendCallback callback, int sceneType, MobileApiResponse<SendCodeQueryObj> response) {
      this.fragment = callback.fragment;
      this.sceneType = sceneType;
      this.response = response;
   }

   @Override
   public void accept(String token) {
      if (token != null) {
         this.fragment.onRetryCode(token, this.sceneType);
      } else {
         this.fragment.showError(this.response.mobileObj.mError, this.response.mobileObj.mErrorMsg);
      }
   }
}
