// Stand-in for the sign-in service: sent codes go to the log.
package com.bytedance.sdk.account.api;

import android.util.Log;

import com.bytedance.sdk.account.api.call.MobileApiResponse;
import com.bytedance.sdk.account.mobile.query.SendCodeQueryObj;
import com.bytedance.sdk.account.mobile.thread.call.*;

import java.util.HashMap;

public class LocalAccountAPI implements IBDAccountAPI {
   private static final HashMap<String, String> codes = new HashMap<>();
   private static final HashMap<String, Integer> sends = new HashMap<>();

   @Override
   public void sendCode(String mobile, String captcha, int scene, SendCodeCallback callback) {
      MobileApiResponse<SendCodeQueryObj> response = new MobileApiResponse<>();
      SendCodeQueryObj reply = response.mobileObj = new SendCodeQueryObj();
      if (!mobile.matches("\\d{11}")) {
         reply.mError = 1203;
         reply.mErrorMsg = "bad mobile";
         callback.onError(response, 1203);
      } else if (sends.merge(mobile, 1, Integer::sum) % 3 == 0) {
         reply.mError = 1105;
         reply.mErrorMsg = "captcha needed";
         callback.onNeedSecureCaptcha(response);
      } else {
         codes.put(mobile, 1000 + new java.util.Random().nextInt(9000) + "");
         Log.i("LocalAccountAPI", mobile + " " + codes.get(mobile));
         reply.mResendTime = 60;
         callback.onSuccess(response);
      }
   }

   @Override
   public void quickLogin(String mobile, String code, String captcha, LoginQueryCallback callback) {
      if (code.equals(codes.get(mobile))) {
         callback.onSuccess();
      } else {
         callback.onError(1202, "wrong code");
      }
   }
}
