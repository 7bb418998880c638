/*
 * One class implements several callback and factory interfaces and is shared through four static
 * instances that differ only in the kind byte, which only provide reads. The other methods log
 * profile-installer results and preload errors, decode base64 image data URLs, run a two-step
 * check against an InstallSource and create a component graph.
 */
package unnamed;

import android.content.Context;
import android.util.Base64;
import android.util.Log;

import java.io.ByteArrayInputStream;
import java.io.Serializable;
import java.util.concurrent.Executor;

public class ProfileInstallerAdapter implements ComponentFactory, Mapper, Installer, ResultListener, EventSink, ComponentProvider {
    public static final ProfileInstallerAdapter BASIC_INSTANCE = new ProfileInstallerAdapter((byte) 1);
    public static final ProfileInstallerAdapter STARTUP_INSTANCE = new ProfileInstallerAdapter((byte) 2);
    public static final ProfileInstallerAdapter DIAGNOSTIC_INSTANCE = new ProfileInstallerAdapter((byte) 3);
    public static final ProfileInstallerAdapter COMPRESSED_INSTANCE = new ProfileInstallerAdapter((byte) 4);
    public final byte kind;

    public ProfileInstallerAdapter(byte kind) {
        this.kind = kind;
    }

    /**
     * Requires the "data:image" prefix and a comma, and the header before the comma must end with
     * ";base64". For example, "data:image/png;base64,<payload>" has its comma at index 21, and
     * only the payload is decoded. Each failed check logs a warning and returns null, while
     * malformed base64 makes Base64.decode throw IllegalArgumentException.
     */
    public static ByteArrayInputStream decodeDataUrl(String str) {
        if (!str.startsWith("data:image")) {
            LogUtil.warn("Not a valid image data URL.");
            return null;
        }
        int indexOf = str.indexOf(44);
        if (indexOf != -1) {
            if (!str.substring(0, indexOf).endsWith(";base64")) {
                LogUtil.warn("Not a base64 image data URL.");
                return null;
            }
            return new ByteArrayInputStream(Base64.decode(str.substring(indexOf + 1), 0));
        }
        LogUtil.warn("Missing comma in data URL.");
        return null;
    }

    /**
     * Returns the value unchanged after a cast, so anything but a byte array throws
     * ClassCastException.
     */
    @Override
    public final Object apply(Object obj) {
        return (byte[]) obj;
    }

    /**
     * The method is not final, so subclasses can override it; here every input gives false.
     */
    public boolean isCompressed(CharSequence charSequence) {
        return false;
    }

    @Override
    public final void onComplete() {
        Log.d("ProfileInstaller", "DIAGNOSTIC_PROFILE_IS_COMPRESSED");
    }

    /**
     * Codes 1 to 8, 10 and 11 map to result names, while 9 and any other code log an empty
     * message. Codes 6, 7 and 8 log as errors with serializable cast to Throwable, so a
     * non-Throwable value there throws ClassCastException.
     */
    @Override
    public final void onEvent(int i, Serializable serializable) {
        String str;
        switch (i) {
            case 1:
                str = "RESULT_INSTALL_SUCCESS";
                break;
            case 2:
                str = "RESULT_ALREADY_INSTALLED";
                break;
            case 3:
                str = "RESULT_UNSUPPORTED_ART_VERSION";
                break;
            case 4:
                str = "RESULT_NOT_WRITABLE";
                break;
            case 5:
                str = "RESULT_DESIRED_FORMAT_UNSUPPORTED";
                break;
            case 6:
                str = "RESULT_BASELINE_PROFILE_NOT_FOUND";
                break;
            case 7:
                str = "RESULT_IO_EXCEPTION";
                break;
            case 8:
                str = "RESULT_PARSE_EXCEPTION";
                break;
            default:
                str = "";
                break;
            case 10:
                str = "RESULT_INSTALL_SKIP_FILE_SUCCESS";
                break;
            case 11:
                str = "RESULT_DELETE_SKIP_FILE_SUCCESS";
                break;
        }
        if (i == 6 || i == 7 || i == 8) {
            Log.e("ProfileInstaller", str, (Throwable) serializable);
        } else {
            Log.d("ProfileInstaller", str);
        }
    }

    @Override
    public final InstallResult install(Context context, String packageName, InstallSource installSource) {
        InstallResult installResult = new InstallResult();
        int d = installSource.remoteVersion(context, packageName, true);
        installResult.skipFileResult = d;
        if (d != 0) {
            installResult.status = 1;
            return installResult;
        }
        int e = installSource.localVersion(context, packageName);
        installResult.installResult = e;
        if (e != 0) {
            installResult.status = -1;
        }
        return installResult;
    }

    @Override
    public final void logPreloadError(Exception exc) {
        // Logs only when AuthRegion.LOG's tag is loggable at level 6, and a null message prefix
        // leaves just the fixed text.
        LogRecord logRecord = AuthRegion.LOG;
        if (Log.isLoggable(logRecord.tag, 6)) {
            String str = logRecord.message;
            Log.e("MobileVisionBase", str != null ? str.concat("Error preloading model resource") : "Error preloading model resource", exc);
        }
    }

    @Override
    public final ComponentGraph createComponentFactory(BackendDependencies backendDependencies) {
        // Each call returns a new ComponentGraphImpl over a new ProviderRegistry, whatever
        // dependencies are passed.
        return new ComponentGraphImpl(new ProviderRegistry((byte) 5), (byte) 0);
    }

    @Override
    public final Object provide(Lazy lazy) {
        // Kind 1 looks up the Executor stored under the TaskExecutor key, null-checks it through
        // getClass and wraps it. Every other kind looks up ClockProvider and returns a new Clock.
        switch (this.kind) {
            case 1:
                Object service = lazy.getByKey(new InterfaceKey(TaskExecutor.class, Executor.class));
                service.getClass();
                return new ExecutorWrapper((Executor) service);
            default:
                Object lock = Clock.LOCK;
                ClockProvider clockProvider = (ClockProvider) lazy.getByClass(ClockProvider.class);
                return new Clock();
        }
    }
}
