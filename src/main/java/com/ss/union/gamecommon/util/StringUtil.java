/*
 * Treats null and "" alike as empty, while a string of spaces counts as not empty.
 */
package com.ss.union.gamecommon.util;

public class StringUtil {
   public static boolean isEmpty(String text) {
      return text == null || text.isEmpty();
   }
}
