// Stand-in for the sign-in service SDK.
package com.bytedance.sdk.account.api.call;

public class MobileApiResponse<T> {
   public T mobileObj;
}
