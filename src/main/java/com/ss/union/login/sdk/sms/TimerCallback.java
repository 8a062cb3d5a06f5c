/*
 * Shows the seconds left on the resend button and enables the button only at zero. At 50 it reads
 * "50s后重新发送" and is disabled; at 0 it shows the plain resend label and is enabled.
 */
package com.ss.union.login.sdk.sms;

import java.util.function.LongConsumer;

class TimerCallback implements LongConsumer {
   final SmsCodeFragment fragment;
   TimerCallback(SmsCodeFragment fragment) {
      this.fragment = fragment;
   }

   @Override
   public void accept(long secondsLeft) {
      this.fragment.resendButton.setText(secondsLeft > 0 ? secondsLeft + "s后重新发送" : "重新发送");
      this.fragment.resendButton.setEnabled(secondsLeft == 0);
   }
}
