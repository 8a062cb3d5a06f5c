package lg.sdk.core.common.account.manager;

import android.content.Context;
import android.content.SharedPreferences;

import com.ss.union.login.sdk.model.User;

import java.util.UUID;

/** Keeps the install id and the user in the SDK's SharedPreferences store. */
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
      if (!this.store.contains("install_id")) {
         this.store.edit().putString("install_id", UUID.randomUUID().toString()).apply();
      }
      listener.onResult(this.store.getString("install_id", null));
   }

   /** commit writes at once; otherwise in the background. */
   public void saveUser(User user, boolean commit) {
      SharedPreferences.Editor editor = this.store.edit().putString("open_id", user == null ? null : user.open_id);
      editor.putString("token", user == null ? null : user.token);
      if (commit) {
         editor.commit();
      } else {
         editor.apply();
      }
   }

   public String getOpenId() {
      return this.store.getString("open_id", null);
   }

   public String getToken() {
      return this.store.getString("token", null);
   }
}
