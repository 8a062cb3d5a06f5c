package com.ss.union.login.sdk.sms;

import com.ss.union.gamecommon.util.ColorUtil;
import com.ss.union.gamecommon.util.ResourceIdUtil;
import com.ss.union.login.sdk.util.ResendTimer;

/**
 * Shows the seconds left on the resend button, which is usable only once they reach 0.
 */
class TimerCallback implements ResendTimer.Callback {
   final SmsCodeFragment fragment;
   TimerCallback(SmsCodeFragment fragment) {
      this.fragment = fragment;
   }

   @Override
   public void onTick(long secondsLeft) {
      this.fragment.resendButton.setText(secondsLeft > 0 ? secondsLeft + "s后重新发送" : "重新发送");
      this.fragment.resendButton.setEnabled(secondsLeft == 0);
      this.fragment.resendButton.setTextColor(ColorUtil.getColor(this.fragment.getActivity(), ResourceIdUtil.getInstance().getId("color", secondsLeft > 0 ? "gravy_light" : "blue_line")));
   }
}
