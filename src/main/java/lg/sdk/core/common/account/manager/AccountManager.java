/*
 * A process-wide account store backed by the private SharedPreferences file "lg_account". init
 * opens it, creates a random install id on first run and hands that id to the listener
 * synchronously. saveUser, getOpenId and getToken use the same store and need init to have run
 * first.
 */
package lg.sdk.core.common.account.manager;

import android.content.*;

import com.ss.union.login.sdk.model.User;

import java.util.UUID;

public class AccountManager {
   public interface ResultListener {
      void onResult(String result);
   }

   private static final AccountManager INSTANCE = new AccountManager();
   private SharedPreferences store;

   public static AccountManager getInstance() {
      return INSTANCE;
   }

   public void init(Context context, ResultListener listener) {
      this.store = context.getSharedPreferences("lg_account", Context.MODE_PRIVATE);
      // The id is written once per install, so later inits return the same value.
      if (!this.store.contains("install_id")) {
         this.store.edit().putString("install_id", UUID.randomUUID() + "").commit();
      }
      listener.onResult(this.store.getString("install_id", null));
   }

   public void saveUser(User user, boolean commit) {
      // A null user writes nulls, which SharedPreferences treats as removal, so both getters then
      // return null.
      this.store.edit().putString("open_id", user == null ? null : user.open_id).putString("token", user == null ? null : user.token).commit();
   }

   public String getOpenId() {
      return this.store.getString("open_id", null);
   }

   public String getToken() {
      return this.store.getString("token", null);
   }
}
