/*
 * Builds the account endpoint from the lg.account.host system property. The property is read once,
 * when this class loads, so it must be set before first use.
 */
package com.ss.union.login.sdk;

public class ApiConstants {
   public static final String MOBILE_ACCOUNT_URL = "http://" + System.getProperty("lg.account.host", "localhost:8080") + "/account/mobile";
}
