/*
 * Drives the SMS verification-code page for login, account switch and bind. onCreate reads the
 * phone number, resend timing and action type from the arguments. onCreateView binds the views,
 * and onActivityCreated configures the code input, its listeners and the resend countdown. Code
 * sends go through sendSmsCode, whose SmsSendCallback starts that countdown on success. Results
 * come back to handleMsg as message 10 or 11, which branches on actionType to finish login, switch
 * or bind.
 */
package com.ss.union.login.sdk.sms;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Message;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.ss.union.gamecommon.network.NetworkClient;
import com.ss.union.gamecommon.network.RequestError;
import com.ss.union.gamecommon.network.RequestParam;
import com.ss.union.gamecommon.util.ColorUtil;
import com.ss.union.gamecommon.util.ResourceIdUtil;
import com.ss.union.gamecommon.util.StringUtil;
import com.ss.union.gamecommon.util.WeakHandler;
import com.ss.union.login.sdk.ApiConstants;
import com.ss.union.login.sdk.data.type.LoginType;
import com.ss.union.login.sdk.model.User;
import com.ss.union.login.sdk.util.EventReporter;
import com.ss.union.login.sdk.util.ResendTimer;
import com.ss.union.sdk.realname.RealNameManager;
import com.ss.union.sdk.views.LGFormattedEditText;
import com.ss.union.sdk.views.VerifyCodeEditText;

import java.util.ArrayList;
import java.util.List;

import lg.sdk.core.common.account.manager.AccountManager;
import lg.sdk.core.common.monitor.SdkMonitor;

import org.json.JSONException;
import org.json.JSONObject;

public class SmsCodeFragment extends BaseLoginFragment implements WeakHandler.IHandler {
   private LinearLayout smsCodeLayout;
   /**
    * Starts at 1 and is replaced in onCreate by getSceneType(). It is sent with the page's report
    * events.
    */
   int sceneType = 1;
   /**
    * Read from the "current_time" argument and handed to ResendTimer together with retryTime when
    * the timer is built.
    */
   private long currentTime;
   private LGFormattedEditText phoneText;
   TextView resendButton;
   TextView errorText;
   VerifyCodeEditText codeEdit;
   ResendTimer countDownTimer;
   /**
    * Holds -1 when arguments exist but lack "retry_time". It keeps its field default of 0 when
    * there are no arguments at all.
    */
   private int retryTime;

   /**
    * The user is saved before the real-name check, so it stays stored even when that check takes
    * over the result.
    */
   private void returnBindResult(Activity activity, User user) {
      Intent intent = new Intent();
      intent.putExtra("error_code", 0);
      intent.putExtra("error_msg", "成功");
      intent.putExtra("result_code", "visitor_bind");
      intent.putExtra("success", true);
      intent.putExtra("user", user);
      AccountManager.getInstance().saveUser(user, true);
      // The bundle repeats the result code, error code and message from the intent, but without
      // the success flag or the user, for the real-name check.
      Bundle bundle = new Bundle();
      bundle.putString("result_code", "visitor_bind");
      bundle.putInt("error_code", 0);
      bundle.putString("error_msg", "成功");
      // Finish directly unless the real-name check takes over the result
      if (!RealNameManager.getInstance().checkRealName(activity, user, bundle, true)) {
         activity.setResult(Activity.RESULT_OK, intent);
         activity.finish();
      }
   }

   /**
    * Only the bind action adds open_id, token and type "BIND". Any other action posts to the same
    * URL with an empty parameter list. Exceptions are printed and otherwise dropped.
    */
   final void requestBind() {
      try {
         List<RequestParam> params = new ArrayList<>();
         if ("action_type_bind".equals(actionType)) {
            params.add(new RequestParam("open_id", AccountManager.getInstance().getOpenId()));
            params.add(new RequestParam("token", AccountManager.getInstance().getToken()));
            params.add(new RequestParam("type", "BIND"));
         }

         NetworkClient.getInstance().post(ApiConstants.MOBILE_ACCOUNT_URL, params, new BindCallback(this));
      } catch (Exception e) {
         e.printStackTrace();
      }

   }

   /**
    * Sends a new code to the stored mobile and empties the typed digits, so entry restarts from
    * the first box.
    */
   final void resendCode() {
      this.sendSmsCode(mobile);
      if (this.codeEdit != null) {
         this.codeEdit.clear();
      }

      SdkMonitor.onResendCode();
   }

   @Override
   protected ViewGroup getContainer() {
      return this.smsCodeLayout;
   }

   @Override
   public void onActivityCreated(Bundle savedInstanceState) {
      super.onActivityCreated(savedInstanceState);
      // The phone field is filled only for a non-empty number, so an absent argument leaves the
      // layout's own text.
      if (!StringUtil.isEmpty(mobile)) {
         this.phoneText.setText(mobile);
      }

      // Sets a four-digit code length, text size 16, item spacing 30 and line height 2. All
      // colours are looked up by resource name, with the error colour taken from "tips_red".
      this.codeEdit.setConfig((new VerifyCodeEditText.Config()).setShowCursor(true).setUnderline(true).setCursorColor(ColorUtil.getColor(this.getActivity(), ResourceIdUtil.getInstance().getId("color", "blue_line"))).setItemSpacing(30).setBackgroundColor(ColorUtil.getColor(this.getActivity(), ResourceIdUtil.getInstance().getId("color", "black_transparent_0"))).setLineColor(ColorUtil.getColor(this.getActivity(), ResourceIdUtil.getInstance().getId("color", "gravy_light"))).setFocusLineColor(ColorUtil.getColor(this.getActivity(), ResourceIdUtil.getInstance().getId("color", "blue_line"))).setTextSize(16).setCodeLength(4).setInputType(0).setLineHeight(2).setErrorColor(ColorUtil.getColor(this.getActivity(), ResourceIdUtil.getInstance().getId("color", "tips_red"))));
      this.codeEdit.setOnTextFinishListener(new TextFinishListener(this));
      this.codeEdit.setOnTextEditorStartListener(new EditorStartListener(this));
      this.codeEdit.startInput();
      this.resendButton.setOnClickListener(new ResendClickListener(this));
      // The timer exists only from here on. SmsSendCallback.onSuccess calls start on it, so this
      // setup must come before any code send succeeds.
      this.countDownTimer = new ResendTimer(this.currentTime, this.retryTime, new TimerCallback(this));
   }

   @Override
   protected void onBackClicked() {
      super.onBackClicked();
      EventReporter.report("Light_GAME", "click_button", "verification_code_back_button", 0, this.sceneType);
   }

   @Override
   public boolean onBackPressed() {
      Log.e("LGSmsCodeFragment", "onBackPressed: 验证码");
      return false;
   }

   @Override
   public void onCreate(Bundle savedInstanceState) {
      super.onCreate(savedInstanceState);
      SdkMonitor.onSmsCodePageShow();
      // Without arguments, mobile and actionType keep whatever values they already had.
      Bundle arguments = this.getArguments();
      if (arguments != null) {
         mobile = arguments.getString("mobile", "");
         this.retryTime = arguments.getInt("retry_time", -1);
         this.currentTime = arguments.getLong("current_time", 0L);
         // A missing "action_type" counts as a login.
         this.actionType = arguments.getString("action_type", "action_type_login");
      }

      // Set before the show event below, so that event carries the computed scene rather than the
      // default 1.
      this.sceneType = this.getSceneType();
      EventReporter.report("Light_GAME", "verification_code", "show_sms_verification_code_window", 0, this.sceneType);
   }

   @Override
   public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
      View view = inflater.inflate(ResourceIdUtil.getInstance().getId("layout", "lg_fragment_sms_captcha"), container, false);
      this.phoneText = view.findViewById(ResourceIdUtil.getInstance().getId("id", "lg_send_code_phone"));
      this.resendButton = view.findViewById(ResourceIdUtil.getInstance().getId("id", "lg_sms_code_resend_btn"));
      this.errorText = view.findViewById(ResourceIdUtil.getInstance().getId("id", "sms_code_error_tv"));
      this.codeEdit = view.findViewById(ResourceIdUtil.getInstance().getId("id", "sms_code_et"));
      this.smsCodeLayout = view.findViewById(ResourceIdUtil.getInstance().getId("id", "ll_sms_code"));
      return view;
   }

   @Override
   public void onDestroyView() {
      super.onDestroyView();
   }

   @Override
   public void onPause() {
      super.onPause();
      // Null-checked because the timer is only built in onActivityCreated.
      if (this.countDownTimer != null) {
         this.countDownTimer.pause();
      }

   }

   @Override
   protected void onReleased() {
   }

   @Override
   protected void onRetryCode(String code, int type) {
      // The code and type passed in are ignored. It always resends to the stored mobile.
      this.sendSmsCode(mobile);
      SdkMonitor.onRetrySendCode();
   }

   @Override
   public void onResume() {
      super.onResume();
      if (this.countDownTimer != null) {
         this.countDownTimer.resume();
      }

   }

   @Override
   public void handleMsg(Message message) {
      // If the fragment is detached, the message is dropped before dismissLoading runs.
      if (this.getActivity() == null) {
         return;
      }

      Activity activity = this.getActivity();
      // Loading is dismissed for every message what, including values the switch ignores.
      this.dismissLoading();
      // 10: request succeeded, 11: request failed
      switch (message.what) {
         case 10:
            // For message 10, obj is expected to be the raw response string. Its "data" object is
            // parsed into a User.
            String result = (String)message.obj;
            User user = null;
            // The user stays null when the string is empty, is not valid JSON, or has no "data"
            // object. That null is still handed on below.
            if (!TextUtils.isEmpty(result)) {
               try {
                  user = User.parseUser(new JSONObject(result).optJSONObject("data"));
               } catch (JSONException e) {
                  e.printStackTrace();
               }
            }

            // An action type other than switch, login or bind gets no handling beyond the
            // dismissed loading.
            if ("action_type_switch".equals(actionType)) {
               EventReporter.report("Light_GAME", "switch_success", LoginType.LOGIN_TYPE_CLOUD_PHONE.getValue());
               onLoginSuccess(user, "switch_account");
            } else if ("action_type_login".equals(actionType)) {
               EventReporter.report("Light_GAME", "login_success", LoginType.LOGIN_TYPE_CLOUD_PHONE.getValue(), "manual");
               onLoginSuccess(user, "login");
            } else if ("action_type_bind".equals(actionType)) {
               // Example: a bind success reports "bind_success" with 0 and 0L, saves the user,
               // then finishes unless the real-name check intervenes.
               EventReporter.report("Light_GAME", "bind_success", LoginType.LOGIN_TYPE_CLOUD_PHONE.getValue(), 0, 0L);
               this.returnBindResult(activity, user);
            }
            break;
         case 11:
            // For message 11, obj is cast to RequestError. Its code and message feed both the
            // reports and the shown error.
            RequestError error = (RequestError)message.obj;
            // A failed bind ends the activity with RESULT_OK and the error in the extras. The
            // page shows nothing.
            if ("action_type_bind".equals(actionType)) {
               logFailEvent("bind_fail", error.getCode(), LoginType.LOGIN_TYPE_CLOUD_PHONE, 6L);
               Intent intent = new Intent();
               intent.putExtra("error_code", error.getCode());
               intent.putExtra("error_msg", error.getMessage());
               intent.putExtra("result_code", "visitor_bind");
               activity.setResult(Activity.RESULT_OK, intent);
               activity.finish();
               return;
            }

            // Switch and login failures are reported before showError. Other non-bind action types
            // skip the report but still show the error.
            if ("action_type_switch".equals(actionType)) {
               EventReporter.report("Light_GAME", "switch_fail", LoginType.LOGIN_TYPE_CLOUD_PHONE.getValue(), error.getCode(), 6L);
            } else if ("action_type_login".equals(actionType)) {
               EventReporter.report("Light_GAME", "login_fail", LoginType.LOGIN_TYPE_CLOUD_PHONE.getValue(), "manual", error.getCode(), 6L);
            }

            this.showError(error.getCode(), error.getMessage());
            SdkMonitor.log("LightGameLog", "handleMsg() login fail, error:" + error.getCode() + ",msg:" + error.getMessage());
            break;
         default:
      }

   }

   /**
    * Loading stays visible until handleMsg dismisses it.
    */
   final void quickLogin(String code) {
      this.showLoading();
      this.accountApi.quickLogin(mobile, code, null, new QuickLoginCallback(this));
      SdkMonitor.onQuickLoginStart();
   }

   void sendSmsCode(String phone) {
      if (this.accountApi != null) {
         // Nothing is sent when accountApi is null, so no callback fires and the countdown does
         // not start.
         this.accountApi.sendCode(phone, null, 24, new SmsSendCallback(this));
      }

   }
}
