/*
 * Builds one of two models around the stored Url, chosen by kind: 0 gives ws1 and any other value
 * gives uu1. The requested class is ignored.
 */
package unnamed;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import ru.rustore.sdk.pay.model.Url;

public final class UrlViewModelFactory implements ViewModelProvider.Factory {
    public final Url url;
    public final byte kind;

    public UrlViewModelFactory(Url url, byte kind) {
        this.kind = kind;
        this.url = url;
    }

    @Override
    public final ViewModel create(Class modelClass) {
        byte kind = this.kind;
        Url url = this.url;
        switch (kind) {
            case 0:
                return new ws1(url);
            default:
                return new uu1(url);
        }
    }
}
