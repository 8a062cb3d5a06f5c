// Stand-in for the real-name check service: takes over nothing.
package com.ss.union.sdk.realname;

import android.app.Activity;
import android.os.Bundle;

import com.ss.union.login.sdk.model.User;

public class RealNameManager {
   public static RealNameManager getInstance() {
      return new RealNameManager();
   }

   public boolean checkRealName(Activity activity, User user, Bundle result, boolean bind) {
      return false;
   }
}
