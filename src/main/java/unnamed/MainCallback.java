/*
 * Serves MainActivity in two roles chosen by kind. As a TokenCallback it builds an init request
 * from user and device data and sends it with a new kind-1 instance. As a ResponseCallback, kind 1
 * only checks the blocked state, while other kinds also update the dialogs badge.
 */
package unnamed;

import android.provider.Settings;
import android.view.View;

import com.app.myfriend.MainActivity;
import com.app.myfriend.R;
import com.app.myfriend._app;

import java.util.HashMap;

import org.json.JSONObject;

public final class MainCallback implements TokenCallback, ResponseCallback, ItemClickCallback {
    public final byte kind;
    public final MainActivity activity;

    public MainCallback(MainActivity mainActivity, byte b) {
        this.kind = b;
        this.activity = mainActivity;
    }

    @Override
    public final void onToken(String str) {
        int i = com.app.myfriend.MainActivity.INITIAL_STATE;
        MainActivity mainActivity = this.activity;
        // Drops the token if the activity was destroyed before it arrived.
        if (mainActivity.isDestroyed()) {
            return;
        }
        HashMap hashMap = new HashMap();
        hashMap.put("action", "init");
        hashMap.put("name", _app.userName);
        // Any gender value other than "f" is sent as "1".
        hashMap.put("gender", _app.userGender.equals("f") ? "2" : "1");
        // Push defaults to enabled; when it is switched off, an empty token is sent instead.
        if (!_app.getAppPreferences().getBoolean("push_on", true)) {
            str = "";
        }
        hashMap.put("token", str);
        String string = Settings.Secure.getString(_app.instance.getContentResolver(), "android_id");
        hashMap.put("phoneid", string != null ? string : "");
        _app.putDeviceInfo(hashMap);
        _app.sendRequest(mainActivity, R.string.app_php_main_v2, hashMap, new MainCallback(mainActivity, (byte) 1));
    }

    @Override
    public final void onResponse(JSONObject jSONObject) {
        MainActivity mainActivity = this.activity;
        switch (this.kind) {
            case 1:
                int i2 = com.app.myfriend.MainActivity.INITIAL_STATE;
                mainActivity.showIfBlocked(jSONObject);
                return;
            default:
                int i3 = com.app.myfriend.MainActivity.INITIAL_STATE;
                // The flag is cleared before the blocked check, so loading ends even for a null or
                // blocked response.
                mainActivity.usersLoading = false;
                if (!mainActivity.showIfBlocked(jSONObject) && jSONObject != null) {
                    int optInt = jSONObject.optInt("count");
                    // 0 and 8 are View.VISIBLE and View.GONE; a missing count reads as 0 and hides
                    // the badge.
                    mainActivity.dialogsBadge.setVisibility(optInt > 0 ? View.VISIBLE : View.GONE);
                    if (optInt > 0) {
                        // Display is capped, so a count of 150 shows "99+".
                        mainActivity.dialogsBadge.setText(optInt > 99 ? "99+" : String.valueOf(optInt));
                    }
                }
                return;
        }
    }

    public final void onItemClick(UserProfile userProfile) {
        int i = com.app.myfriend.MainActivity.INITIAL_STATE;
        _app.openActivity(this.activity, "CardInfoActivity", userProfile.userId);
    }
}
