/*
 * Pairs a Switchable callback with a LifecycleOwner as a value object. Equality, hash and text
 * form cover both fields.
 */
package unnamed;

import androidx.lifecycle.LifecycleOwner;

public final class OnBackPressedCallbackInfo {

    public final Switchable callback;

    public final LifecycleOwner owner;

    public OnBackPressedCallbackInfo(Switchable callback, LifecycleOwner owner) {

        super();

        // getClass throws NullPointerException on a null callback, so construction fails at once.
        // owner gets no such check.
        callback.getClass();
        this.callback = callback;

        this.owner = owner;
    }

    @Override
    public final boolean equals(Object o) {

        if (this == o) {
            return true;

        } else if (o instanceof OnBackPressedCallbackInfo) {

            OnBackPressedCallbackInfo onBackPressedCallbackInfo = (OnBackPressedCallbackInfo) o;

            // The callback is compared through Objects.equals. owner.equals is called directly,
            // so owner must be non-null for equals and hashCode.
            return java.util.Objects.equals(this.callback, onBackPressedCallbackInfo.callback)

                    &&

                    this.owner.equals(onBackPressedCallbackInfo.owner);

        } else {
            return false;
        }
    }

    @Override
    public final int hashCode() {

        int result = this.callback.hashCode();

        // The usual 31-multiplier combination: callback hash times 31 plus owner hash.
        return result * 31 + this.owner.hashCode();
    }

    @Override
    public final String toString() {
        return "OnBackPressedCallbackInfo(callback=" + this.callback + ", owner=" + this.owner + ")";
    }
}
