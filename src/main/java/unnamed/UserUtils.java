package unnamed;

import android.content.Context;

import com.lanlevio.wanqi.common.App;

/**
 * The signed-in user, as signing in stored it: the preferences file "user", key "uid".
 */
public class UserUtils {

    public static String getUid() {
        return App.getContext().getSharedPreferences("user", Context.MODE_PRIVATE).getString("uid", "");
    }
}
