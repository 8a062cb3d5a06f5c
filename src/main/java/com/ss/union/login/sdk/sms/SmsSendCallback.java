/*
 * Handles the outcome of a verification-code send for SmsCodeFragment. Errors are reported under
 * the fragment's event name, and the server's error is shown when the response carries a
 * mobileObj. When a secure captcha is needed, it reports code 1105 and hands the fragment's
 * bdTuring a SecureCaptchaCallback holding the scene type and response. On success it starts the
 * fragment's countdown from the current time using the server's resend time.
 */
package com.ss.union.login.sdk.sms;

import com.bytedance.sdk.account.api.call.MobileApiResponse;
import com.bytedance.sdk.account.mobile.query.SendCodeQueryObj;
import com.bytedance.sdk.account.mobile.thread.call.SendCodeCallback;
import com.ss.union.login.sdk.util.EventReporter;

class SmsSendCallback extends SendCodeCallback {
   final SmsCodeFragment fragment;
   SmsSendCallback(SmsCodeFragment fragment) {
      this.fragment = fragment;
   }

   @Override
   public void onError(MobileApiResponse<SendCodeQueryObj> response, int error) {
      EventReporter.report("Light_GAME", this.fragment.getEventName(), "APP_CLOUD_MOBILE", "manual", error, 3L, this.fragment.buildErrorExtra(response));
      if (response != null && response.mobileObj != null) {
         this.fragment.showError(response.mobileObj.mError, response.mobileObj.mErrorMsg);
      }

   }

   @Override
   public void onNeedSecureCaptcha(MobileApiResponse<SendCodeQueryObj> response) {
      EventReporter.report("Light_GAME", this.fragment.getEventName(), "APP_CLOUD_MOBILE", "manual", 1105, 3L, this.fragment.buildErrorExtra(response));
      int sceneType = this.fragment.getSceneType();
      if (this.fragment.bdTuring != null) {
         this.fragment.bdTuring.a(this.fragment.getActivity(), 2, new SecureCaptchaCallback(this, sceneType, response));
      }

   }

   @Override
   public void onSuccess(MobileApiResponse<SendCodeQueryObj> response) {
      // Depends on the fragment's countDownTimer already existing, which onActivityCreated
      // provides.
      this.fragment.countDownTimer.start(System.currentTimeMillis(), response.mobileObj.mResendTime);
      EventReporter.report("Light_GAME", "send_message", "success", "sms_code_page", 0, this.fragment.sceneType);
   }
}
