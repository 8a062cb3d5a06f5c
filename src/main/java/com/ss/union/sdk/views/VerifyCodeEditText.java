package com.ss.union.sdk.views;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.text.InputFilter;
import android.text.InputType;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.widget.EditText;

public class VerifyCodeEditText extends EditText {
   public interface OnTextFinishListener {
      void onTextFinish(CharSequence text, int length);
   }

   public interface OnTextEditorStartListener {
      void onStart();
   }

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
      /** 0: digits. */
      public Config setInputType(int value) { this.inputType = value; return this; }
      public Config setLineHeight(int value) { this.lineHeight = value; return this; }
      public Config setErrorColor(int value) { this.errorColor = value; return this; }
   }

   private final Paint paint = new Paint();
   private Config config = new Config();
   private OnTextFinishListener finishListener;
   private OnTextEditorStartListener startListener;

   public VerifyCodeEditText(Context context, AttributeSet attrs) {
      super(context, attrs);
   }

   public void setConfig(Config config) {
      this.config = config;
      this.setCursorVisible(config.showCursor);
      this.setBackgroundColor(config.backgroundColor);
      this.setTextSize(TypedValue.COMPLEX_UNIT_SP, config.textSize);
      this.setLetterSpacing(config.itemSpacing / (float) config.textSize);
      this.setInputType(config.inputType == 0 ? InputType.TYPE_CLASS_NUMBER : config.inputType);
      this.setFilters(new InputFilter[] {new InputFilter.LengthFilter(config.codeLength)});
   }

   public void setOnTextFinishListener(OnTextFinishListener listener) {
      this.finishListener = listener;
   }

   public void setOnTextEditorStartListener(OnTextEditorStartListener listener) {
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
      // The listeners are null while the constructor sets the first text.
      if (this.startListener != null && text.length() > 0 && text.length() - after + before == 0) {
         this.startListener.onStart();
      }
      if (this.finishListener != null && text.length() == this.config.codeLength) {
         this.finishListener.onTextFinish(text, text.length());
      }
   }

   @Override
   protected void onDraw(Canvas canvas) {
      super.onDraw(canvas);
      float width = (this.getWidth() - this.config.itemSpacing * (this.config.codeLength - 1f)) / this.config.codeLength;
      for (int i = 0; this.config.underline && i < this.config.codeLength; i++) {
         this.paint.setColor(this.getError() != null ? this.config.errorColor : i == this.length() ? this.config.focusLineColor : this.config.lineColor);
         float left = i * (width + this.config.itemSpacing);
         canvas.drawRect(left, this.getHeight() - this.config.lineHeight, left + width, this.getHeight(), this.paint);
      }
   }
}
