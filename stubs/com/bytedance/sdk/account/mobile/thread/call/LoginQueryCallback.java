package com.bytedance.sdk.account.mobile.thread.call;

/** Stand-in for the sign-in service's quick-login callback. */
public abstract class LoginQueryCallback {
   public abstract void onSuccess();

   public abstract void onError(int error, String message);
}
