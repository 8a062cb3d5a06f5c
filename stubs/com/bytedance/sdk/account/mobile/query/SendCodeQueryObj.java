// Stand-in for the sign-in service SDK.
package com.bytedance.sdk.account.mobile.query;

public class SendCodeQueryObj {
   public int mError;
   public String mErrorMsg;
   public int mResendTime;
}
