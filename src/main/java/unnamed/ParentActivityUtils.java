/*
 * Resolves the "up" navigation parent of an activity from the manifest, with a fallback to the
 * support-library meta-data key. It builds an Intent for that parent. When the parent has no
 * parent of its own, the intent is made a main-activity intent, since that parent is treated as
 * the task root.
 */
package unnamed;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.util.Log;

public abstract class ParentActivityUtils {

    /**
     * The activity's own getParentActivityIntent wins. Otherwise the result is null when no parent
     * is declared, and null with an error log when the declared parent cannot be found.
     */
    public static Intent getParentIntent(BaseActivity fragmentActivity) {
        Intent intent = fragmentActivity.getParentActivityIntent();
        if (intent != null) {
            return intent;
        }
        String parentName = null;
        try {
            // A missing entry for the activity itself is a programming error, so it is rethrown
            // unchecked instead of being logged.
            parentName = getParentActivityName(fragmentActivity, fragmentActivity.getComponentName());
        } catch (android.content.pm.PackageManager.NameNotFoundException e) {
            throw new IllegalArgumentException(e);
        }
        if (parentName == null) {
            return null;
        }
        final ComponentName target = new ComponentName(fragmentActivity, parentName);
        try {
            // A parent that declares no parent of its own gets Intent.makeMainActivity, which
            // marks it as a launcher-style root.
            if (getParentActivityName(fragmentActivity, target) == null) {
                return Intent.makeMainActivity(target);
            }
            return new Intent().setComponent(target);
        } catch (android.content.pm.PackageManager.NameNotFoundException e) {
            final String s = "NavUtils";
            Log.e(s, "getParentActivityIntent: bad parentActivityName '" + parentName + "' in manifest");
            return null;
        }
    }

    /**
     * Like getParentIntent, but for any component. The parent is resolved inside target's package,
     * and NameNotFoundException reaches the caller instead of being logged.
     */
    public static Intent getParentIntentFor(BaseActivity fragmentActivity, ComponentName target) throws android.content.pm.PackageManager.NameNotFoundException {
        String parentName = getParentActivityName(fragmentActivity, target);
        if (parentName == null) return null;
        ComponentName parentComponent = new ComponentName(target.getPackageName(), parentName);
        if (getParentActivityName(fragmentActivity, parentComponent) == null) {
            return Intent.makeMainActivity(parentComponent);
        }
        return new Intent().setComponent(parentComponent);
    }

    public static String getParentActivityName(Context context, ComponentName componentName) throws android.content.pm.PackageManager.NameNotFoundException {
        // Different PackageManager flag sets are used from API 29 up and below it.
        int flags = android.os.Build.VERSION.SDK_INT >= 29 ? 269222528 : 787072;
        final PackageManager packageManager = context.getPackageManager();
        final android.content.pm.ActivityInfo activityInfo = packageManager.getActivityInfo(componentName, flags);
        String parentActivityName = activityInfo.parentActivityName;
        if (parentActivityName != null) {
            return parentActivityName;
        }
        // Fall back to the support library meta-data entry
        if (activityInfo.metaData == null) {
            return null;
        }
        // Meta-data fallback for activities that declare their parent only through the support
        // key.
        String s = activityInfo.metaData.getString("android.support.PARENT_ACTIVITY");
        if (s == null) {
            return null;
        }
        // A relative class name is made absolute with the calling context's package, e.g.
        // ".MainActivity" becomes the package name followed by ".MainActivity".
        if (s.charAt(0) == '.') {
            return context.getPackageName() + s;
        }
        return s;
    }
}
