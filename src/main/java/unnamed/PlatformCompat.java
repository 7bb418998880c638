package unnamed;

import android.app.Notification;
import android.content.ContentResolver;
import android.content.res.AssetFileDescriptor;
import android.net.Uri;
import android.os.Build;
import android.os.ext.SdkExtensions;
import android.provider.MediaStore;
import android.view.accessibility.AccessibilityNodeInfo;
import android.window.BackEvent;

import java.io.FileNotFoundException;

/**
 * Static wrappers that call newer Android APIs directly, covering back gestures, accessibility
 * node state, photo picker support, media store URIs and notification text. Each wrapper isolates
 * a single platform call. Only toBackEventData and isPhotoPickerSupported check the API level
 * themselves.
 */
public abstract class PlatformCompat {
    public static final BackEventData toBackEventData(BackEvent backEvent) {
        long frameTimeMillis;
        float touchX = backEvent.getTouchX();
        float touchY = backEvent.getTouchY();
        float progress = backEvent.getProgress();
        int swipeEdge = backEvent.getSwipeEdge();
        // getFrameTimeMillis is available only from API 36, so older devices report 0.
        if (Build.VERSION.SDK_INT >= 36) {
            frameTimeMillis = backEvent.getFrameTimeMillis();
        } else {
            frameTimeMillis = 0;
        }
        // The constructor takes swipeEdge and progress before the touch coordinates, which is not
        // the order they were read in.
        return new BackEventData(swipeEdge, progress, touchX, touchY, frameTimeMillis);
    }

    /**
     * No version check is made here, so callers must ensure the running platform has this method;
     * the same holds for the three wrappers below.
     */
    public static int getCheckedState(AccessibilityNodeInfo accessibilityNodeInfo) {
        return accessibilityNodeInfo.getChecked();
    }

    public static int getExpandedStateCompat(AccessibilityNodeInfo accessibilityNodeInfo) {
        return accessibilityNodeInfo.getExpandedState();
    }

    public static CharSequence getSupplementalDescriptionCompat(AccessibilityNodeInfo accessibilityNodeInfo) {
        return accessibilityNodeInfo.getSupplementalDescription();
    }

    public static boolean isFieldRequiredCompat(AccessibilityNodeInfo accessibilityNodeInfo) {
        return accessibilityNodeInfo.isFieldRequired();
    }

    public static boolean isPhotoPickerSupported() {
        // Needs API 30 and an R extension level of at least 17. The short-circuit means
        // getExtensionVersion is never called below API 30, where SdkExtensions does not exist.
        if (Build.VERSION.SDK_INT < 30 || SdkExtensions.getExtensionVersion(30) < 17) {
            return false;
        }
        return true;
    }

    public static boolean isMediaStoreUri(Uri uri) {
        return uri != null && "content".equals(uri.getScheme()) && "media".equals(uri.getAuthority());
    }

    public static AssetFileDescriptor openMediaAssetFileDescriptor(Uri uri, ContentResolver contentResolver) throws FileNotFoundException {
        // Opens read-only with no cancellation signal, and throws FileNotFoundException when the
        // URI cannot be opened.
        return MediaStore.openAssetFileDescriptor(contentResolver, uri, "r", null);
    }

    public static void setShortCriticalTextCompat(Notification.Builder builder) {
        // Passing null clears any short critical text on the builder.
        builder.setShortCriticalText(null);
    }
}
