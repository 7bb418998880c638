/*
 * Keeps two lazy stores: first takes the first argument, second takes the third, and the other
 * four arguments are not stored.
 */
package unnamed;

import kotlin.Lazy;

public final class ViewDependencies {

    public final Lazy first;
    public final Lazy second;

    public ViewDependencies(Lazy first, Lazy second, Lazy third, Lazy fourth, Lazy fifth, Lazy sixth) {
        this.first = first;
        this.second = third;
    }

}
