package com.ss.union.sdk.views;

import android.content.Context;
import android.text.InputFilter;
import android.util.AttributeSet;
import android.widget.EditText;

import java.util.function.Consumer;

public class VerifyCodeEditText extends EditText {
   public static class Config {
      boolean showCursor, underline;
      int cursorColor, itemSpacing, backgroundColor, lineColor, focusLineColor, textSize, codeLength, inputType, lineHeight, errorColor;

      public Config setShowCursor(boolean value) { this.showCursor = value; return this; }
      public Config setUnderline(boolean value) { this.underline = value; return this; }
      public Config setCursorColor(int value) { this.cursorColor = value; return this; }
      public Config setItemSpacing(int value) { this.itemSpacing = value; return this; }
      public Config setBackgroundColor(int value) { this.backgroundColor = value; return this; }
      public Config setLineColor(int value) { this.lineColor = value; return this; }
      public Config setFocusLineColor(int value) { this.focusLineColor = value; return this; }
      public Config setTextSize(int value) { this.textSize = value; return this; }
      public Config setCodeLength(int value) { this.codeLength = value; return this; }
      public Config setInputType(int value) { this.inputType = value; return this; }
      public Config setLineHeight(int value) { this.lineHeight = value; return this; }
      public Config setErrorColor(int value) { this.errorColor = value; return this; }
   }

   private Config config = new Config();
   private Consumer<String> finishListener;
   private Runnable startListener;

   public VerifyCodeEditText(Context context, AttributeSet attrs) {
      super(context, attrs);
   }

   public void setConfig(Config config) {
      this.config = config;
      this.setCursorVisible(config.showCursor);
      this.setTextSize(config.textSize);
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
      this.setText("");
   }

   @Override
   protected void onTextChanged(CharSequence text, int start, int before, int after) {
      super.onTextChanged(text, start, before, after);
      if (this.startListener != null && after > 0 && text.length() == after) {
         this.startListener.run();
      }
      if (this.finishListener != null && text.length() == this.config.codeLength) {
         this.finishListener.accept(text.toString());
      }
   }
}
