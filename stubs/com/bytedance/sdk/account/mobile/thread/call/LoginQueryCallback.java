// Stand-in for the sign-in service SDK.
package com.bytedance.sdk.account.mobile.thread.call;

public interface LoginQueryCallback {
   void onSuccess();

   void onError(int error, String message);
}
