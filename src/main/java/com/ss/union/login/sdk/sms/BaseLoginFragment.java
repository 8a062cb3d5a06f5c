/*
 * Shared base for the SMS-code login screens. In onCreate it sets up the account API, an e
 * instance and a main-thread WeakHandler. It then gives subclasses helpers for a loading spinner,
 * error toasts, failure events and the final success result. Subclasses supply the container, back
 * handling, retry and release, and receive handler messages through IHandler. The scene derived
 * from actionType chooses which failure event name is logged, and success saves the user, sets
 * RESULT_OK and finishes the host activity.
 */
package com.ss.union.login.sdk.sms;

import android.app.Activity;
import android.app.Fragment;
import android.content.Intent;
import android.os.Bundle;
import android.view.ViewGroup;
import android.widget.*;

import com.bytedance.bdturing.e;
import com.bytedance.sdk.account.api.*;
import com.bytedance.sdk.account.api.call.MobileApiResponse;
import com.bytedance.sdk.account.mobile.query.SendCodeQueryObj;
import com.ss.union.gamecommon.util.WeakHandler;
import com.ss.union.login.sdk.data.type.LoginType;
import com.ss.union.login.sdk.model.User;
import com.ss.union.login.sdk.util.EventReporter;

import lg.sdk.core.common.account.manager.AccountManager;

public abstract class BaseLoginFragment extends Fragment implements WeakHandler.IHandler {
   String mobile;
   String actionType;
   IBDAccountAPI accountApi;
   e bdTuring;
   WeakHandler handler;
   private ProgressBar loading;

   abstract ViewGroup getContainer();

   public abstract boolean onBackPressed();

   abstract void onReleased();

   abstract void onRetryCode(String code, int type);

   @Override
   public void onCreate(Bundle savedInstanceState) {
      super.onCreate(savedInstanceState);
      this.accountApi = new LocalAccountAPI();
      this.bdTuring = new e();
      this.handler = new WeakHandler(this);
   }

   @Override
   public void onDestroy() {
      super.onDestroy();
      // onReleased runs on every destroy, after the framework teardown.
      this.onReleased();
   }

   void showLoading() {
      // Removing the previous spinner first keeps at most one in the container when showLoading is
      // called twice.
      this.dismissLoading();
      this.getContainer().addView(this.loading = new ProgressBar(this.getActivity()));
   }

   void dismissLoading() {
      this.getContainer().removeView(this.loading);
   }

   void showError(int code, String message) {
      // Shows the message and code together, as in "captcha needed (1105)".
      Toast.makeText(this.getActivity(), message + " (" + code + ")", Toast.LENGTH_SHORT).show();
   }

   void onLoginSuccess(User user, String resultCode) {
      // AccountManager.init must already have run, or there is no store to write the user to.
      AccountManager.getInstance().saveUser(user, true);
      Intent intent = new Intent().putExtra("error_code", 0).putExtra("error_msg", "成功").putExtra("result_code", resultCode);
      // The Intent carries success, error_code 0, result_code and the Serializable user, and
      // finish returns it to the caller.
      this.getActivity().setResult(Activity.RESULT_OK, intent.putExtra("success", true).putExtra("user", user));
      this.getActivity().finish();
   }

   void logFailEvent(String event, int code, LoginType type, long step) {
      EventReporter.report("Light_GAME", event, type.getValue(), code, step);
   }

   int getSceneType() {
      // "action_type_switch" gives 2 and "action_type_bind" gives 3, while anything else, null
      // included, gives 1.
      return "action_type_switch".equals(this.actionType) ? 2 : "action_type_bind".equals(this.actionType) ? 3 : 1;
   }

   String getEventName() {
      // Scenes 1, 2 and 3 select login_fail, switch_fail and bind_fail in that order.
      return new String[] {"login_fail", "switch_fail", "bind_fail"}[this.getSceneType() - 1];
   }

   String buildErrorExtra(MobileApiResponse<SendCodeQueryObj> response) {
      // A null response or mobileObj gives "", otherwise the service message, which may itself be
      // null.
      return response == null || response.mobileObj == null ? "" : response.mobileObj.mErrorMsg;
   }

   void onBackClicked() {
      this.getActivity().finish();
   }
}
