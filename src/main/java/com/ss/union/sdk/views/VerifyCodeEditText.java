/*
 * An EditText for a fixed-length verification code. setConfig caps the length. onTextChanged runs
 * a start listener when the whole content has just been written, and a finish listener whenever
 * the length reaches the configured code length. startInput and clear only focus or empty the
 * field.
 */
package com.ss.union.sdk.views;

import android.content.Context;
import android.text.InputFilter;
import android.util.AttributeSet;
import android.widget.EditText;

import java.util.function.Consumer;

public class VerifyCodeEditText extends EditText {
   /** Only codeLength is used; the theme draws the entry. */
   public static class Config {
      int codeLength;

      public Config setShowCursor(boolean value) { return this; }
      public Config setUnderline(boolean value) { return this; }
      public Config setCursorColor(int value) { return this; }
      public Config setItemSpacing(int value) { return this; }
      public Config setBackgroundColor(int value) { return this; }
      public Config setLineColor(int value) { return this; }
      public Config setFocusLineColor(int value) { return this; }
      public Config setTextSize(int value) { return this; }
      public Config setCodeLength(int value) { this.codeLength = value; return this; }
      public Config setInputType(int value) { return this; }
      public Config setLineHeight(int value) { return this; }
      public Config setErrorColor(int value) { return this; }
   }

   /**
    * Until setConfig runs, codeLength is 0 and no length filter is set.
    */
   private Config config = new Config();
   private Consumer<String> finishListener;
   private Runnable startListener;

   public VerifyCodeEditText(Context context, AttributeSet attrs) {
      super(context, attrs);
   }

   public void setConfig(Config config) {
      this.config = config;
      // The filter truncates any input past codeLength, so a pasted string longer than the code is
      // cut to fit.
      this.setFilters(new InputFilter[] {new InputFilter.LengthFilter(config.codeLength)});
   }

   public void setOnTextFinishListener(Consumer<String> listener) {
      this.finishListener = listener;
   }

   public void setOnTextEditorStartListener(Runnable listener) {
      this.startListener = listener;
   }

   public void startInput() {
      this.requestFocus();
   }

   public void clear() {
      // Emptying the field goes through onTextChanged with no inserted characters, so the start
      // listener does not run.
      this.setText("");
   }

   @Override
   protected void onTextChanged(CharSequence text, int start, int before, int after) {
      super.onTextChanged(text, start, before, after);
      // The inserted count equals the whole length only when the field was empty before or setText
      // replaced everything. Typing "1" into an empty field fires it, while typing a second digit
      // does not.
      if (this.startListener != null && after > 0 && text.length() == after) {
         this.startListener.run();
      }
      // Fires every time the length reaches codeLength, so deleting one digit and retyping it
      // delivers the code again.
      if (this.finishListener != null && text.length() == this.config.codeLength) {
         this.finishListener.accept(text.toString());
      }
   }
}
