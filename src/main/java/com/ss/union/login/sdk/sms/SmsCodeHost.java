/*
 * An Activity that hosts SmsCodeFragment. onCreate initializes AccountManager with a
 * ReadyListener, and only a handler message with what -1001 builds the page from the launch
 * Intent's extras and adds it into the content view. Once the page exists, back presses go to it
 * first.
 */
package com.ss.union.login.sdk.sms;

import android.app.Activity;
import android.os.*;

import com.ss.union.gamecommon.util.WeakHandler;

import lg.sdk.core.common.account.manager.AccountManager;

public class SmsCodeHost extends Activity implements WeakHandler.IHandler {
   boolean ready;
   WeakHandler handler;
   private SmsCodeFragment page;

   @Override
   protected void onCreate(Bundle savedInstanceState) {
      super.onCreate(savedInstanceState);
      this.handler = new WeakHandler(this);
      AccountManager.getInstance().init(this, new ReadyListener(this));
   }

   @Override
   public void handleMsg(Message message) {
      if (message.what == -1001) {
         this.page = new SmsCodeFragment();
         this.page.setArguments(this.getIntent().getExtras());
         this.getFragmentManager().beginTransaction().add(android.R.id.content, this.page).commit();
      }
   }

   @Override
   public void onBackPressed() {
      // Before the page is attached, back behaves as it does in a plain Activity.
      if (this.page == null) {
         super.onBackPressed();
      } else if (!this.page.onBackPressed()) {
         // When the page does not consume back, onBackClicked finishes the activity.
         this.page.onBackClicked();
      }
   }
}
