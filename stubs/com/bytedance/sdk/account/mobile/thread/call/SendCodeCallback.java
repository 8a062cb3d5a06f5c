// Stand-in for the sign-in service SDK.
package com.bytedance.sdk.account.mobile.thread.call;

import com.bytedance.sdk.account.api.call.MobileApiResponse;
import com.bytedance.sdk.account.mobile.query.SendCodeQueryObj;

public abstract class SendCodeCallback {
   public abstract void onSuccess(MobileApiResponse<SendCodeQueryObj> response);

   public abstract void onError(MobileApiResponse<SendCodeQueryObj> response, int error);

   public abstract void onNeedSecureCaptcha(MobileApiResponse<SendCodeQueryObj> response);
}
