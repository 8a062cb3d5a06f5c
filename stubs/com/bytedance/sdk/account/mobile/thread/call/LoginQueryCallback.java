package com.bytedance.sdk.account.mobile.thread.call;

/** Stand-in for the sign-in service's quick-login callback. */
public interface LoginQueryCallback {
   void onSuccess();

   void onError(int error, String message);
}
