/* A view model of the payment SDK's screens over one Url, made by UrlViewModelFactory. */
package unnamed;

import androidx.lifecycle.ViewModel;

import ru.rustore.sdk.pay.model.Url;

public final class ws1 extends ViewModel {
    public final Url url;

    public ws1(Url url) {
        this.url = url;
    }
}
