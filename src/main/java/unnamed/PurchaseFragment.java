/* A screen of the payment SDK's purchase sheet, over the sheet's PurchaseViewModel. */
package unnamed;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

import kotlin.Lazy;
import kotlin.LazyKt;

public class PurchaseFragment extends Fragment {
    public final Lazy viewModelLazy = LazyKt.lazy(() -> new ViewModelProvider(this).get(PurchaseViewModel.class));
}
