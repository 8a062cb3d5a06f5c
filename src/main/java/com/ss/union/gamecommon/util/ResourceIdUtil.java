package com.ss.union.gamecommon.util;

public class ResourceIdUtil {
   private static final ResourceIdUtil INSTANCE = new ResourceIdUtil();

   public static ResourceIdUtil getInstance() {
      return INSTANCE;
   }

   public int getId(String type, String name) {
      try {
         return Class.forName("com.ss.union.login.sdk.R$" + type).getField(name).getInt(null);
      } catch (ReflectiveOperationException e) {
         throw new IllegalArgumentException(type + "/" + name, e);
      }
   }
}
