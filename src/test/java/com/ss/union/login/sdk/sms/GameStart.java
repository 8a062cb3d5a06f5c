package com.ss.union.login.sdk.sms;

import static android.os.Looper.getMainLooper;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.TextView;

import com.ss.union.login.sdk.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLog;

/** The README's start: a game's part under Robolectric, against the account server stand-in. */
@RunWith(RobolectricTestRunner.class)
public class GameStart {
   static ActivityController<SmsCodeHost> start(String mobile, String actionType, int retrySeconds, long sentAt) {
      Intent intent = new Intent(RuntimeEnvironment.getApplication(), SmsCodeHost.class).putExtra("mobile", mobile)
            .putExtra("action_type", actionType).putExtra("retry_time", retrySeconds).putExtra("current_time", sentAt);
      ActivityController<SmsCodeHost> host = Robolectric.buildActivity(SmsCodeHost.class, intent).setup();
      shadowOf(getMainLooper()).idle();
      return host;
   }

   static SmsCodeFragment page(ActivityController<SmsCodeHost> host) {
      return (SmsCodeFragment) host.get().getFragmentManager().findFragmentById(android.R.id.content);
   }

   /** Idles the main looper until the host finishes or 5 s have passed. */
   static Intent result(ActivityController<SmsCodeHost> host) throws InterruptedException {
      for (int i = 0; i < 500 && !host.get().isFinishing(); i++) {
         Thread.sleep(10);
         shadowOf(getMainLooper()).idle();
      }
      return shadowOf(host.get()).getResultIntent();
   }

   @Test
   public void run() throws Exception {
      server.AccountServer.main(new String[] {"8080"});
      ShadowLog.stream = System.out;
      ActivityController<SmsCodeHost> host = start("13800138000", "action_type_login", 0, 0);
      TextView phone = host.get().findViewById(R.id.lg_send_code_phone);
      System.out.println("page: " + phone.getText() + " / " + page(host).resendButton.getText());
      page(host).resendButton.performClick();
      String sms = ShadowLog.getLogsForTag("LocalAccountAPI").get(0).msg;
      page(host).codeEdit.setText(System.getProperty("code", sms.substring(sms.length() - 4)));
      System.out.println("result: " + result(host).getExtras());
   }
}
