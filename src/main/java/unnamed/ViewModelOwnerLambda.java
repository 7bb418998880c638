/*
 * A single Completer whose invoke result is chosen by the kind byte, with source cast to a
 * different type for each case. Kinds either run a side effect and return Unit, build and return a
 * resource (a checked preferences file, a user-agent client, shared preferences, a database, an
 * app version), or return a fragment or its ViewModelStore. The view-model kinds come in pairs:
 * one kind returns the fragment itself, and its partner expects source to be another
 * ViewModelOwnerLambda wrapping that fragment and returns the fragment's store. Kind values above
 * 28 all fall to the default case.
 */
package unnamed;

import android.content.Context;
import android.content.pm.PackageManager;
import android.database.sqlite.SQLiteDatabase;

import java.io.File;

public final class ViewModelOwnerLambda extends LambdaBase implements Completer {
    public final byte kind;
    public final Object source;

    public ViewModelOwnerLambda(Object source, byte kind) {
        super(0);
        this.kind = kind;
        this.source = source;
    }

    @Override
    public final Object invoke() {
        switch (kind) {
            case 0:
                ((ActionTarget) source).run();
                return Unit.INSTANCE;
            case 1:
                File file2 = (File) source;
                // Removal happens while holding FileRegistry.lock, so any other access to
                // activePaths needs the same lock.
                synchronized (FileRegistry.lock) {
                    FileRegistry.activePaths.remove(file2.getAbsolutePath());
                }
                return Unit.INSTANCE;
            case 2:
                File file = (File) ((FileSource) source).getFile();
                String name = file.getName();
                // The extension is the text after the last dot, or empty when there is none:
                // settings.preferences_pb gives preferences_pb and returns the absolute file,
                // while a name with no dot gives an empty string and reaches the error call.
                int lastDot = name.lastIndexOf('.', name.length() - 1);
                String extension = lastDot != -1 ? name.substring(lastDot + 1, name.length()) : "";
                if (extension.equals("preferences_pb")) {
                    File absoluteFile = file.getAbsoluteFile();
                    return absoluteFile;
                }
                ComponentScope.error(file, " does not match required extension for Preferences file: preferences_pb", "File extension for file: ");
                // Null is returned only if ComponentScope.error returns normally.
                return null;
            case 3:
                return ValueResolver.resolve((ResolvableValue) source);
            case 4:
                Disposable disposable = (Disposable) ((DisposableHolder) source).disposable;
                if (disposable != null) {
                    disposable.dispose();
                }
                return Unit.INSTANCE;
            case 5:
                ((EventItemCallback) source).run();
                return Unit.INSTANCE;
            case 6:
                ((ActionHolder) source).action.run();
                return Unit.INSTANCE;
            case 7:
                // z2 starts true, so any throw from initialize or from the class lookup leaves it
                // true and forces the second class check; only a successful lookup whose name
                // matches returns TRUE directly.
                boolean z2 = true;
                try {
                    RandomHelper.impl.initialize();
                    z2 = !Class.forName("ru.ok.tracer.lite.crash.report.SeemsUnused").getName().equals("ru.ok.tracer.lite.crash.report.SeemsUnused");
                } catch (Throwable th) {
                }
                // When the marker class is missing or renamed, the Tracer class has to be present
                if (z2) {
                    try {
                        Class.forName("ru.ok.tracer.Tracer");
                    } catch (Throwable th2) {
                        return Boolean.FALSE;
                    }
                }
                return Boolean.TRUE;
            case 8:
                Context context = (Context) ((PairHolder) source).value;
                String packageName = context.getPackageName();
                // The agent string is a fixed library prefix, the app package name, a space, then
                // the system http.agent property or a fixed fallback when that property is unset.
                StringBuilder sb = new StringBuilder();
                sb.append("TracerSDK/1.4.0");
                sb.append(" Lib/ru.rustore.sdk.pay App/");
                sb.append(packageName);
                sb.append(" ");
                String agent = System.getProperty("http.agent");
                if (agent == null) {
                    agent = "Dalvik/Unknown (Linux; U; Android Unknown; Device Unknown Build/Unknown)";
                }
                sb.append(agent);
                return new UserAgentClient(context, sb.toString());
            case 9:
                return ((ConditionsLinkOpener) source).owner.getViewModelStore();
            case 10:
                return (PurchaseWithSbpFragment) source;
            case 11:
                // source must be a ViewModelOwnerLambda whose own source is the fragment; passing
                // the fragment itself would throw ClassCastException.
                return ((PurchaseWithSbpFragment) ((ViewModelOwnerLambda) source).source).getViewModelStore();
            case 12:
                return (PurchaseWithCardFragment) source;
            case 13:
                return ((PurchaseWithCardFragment) ((ViewModelOwnerLambda) source).source).getViewModelStore();
            case 14:
                return ((LinkOpener) source).owner.getViewModelStore();
            case 15:
                return (PaymentResultFragment) source;
            case 16:
                return ((PaymentResultFragment) ((ViewModelOwnerLambda) source).source).getViewModelStore();
            case 17:
                // Mode 0 is Context.MODE_PRIVATE.
                return ((MetricsStorage) source).context.getSharedPreferences("metrics_sdk_sp", Context.MODE_PRIVATE);
            case 18:
                return (PaymentMethodsFragment) source;
            case 19:
                return ((PaymentMethodsFragment) ((ViewModelOwnerLambda) source).source).getViewModelStore();
            case 20:
                return (PaymentFragment) source;
            case 21:
                return ((PaymentFragment) ((ViewModelOwnerLambda) source).source).getViewModelStore();
            case 22:
                return (PaymentSheetFragment) source;
            case 23:
                DatabaseProvider provider = (DatabaseProvider) source;
                SQLiteDatabase writableDatabase = provider.openHelper.getWritableDatabase();
                // Write-ahead logging is enabled on every call, before the database is returned.
                writableDatabase.enableWriteAheadLogging();
                return writableDatabase;
            case 24:
                Context context2 = ((AppVersionProvider) source).context;
                Object result;
                try {
                    PackageManager packageManager = context2.getPackageManager();
                    String packageName2 = context2.getPackageName();
                    // A null versionName is turned into an exception so it takes the same path as
                    // a lookup failure: both end as ErrorNotification, and this case then returns
                    // null instead of throwing.
                    String versionName = PackageUtils.getPackageInfo(packageManager, packageName2).versionName;
                    if (versionName == null) {
                        throw new IllegalArgumentException("Required value was null.");
                    }
                    result = new AppVersion(versionName);
                } catch (Throwable th3) {
                    result = new ErrorNotification(th3);
                }
                Object version = result instanceof ErrorNotification ? null : result;
                String str2 = version != null ? ((AppVersion) version).name : null;
                // Only a present, non-null name produces a fresh AppVersion.
                return str2 != null ? new AppVersion(str2) : null;
            case 25:
                return (PurchaseWithSavedCardFragment) source;
            case 26:
                return ((PurchaseWithSavedCardFragment) ((ViewModelOwnerLambda) source).source).getViewModelStore();
            case 27:
                ((SourceWrapper) source).onError(new IllegalStateException("onComplete() called before value was received"));
                return Unit.INSTANCE;
            case 28:
                return (PaymentErrorFragment) source;
            default:
                // Reached by kind 29 and by any other unmatched value, all treated as the wrapped
                // PaymentErrorFragment store lookup.
                return ((PaymentErrorFragment) ((ViewModelOwnerLambda) source).source).getViewModelStore();
        }
    }

    public ViewModelOwnerLambda(Object source, Throwable error, byte kind) {
        super(0);
        this.kind = kind;
        this.source = source;
    }
}
