package com.ss.union.login.sdk.sms;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.widget.TextView;

import com.ss.union.login.sdk.R;
import com.ss.union.login.sdk.model.User;
import com.sun.net.httpserver.HttpServer;

import java.time.Duration;

import lg.sdk.core.common.account.manager.AccountManager;

import org.json.JSONObject;
import org.junit.*;
import org.junit.runner.RunWith;
import org.robolectric.*;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.*;

import server.AccountServer;

/** Each test starts SmsCodeHost as a game does, with the account server stand-in on this machine. */
@RunWith(RobolectricTestRunner.class)
public class SmsCodePageTest {
   static HttpServer server;
   ActivityController<SmsCodeHost> host;

   @BeforeClass
   public static void startServer() throws Exception {
      server = AccountServer.start(0);
      System.setProperty("lg.account.host", "localhost:" + server.getAddress().getPort());
   }

   SmsCodeFragment start(String mobile, String actionType, int retrySeconds, long sentAt) {
      Intent intent = new Intent().putExtra("mobile", mobile).putExtra("action_type", actionType);
      this.host = Robolectric.buildActivity(SmsCodeHost.class, intent.putExtra("retry_time", retrySeconds).putExtra("current_time", sentAt)).setup();
      idle(0);
      return (SmsCodeFragment) this.host.get().getFragmentManager().findFragmentById(android.R.id.content);
   }

   /** Types the code that the sign-in stand-in logged, then waits for the account server. */
   Intent enterCode(SmsCodeFragment page) throws InterruptedException {
      ShadowLog.clear();
      page.resendButton.performClick();
      page.codeEdit.setText(ShadowLog.getLogsForTag("LocalAccountAPI").get(0).msg.substring(12));
      for (int i = 0; i < 500 && page.getContainer().getChildCount() > 4; i++) {
         Thread.sleep(10);
         idle(0);
      }
      return shadowOf(this.host.get()).getResultIntent();
   }

   static boolean logged(String text) {
      return ShadowLog.getLogs().stream().anyMatch(entry -> entry.msg.contains(text));
   }

   static void idle(int seconds) {
      shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(seconds));
      shadowOf(Looper.getMainLooper()).idle();
   }

   @Test
   public void opensWithTheCountdownAndGoesBack() {
      SmsCodeFragment page = this.start("13800138000", "action_type_login", 60, ShadowSystem.currentTimeMillis() - 10000);
      assertEquals("13800138000", ((TextView) page.getView().findViewById(R.id.lg_send_code_phone)).getText() + "");
      assertTrue(page.codeEdit.hasFocus() && logged("show_sms_verification_code_window") && logged("onSmsCodePageShow"));
      assertEquals("50s后重新发送", page.resendButton.getText() + "");
      idle(61);
      assertTrue(page.resendButton.isEnabled() && this.start(null, null, 0, 0).resendButton.isEnabled());
      this.host.get().onBackPressed();
      assertTrue(logged("verification_code_back_button") && this.host.get().isFinishing());
   }

   @Test
   public void countdownPausesAndResumesByTheClock() {
      SmsCodeFragment page = this.start("13800138000", "action_type_login", 60, ShadowSystem.currentTimeMillis());
      this.host.pause();
      idle(5);
      assertEquals("60s后重新发送", page.resendButton.getText() + "");
      this.host.resume();
      assertEquals("55s后重新发送", page.resendButton.getText() + "");
   }

   @Test
   public void codeLogsInOrSwitchesAndAWrongOneIsShown() throws Exception {
      for (String type : new String[] {"login", "switch"}) {
         SmsCodeFragment page = this.start("13800000001", "action_type_" + type, 0, 0);
         page.codeEdit.setText("abcd");
         assertTrue(page.errorText.isShown());
         Intent result = this.enterCode(page);
         System.out.println("result: " + result.getExtras());
         assertTrue(!page.errorText.isShown() && result.getStringExtra("result_code").startsWith(type) && logged(type + "_success"));
         assertEquals(AccountManager.getInstance().getOpenId(), ((User) result.getSerializableExtra("user")).open_id);
      }
   }

   @Test
   public void bindSendsTheVisitorOrEndsWithTheServersError() throws Exception {
      for (String token : new String[] {"t1", ""}) {
         SmsCodeFragment page = this.start("13800000002", "action_type_bind", 0, 0);
         AccountManager.getInstance().saveUser(User.parseUser(new JSONObject().put("open_id", "v1").put("token", token)), true);
         Intent result = this.enterCode(page);
         assertEquals(token.isEmpty() ? 401 : 0, result.getIntExtra("error_code", 0));
         assertTrue(token.isEmpty() ? logged("bind_fail") : logged("bind_success") && result.toUri(0).contains("user"));
      }
   }

   @Test
   public void loginAndSwitchStayOpenWhenTheServerIsDown() throws Exception {
      int port = server.getAddress().getPort();
      server.stop(0);
      for (String type : new String[] {"login", "switch"}) {
         this.enterCode(this.start("13800000003", "action_type_" + type, 0, 0));
         assertTrue(logged(type + "_fail") && !this.host.get().isFinishing() && ShadowToast.getTextOfLatestToast().endsWith("(-1)"));
      }
      server = AccountServer.start(port);
   }

   @Test
   public void resendSendsANewCodeOrShowsTheError() {
      SmsCodeFragment page = this.start("13800000004", "action_type_login", 0, 0);
      page.codeEdit.setText("12");
      page.resendButton.performClick();
      assertEquals("60s后重新发送", page.resendButton.getText() + "");
      assertTrue(page.codeEdit.length() == 0 && logged("13800000004") && logged("send_message [success") && logged("onResendCode"));
      this.start("123", "action_type_login", 0, 0).resendButton.performClick();
      assertTrue(logged("login_fail [APP_CLOUD_MOBILE, manual, 1203, 3") && ShadowToast.getTextOfLatestToast().equals("bad mobile (1203)"));
   }

   @Test
   public void thirdSendPassesTheCaptchaAndSendsAgain() {
      SmsCodeFragment page = this.start("13800000005", "action_type_login", 0, 0);
      for (int i = 0; i < 3; i++) {
         page.resendButton.performClick();
         idle(60);
      }
      assertTrue(logged("1105") && logged("onRetrySendCode") && ShadowLog.getLogsForTag("LocalAccountAPI").size() == 3);
   }
}
