/*
 * Maps each login type to the string reported in events, which getValue supplies to
 * BaseLoginFragment.logFailEvent.
 */
package com.ss.union.login.sdk.data.type;

public enum LoginType {
   LOGIN_TYPE_CLOUD_PHONE("APP_CLOUD_MOBILE");

   private final String value;

   LoginType(String value) {
      this.value = value;
   }

   public String getValue() {
      return this.value;
   }
}
