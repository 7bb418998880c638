/* A view model of the payment SDK's screens over one Url, made by UrlViewModelFactory. */
package unnamed;

import androidx.lifecycle.ViewModel;

import ru.rustore.sdk.pay.model.Url;

public final class uu1 extends ViewModel {
    public final Url url;

    public uu1(Url url) {
        this.url = url;
    }
}
