/*
 * An immutable name/value pair for NetworkClient's form body, where a null value is sent as an
 * empty string.
 */
package com.ss.union.gamecommon.network;

public class RequestParam {
   final String name;
   final String value;

   public RequestParam(String name, String value) {
      this.name = name;
      this.value = value;
   }
}
