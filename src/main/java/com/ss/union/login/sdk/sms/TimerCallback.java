package com.ss.union.login.sdk.sms;

import com.ss.union.login.sdk.util.ResendTimer;

class TimerCallback implements ResendTimer.Callback {
   final SmsCodeFragment fragment;
   TimerCallback(SmsCodeFragment fragment) {
      this.fragment = fragment;
   }

   @Override
   public void onTick(long secondsLeft) {
      this.fragment.resendButton.setText(secondsLeft > 0 ? secondsLeft + "s后重新发送" : "重新发送");
      this.fragment.resendButton.setEnabled(secondsLeft == 0);
   }
}
