/* The payment SDK's theme store: the theme its screens are shown in. */
package unnamed;

import java.util.concurrent.atomic.AtomicReference;

import ru.rustore.sdk.pay.model.SdkTheme;

public final class ThemeStore {
    public final State state = new State();

    public static final class State {
        public final AtomicReference<SdkTheme> theme = new AtomicReference<>();
    }
}
