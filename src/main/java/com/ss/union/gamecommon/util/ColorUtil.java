/*
 * Resolves a color resource id through the context's Resources with the single-argument lookup, so
 * no theme is applied.
 */
package com.ss.union.gamecommon.util;

import android.content.Context;

public class ColorUtil {
   public static int getColor(Context context, int id) {
      return context.getResources().getColor(id);
   }
}
