// Stand-in for the sign-in service SDK.
package com.bytedance.sdk.account.api;

import com.bytedance.sdk.account.mobile.thread.call.*;

public interface IBDAccountAPI {
   void sendCode(String mobile, String captcha, int scene, SendCodeCallback callback);

   void quickLogin(String mobile, String code, String captcha, LoginQueryCallback callback);
}
