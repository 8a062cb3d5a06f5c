/*
 * A plain EditText with only the constructor used when inflating from XML, and it adds no
 * formatting of its own.
 */
package com.ss.union.sdk.views;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.EditText;

public class LGFormattedEditText extends EditText {
   public LGFormattedEditText(Context context, AttributeSet attrs) {
      super(context, attrs);
   }
}
