/*
 * Robolectric tests that drive SmsCodeHost end to end against a local HTTP account server. They
 * check results through the Android log, the button text and the activity's result. The first test
 * walks the countdown, pause, resend and back flow. The second enters codes for each action type
 * and waits for the bind request to finish the activity.
 */
package com.ss.union.login.sdk.sms;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import org.junit.*;
import org.junit.runner.RunWith;
import org.robolectric.*;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.*;

@RunWith(RobolectricTestRunner.class)
public class SmsCodePageTest {
   ActivityController<SmsCodeHost> host;
   SmsCodeFragment page;

   @BeforeClass
   public static void startServer() throws Exception {
      // Port 0 lets the OS pick a free port, and the property is set here because ApiConstants
      // fixes its URL when it loads.
      System.setProperty("lg.account.host", "localhost:" + server.AccountServer.start(0).getAddress().getPort());
   }

   void start(String mobile, String actionType, int retrySeconds, long sentAt) {
      Intent intent = new Intent().putExtra("mobile", mobile).putExtra("action_type", actionType).putExtra("retry_time", retrySeconds);
      // setup runs the activity through create, start and resume.
      this.host = Robolectric.buildActivity(SmsCodeHost.class, intent.putExtra("current_time", sentAt)).setup();
      // The page is added from a handler message, so queued main-looper work must run before the
      // page can be found.
      idle(0);
      this.page = (SmsCodeFragment) this.host.get().getFragmentManager().findFragmentById(android.R.id.content);
   }

   static boolean logged(String text) {
      return ShadowLog.getLogs().toString().contains(text);
   }

   static void idle(int seconds) {
      // Advancing the looper clock also moves Robolectric's currentTimeMillis, which ResendTimer
      // reads, and then the tasks that have come due run.
      ShadowLooper.idleMainLooper(seconds, java.util.concurrent.TimeUnit.SECONDS);
      ShadowLooper.idleMainLooper();
   }

   @Test
   public void opensCountsDownPausesResendsAndGoesBack() {
      // The code was sent 10 s ago with a 60 s wait, so 50 s remain when the page opens.
      this.start("13800138000", "action_type_login", 60, ShadowSystem.currentTimeMillis() - 10000);
      assertTrue(this.page.codeEdit.hasFocus() && logged("show_sms_verification_code_window"));
      assertEquals("13800138000", ((android.widget.TextView) this.page.getContainer().getChildAt(0)).getText() + "");
      this.host.pause();
      idle(5);
      // The host is paused, so the 5 idle seconds must not change the label, and the countdown is
      // expected to hold.
      assertEquals("50s后重新发送", this.page.resendButton.getText() + "");
      this.host.resume();
      for (int i = 0; i < 3; i++) {
         // Sixty idle seconds end the countdown, so the resend button is enabled.
         idle(60);
         this.page.codeEdit.setText("12");
         this.page.resendButton.performClick();
         // Each resend is expected to empty the code field and restart the countdown at 60 s.
         assertEquals("0 60s后重新发送", this.page.codeEdit.length() + " " + this.page.resendButton.getText());
      }
      // Across the sends, at least one must succeed, and one must hit the 1105 captcha response
      // and be retried.
      assertTrue(logged("send_message [success") && logged("1105") && logged("onRetrySendCode"));
      this.host.get().onBackPressed();
      assertTrue(logged("verification_code_back_button") && this.host.get().isFinishing());
   }

   @Test
   public void codeBindsOnlyWithASavedAccountAndLogsInOrSwitches() throws Exception {
      for (String type : new String[] {"bind", "login", "switch", "bind"}) {
         ShadowLog.clear();
         // Zero retry seconds and a start time of 0 leave nothing to wait for, so resend is
         // enabled at once.
         this.start("13800000001", "action_type_" + type, 0, 0);
         this.page.codeEdit.setText("abcd");
         // "abcd" is expected to complete the entry and be rejected, so the error text must
         // appear.
         assertTrue(this.page.errorText.isShown());
         this.page.resendButton.performClick();
         // The log line is the mobile, a space and the code, so skipping 12 characters leaves the
         // code: "13800000001 4821" gives "4821".
         this.page.codeEdit.setText(ShadowLog.getLogsForTag("LocalAccountAPI").get(0).msg.substring(12));
         // NetworkClient answers on its own thread, so this polls for up to 500 × 10 ms. Each pass
         // runs main-looper messages so the handler result gets delivered.
         for (int i = 0; i < 500 && !this.host.get().isFinishing(); i++) {
            Thread.sleep(10);
            idle(0);
         }
         Intent result = shadowOf(this.host.get()).getResultIntent();
         System.out.println(result.getExtras());
         // The iterations share the saved account: the first bind runs before any login has saved
         // a user, and the last runs after. A result without a user must therefore log bind_fail,
         // and a result with a user must log the type's success event.
         assertTrue(logged(result.hasExtra("user") ? type + "_success" : "bind_fail"));
      }
   }
}
