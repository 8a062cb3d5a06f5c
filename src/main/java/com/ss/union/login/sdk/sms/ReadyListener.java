/*
 * Result listener that, when StringUtil.isEmpty rejects the result, does nothing; otherwise it
 * sets its SmsCodeHost's ready flag and posts message -1001 to that host's handler.
 */
package com.ss.union.login.sdk.sms;

import com.ss.union.gamecommon.util.StringUtil;

import lg.sdk.core.common.account.manager.AccountManager;

class ReadyListener implements AccountManager.ResultListener {
   final SmsCodeHost owner;
   ReadyListener(SmsCodeHost owner) {
      this.owner = owner;
   }

   @Override
   public void onResult(String result) {
      if (!StringUtil.isEmpty(result)) {
         this.owner.ready = true;
         this.owner.handler.sendEmptyMessage(-1001);
      }
   }
}
