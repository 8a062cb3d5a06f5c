package com.ss.union.login.sdk;

public class ApiConstants {
   /** The account server's host:port comes from the system property lg.account.host. */
   public static final String MOBILE_ACCOUNT_URL = "http://" + System.getProperty("lg.account.host", "localhost:8080") + "/account/mobile";
}
