/*
 * Finds a resource id by reflection on the nested class R$<type> in com.ss.union.login.sdk, so
 * getId("id", "title") reads that class's static field title. A missing class or field is rethrown
 * as an unchecked RuntimeException.
 */
package com.ss.union.gamecommon.util;

public class ResourceIdUtil {
   public static ResourceIdUtil getInstance() {
      return new ResourceIdUtil();
   }

   public int getId(String type, String name) {
      try {
         return Class.forName("com.ss.union.login.sdk.R$" + type).getField(name).getInt(null);
      } catch (ReflectiveOperationException e) {
         throw new RuntimeException(e);
      }
   }
}
