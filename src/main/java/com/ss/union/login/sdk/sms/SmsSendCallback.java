package com.ss.union.login.sdk.sms;

import com.bytedance.sdk.account.api.call.MobileApiResponse;
import com.bytedance.sdk.account.mobile.query.SendCodeQueryObj;
import com.bytedance.sdk.account.mobile.thread.call.SendCodeCallback;
import com.ss.union.login.sdk.util.EventReporter;

/**
 * Handles the send-code reply for the fragment. Errors and captcha requests are reported before
 * anything is shown.
 */
class SmsSendCallback extends SendCodeCallback {
   final SmsCodeFragment fragment;
   SmsSendCallback(SmsCodeFragment fragment) {
      this.fragment = fragment;
   }

   @Override
   public void onError(MobileApiResponse<SendCodeQueryObj> response, int error) {
      EventReporter.report("Light_GAME", this.fragment.getEventName(), "APP_CLOUD_MOBILE", "manual", error, 3L, this.fragment.buildErrorExtra(response));
      // A response without mobileObj is only reported, and the page shows no error text.
      if (response != null && response.mobileObj != null) {
         SmsCodeFragment fragment = this.fragment;
         SendCodeQueryObj queryObj = response.mobileObj;
         fragment.showError(queryObj.mError, queryObj.mErrorMsg);
      }

   }

   @Override
   public void onNeedSecureCaptcha(MobileApiResponse<SendCodeQueryObj> response) {
      EventReporter.report("Light_GAME", this.fragment.getEventName(), "APP_CLOUD_MOBILE", "manual", 1105, 3L, this.fragment.buildErrorExtra(response));
      int sceneType = this.fragment.getSceneType();
      com.bytedance.bdturing.e turing = this.fragment.bdTuring;
      // With no bdTuring instance the captcha step is skipped, and no further callback reaches the
      // fragment.
      if (turing != null) {
         turing.a(this.fragment.getActivity(), 2, new SecureCaptchaCallback(this, sceneType, response));
      }

   }

   @Override
   public void onSuccess(MobileApiResponse<SendCodeQueryObj> response) {
      // Restarts the countdown from now, using the resend interval from the server reply.
      this.fragment.countDownTimer.start(System.currentTimeMillis(), response.mobileObj.mResendTime);
      EventReporter.report("Light_GAME", "send_message", "success", "sms_code_page", 0, this.fragment.sceneType);
   }
}
