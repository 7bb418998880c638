/*
 * Keeps two lazy stores: first takes the first argument, second takes the third, and the other
 * four arguments are not stored.
 */
package unnamed;

public final class ViewDependencies {

    public final LazyStore first;
    public final LazyStore second;

    public ViewDependencies(LazyStore first, LazyStore second, LazyStore third, LazyStore fourth, LazyStore fifth, LazyStore sixth) {
        this.first = first;
        this.second = third;
    }

}
