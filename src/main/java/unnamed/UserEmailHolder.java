/*
 * A mutable holder for one AppUserEmail, null until assigned.
 */
package unnamed;

import ru.rustore.sdk.pay.model.AppUserEmail;

public final class UserEmailHolder {
    public AppUserEmail email;
}
