/*
 * Zero-argument supplier whose kind selects what call returns from the single source object.
 * Several kinds come in pairs: one returns source cast to a holder type, and the next expects
 * source to be another ResultSupplier and calls resolve on that supplier's source. Other kinds
 * release a resource, find a view, read the app's version name or code, or build request
 * parameters.
 */
package unnamed;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Build;
import android.widget.ImageView;

import com.app.myfriend.R;

public final class ResultSupplier extends LambdaBase implements Completer {
    
    public final byte kind;

    public final Object source;

    public ResultSupplier(Object obj, byte b) {
        super(0);
        this.kind = b;

        this.source = obj;
    }

    @Override
    public final Object call() {
        switch (this.kind) {
            // Releases the Releasable held by the Holder and returns Unit, not a value.
            case 0:
                ((Releasable) ((Holder) this.source).resource).release();
                return Unit.INSTANCE;

            case 1:
                return (WalletFragment) this.source;

            case 2:
                return (PaymentHolder) this.source;

            // Paired kinds like this one unwrap twice: source is a ResultSupplier, and its own
            // source is the object that resolves.
            case 3:
                return ((PaymentHolder) ((ResultSupplier) this.source).source).resolve();

            case 4:
                return (NetworkRequestResult) this.source;

            case 5:
                return (PaymentResultFragment) this.source;

            case 6:
                return ((PaymentResultFragment) ((ResultSupplier) this.source).source).resolve();

            case 7:
                return (ReceiptSendingFragment) this.source;

            case 8:
                return ((ReceiptSendingFragment) ((ResultSupplier) this.source).source).resolve();

            case 9:
                return (ImageView) ((IconHolder) this.source).view.findViewById(R.id.sdk_pay_sber_pay_icon);

            case 10:
                // Any failure in the lookup is caught and stored as an ErrorNotification instead
                // of being thrown.
                Context context = ((StorageHelper) this.source).context;
                Object versionName;
                try {
                    PackageManager packageManager = context.getPackageManager();
                    packageManager.getClass();
                    String packageName = context.getPackageName();
                    packageName.getClass();
                    versionName = StorageHelper.info(packageManager, packageName).versionName;
                } catch (Throwable th) {
                    versionName = new ErrorNotification(th);
                }
                // An ErrorNotification becomes null, so callers get either the version name or
                // null.
                return (String) (!(versionName instanceof ErrorNotification) ? versionName : null);

            case 11:
                return (PurchaseFragment) this.source;

            case 12:
                return ((PurchaseFragment) ((ResultSupplier) this.source).source).resolve();

            case 13:
                return (PurchaseStore) this.source;

            case 14:
                return ((PurchaseStore) ((ResultSupplier) this.source).source).resolve();

            case 15:
                return (ShareHelper) this.source;

            case 16:
                Context context2 = ((WalletStore) this.source).context;
                Object versionCode;
                try {
                    String packageName2 = context2.getPackageName();
                    PackageManager packageManager2 = context2.getPackageManager();
                    packageManager2.getClass();
                    packageName2.getClass();
                    PackageInfo packageInfo = WalletStore.info(packageManager2, packageName2);
                    // From API 28, the long version code comes from VersionUtils; on older
                    // releases, the int versionCode field is widened to long.
                    versionCode = Build.VERSION.SDK_INT >= 28 ? VersionUtils.longVersionCode(packageInfo) : (long) packageInfo.versionCode;
                } catch (Throwable th2) {
                    versionCode = new ErrorNotification(th2);
                }
                // As in case 10, a caught failure returns null instead of a version code.
                return (Long) (!(versionCode instanceof ErrorNotification) ? versionCode : null);

            case 17:
                InstallIdToken token = ((ProfileLoader) this.source).store.installIds.getToken();
                Params params = new Params();
                // The install-id parameter is added only when a token exists; the request path
                // stays the same either way.
                if (token != null) {
                    params.put("rustore-install-id", token.id);
                }
                return new BankRequest("api/v1/bank", params.build());

            case 18:
                return (SberPayPurchaseFragment) this.source;

            case 19:
                return ((SberPayPurchaseFragment) ((ResultSupplier) this.source).source).resolve();

            case 20:
                return ((PurchaseCall) this.source).delegate.resolve();

            case 21:
                UserCache cache = (UserCache) this.source;
                Params params2 = new Params();
                Endpoints endpoints = cache.endpoints;
                endpoints.getClass();
                endpoints.getClass();
                String strResolve1 = UserCache.resolve("https://api-m.rustore.ru/product-catalog-gateway/");
                String strResolve2 = UserCache.resolve("https://api.rustore.ru/product-catalog-gateway/");
                // Each pair maps one resolved base to the other and is added only when both are
                // non-null and different; if both resolve to the same string, no entry is added.
                if (strResolve1 != null && strResolve2 != null && !strResolve1.equals(strResolve2)) {
                    params2.put(strResolve1, strResolve2);
                }
                String strResolve12 = UserCache.resolve("https://api-m.rustore.ru/");
                String strResolve22 = UserCache.resolve("https://api.rustore.ru/");
                if (strResolve12 != null && strResolve22 != null && !strResolve12.equals(strResolve22)) {
                    params2.put(strResolve12, strResolve22);
                }
                // If neither pair qualifies, build is called on a Params with no entries.
                return params2.build();

            case 22:
                return (ServiceHolder) this.source;

            case 23:
                return ((ServiceHolder) ((ResultSupplier) this.source).source).resolve();

            case 24:
                return (ConfigHolder) this.source;

            default:
                return ((ConfigHolder) ((ResultSupplier) this.source).source).resolve();
        }
    }
}
