/*
 * Clears a payment Scheduler's session, result and pending states and resets the theme manager's
 * branding. It returns the URL of the cleared session when that session was a UrlSession.
 */
package unnamed;

import ru.rustore.sdk.pay.model.Url;

import unnamed.PaySdkParts.Scheduler;
import unnamed.PaySdkParts.ThemeManager;
import unnamed.PaySdkParts.UrlSession;

public final class PaymentSessionReset {
    public final Scheduler holder;

    public PaymentSessionReset(Scheduler holderConsumeStateHolder) {
        // getClass forces a NullPointerException at construction when the holder is null.
        holderConsumeStateHolder.getClass();
        this.holder = holderConsumeStateHolder;
    }

    public final Url consumeUrl() {
        Url url;
        Scheduler scheduler = this.holder;
        // The session is read before the states are nulled; otherwise its URL would already be
        // gone.
        SessionId sessionId = (SessionId) scheduler.sessionState.ref.get();
        UrlSession urlSession = sessionId instanceof UrlSession ? (UrlSession) sessionId : null;
        scheduler.resultState.ref.set(null);
        scheduler.pendingState.ref.set(null);
        scheduler.sessionState.ref.set(null);
        ThemeManager themeManager = scheduler.themeManager;
        themeManager.getClass();
        themeManager.branding = new PurchaseBranding(false);
        // Null when there was no session, the session was not a UrlSession, or it had no url.
        return (urlSession == null || (url = urlSession.url) == null) ? null : url;
    }
}
