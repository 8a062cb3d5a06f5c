package com.ss.union.login.sdk.sms;

import static android.os.Looper.getMainLooper;
import static com.ss.union.login.sdk.sms.GameStart.page;
import static com.ss.union.login.sdk.sms.GameStart.result;
import static com.ss.union.login.sdk.sms.GameStart.start;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.text.InputFilter;
import android.view.View;
import android.widget.TextView;

import com.ss.union.login.sdk.R;
import com.ss.union.login.sdk.model.User;
import com.sun.net.httpserver.HttpServer;

import java.time.Duration;

import lg.sdk.core.common.account.manager.AccountManager;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowSystem;
import org.robolectric.shadows.ShadowToast;

import server.AccountServer;

@RunWith(RobolectricTestRunner.class)
public class SmsCodePageTest {
   static HttpServer server;

   @BeforeClass
   public static void startServer() throws Exception {
      server = AccountServer.start(0);
      System.setProperty("lg.account.host", "localhost:" + server.getAddress().getPort());
   }

   static boolean logged(String tag, String text) {
      return ShadowLog.getLogsForTag(tag).stream().anyMatch(entry -> entry.msg.contains(text));
   }

   /** Taps resend and types the code the sign-in stand-in logged. */
   static void enterCode(SmsCodeFragment page) {
      page.resendButton.performClick();
      String sms = ShadowLog.getLogsForTag("LocalAccountAPI").get(0).msg;
      page.codeEdit.setText(sms.substring(sms.length() - 4));
   }

   static void idle(int seconds) {
      shadowOf(getMainLooper()).idleFor(Duration.ofSeconds(seconds));
      shadowOf(getMainLooper()).idle();
   }

   @Test
   public void opensWithTheCountdown() {
      ActivityController<SmsCodeHost> host = start("13800138000", "action_type_login", 60, ShadowSystem.currentTimeMillis() - 10000);
      SmsCodeFragment page = page(host);
      assertEquals("13800138000", ((TextView) host.get().findViewById(R.id.lg_send_code_phone)).getText().toString());
      assertTrue(page.codeEdit.hasFocus());
      assertEquals(4, ((InputFilter.LengthFilter) page.codeEdit.getFilters()[0]).getMax());
      assertEquals("50s后重新发送", page.resendButton.getText().toString());
      assertFalse(page.resendButton.isEnabled());
      idle(60);
      assertEquals("重新发送", page.resendButton.getText().toString());
      assertTrue(page.resendButton.isEnabled());
      assertTrue(logged("Light_GAME", "show_sms_verification_code_window"));
      assertTrue(logged("SdkMonitor", "onSmsCodePageShow"));

      page = page(Robolectric.buildActivity(SmsCodeHost.class).setup());
      assertEquals("手机号", ((TextView) page.getView().findViewById(R.id.lg_send_code_phone)).getText().toString());
      assertTrue(page.resendButton.isEnabled());
   }

   @Test
   public void emptyInstallIdShowsNoPage() {
      SmsCodeHost host = Robolectric.buildActivity(SmsCodeHost.class).get();
      new ReadyListener(host).onResult("");
      assertFalse(host.ready);
   }

   @Test
   public void backLeavesThePage() {
      ActivityController<SmsCodeHost> host = start("13800138000", "action_type_login", 60, 0);
      host.get().onBackPressed();
      assertTrue(logged("Light_GAME", "verification_code_back_button"));
      assertTrue(host.get().isFinishing());
   }

   @Test
   public void countdownPausesAndResumesByTheClock() {
      ActivityController<SmsCodeHost> host = start("13800138000", "action_type_login", 60, ShadowSystem.currentTimeMillis());
      host.pause();
      idle(5);
      assertEquals("60s后重新发送", page(host).resendButton.getText().toString());
      host.resume();
      assertEquals("55s后重新发送", page(host).resendButton.getText().toString());
   }

   @Test
   public void loginAndSwitchReturnTheServersUser() throws Exception {
      String[][] cases = {{"action_type_login", "login", "login_success"}, {"action_type_switch", "switch_account", "switch_success"}};
      for (String[] type : cases) {
         ShadowLog.clear();
         ActivityController<SmsCodeHost> host = start("13800000001", type[0], 0, 0);
         enterCode(page(host));
         Intent result = result(host);
         assertEquals(Activity.RESULT_OK, shadowOf(host.get()).getResultCode());
         assertEquals(type[1], result.getStringExtra("result_code"));
         assertEquals(AccountManager.getInstance().getOpenId(), ((User) result.getSerializableExtra("user")).open_id);
         assertTrue(logged("Light_GAME", type[2]));
      }
   }

   @Test
   public void bindSendsTheVisitorAndReturnsItsError() throws Exception {
      for (String token : new String[] {"t1", ""}) {
         ActivityController<SmsCodeHost> host = start("13800000002", "action_type_bind", 0, 0);
         User visitor = User.parseUser(new org.json.JSONObject().put("open_id", "v1").put("token", token));
         AccountManager.getInstance().saveUser(visitor, true);
         ShadowLog.clear();
         enterCode(page(host));
         Intent result = result(host);
         assertEquals(Activity.RESULT_OK, shadowOf(host.get()).getResultCode());
         assertEquals("visitor_bind", result.getStringExtra("result_code"));
         if (token.isEmpty()) {
            assertEquals(401, result.getIntExtra("error_code", 0));
            assertTrue(logged("Light_GAME", "bind_fail"));
         } else {
            assertTrue(result.getBooleanExtra("success", false));
            assertEquals("v1", ((User) result.getSerializableExtra("user")).open_id);
            assertTrue(logged("Light_GAME", "bind_success"));
         }
      }
   }

   @Test
   public void wrongCodeIsShownAndThePageStays() throws Exception {
      SmsCodeFragment page = page(start("13800000003", "action_type_login", 0, 0));
      page.resendButton.performClick();
      page.codeEdit.setText("abcd");
      assertEquals(View.VISIBLE, page.errorText.getVisibility());
      assertEquals("验证码错误", page.errorText.getText().toString());
      page.codeEdit.setText("");
      page.codeEdit.setText("1");
      assertEquals(View.GONE, page.errorText.getVisibility());
      assertFalse(page.getActivity().isFinishing());
   }

   @Test
   public void serverDownKeepsLoginAndSwitchOpen() throws Exception {
      int port = server.getAddress().getPort();
      server.stop(0);
      try {
         for (String type : new String[] {"login", "switch"}) {
            ActivityController<SmsCodeHost> host = start("13800000004", "action_type_" + type, 0, 0);
            ShadowLog.clear();
            enterCode(page(host));
            for (int i = 0; i < 500 && !logged("Light_GAME", type + "_fail"); i++) {
               Thread.sleep(10);
               shadowOf(getMainLooper()).idle();
            }
            assertTrue(logged("Light_GAME", type + "_fail"));
            assertTrue(ShadowToast.getTextOfLatestToast().contains("(-1)"));
            assertFalse(host.get().isFinishing());
         }
      } finally {
         server = AccountServer.start(port);
      }
   }

   @Test
   public void resendSendsANewCode() {
      SmsCodeFragment page = page(start("13800000005", "action_type_login", 0, 0));
      page.codeEdit.setText("12");
      page.resendButton.performClick();
      assertEquals(1, ShadowLog.getLogsForTag("LocalAccountAPI").size());
      assertEquals("", page.codeEdit.getText().toString());
      assertEquals("60s后重新发送", page.resendButton.getText().toString());
      assertFalse(page.resendButton.isEnabled());
      assertTrue(logged("Light_GAME", "send_message [success"));
      assertTrue(logged("SdkMonitor", "onResendCode"));
   }

   @Test
   public void resendToABadNumberShowsTheError() {
      page(start("123", "action_type_login", 0, 0)).resendButton.performClick();
      assertTrue(logged("Light_GAME", "login_fail [APP_CLOUD_MOBILE, manual, 1203, 3"));
      assertEquals("手机号格式错误 (1203)", ShadowToast.getTextOfLatestToast());
   }

   @Test
   public void thirdSendPassesTheCaptchaAndSendsAgain() {
      SmsCodeFragment page = page(start("13800000006", "action_type_login", 0, 0));
      for (int i = 0; i < 3; i++) {
         page.resendButton.performClick();
         idle(60);
      }
      assertTrue(logged("Light_GAME", "1105"));
      assertEquals(3, ShadowLog.getLogsForTag("LocalAccountAPI").size());
      assertTrue(logged("SdkMonitor", "onRetrySendCode"));
   }
}
