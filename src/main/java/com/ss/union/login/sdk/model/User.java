/*
 * Holds the open id and token of a signed-in account, and being Serializable lets it travel in an
 * Intent extra.
 */
package com.ss.union.login.sdk.model;

import org.json.JSONObject;

public class User implements java.io.Serializable {
   public String open_id;
   public String token;

   /**
    * A null object gives null, and optString turns a missing key into "", so neither field is null
    * after parsing.
    */
   public static User parseUser(JSONObject json) {
      if (json == null) {
         return null;
      }
      User user = new User();
      user.open_id = json.optString("open_id");
      user.token = json.optString("token");
      return user;
   }
}
