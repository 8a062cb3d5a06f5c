package com.ss.union.gamecommon.network;

/** The HTTP status, or -1 when no answer came, and its message. */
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
