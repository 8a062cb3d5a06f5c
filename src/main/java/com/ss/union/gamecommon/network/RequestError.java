/*
 * An exception that carries a numeric code beside its message: an HTTP status, or -1 when
 * NetworkClient hit an I/O failure.
 */
package com.ss.union.gamecommon.network;

public class RequestError extends Exception {
   private final int code;

   public RequestError(int code, String message) {
      super(message);
      this.code = code;
   }

   public int getCode() {
      return this.code;
   }
}
