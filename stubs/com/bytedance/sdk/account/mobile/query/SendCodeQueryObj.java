package com.bytedance.sdk.account.mobile.query;

/** Stand-in for the sign-in service's send-code reply. */
public class SendCodeQueryObj {
   public int mError;
   public String mErrorMsg;
   public int mResendTime;
}
