package com.bytedance.sdk.account.api.call;

/** Stand-in for the sign-in service's reply. */
public class MobileApiResponse<T> {
   public T mobileObj;
}
