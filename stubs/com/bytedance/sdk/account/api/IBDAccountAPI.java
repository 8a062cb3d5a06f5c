package com.bytedance.sdk.account.api;

import com.bytedance.sdk.account.mobile.thread.call.LoginQueryCallback;
import com.bytedance.sdk.account.mobile.thread.call.SendCodeCallback;

/** Stand-in for the sign-in service's account API. */
public interface IBDAccountAPI {
   void sendCode(String mobile, String captcha, int scene, SendCodeCallback callback);

   void quickLogin(String mobile, String code, String captcha, LoginQueryCallback callback);
}
