/*
 * A TreeSet of these keeps only the first one added. compareTo still throws NullPointerException
 * for a null argument because it reads other.value.
 */
package unnamed;

/**
 * Wraps a value in a {@link Comparable} whose instances all compare as equal.
 */
public final class ComparableWrapper implements Comparable<ComparableWrapper> {

   public final WrappedItem value;

   public ComparableWrapper(WrappedItem value) {
      this.value = value;
   }

   @Override
   public int compareTo(final ComparableWrapper other) {
      WrappedItem otherValue = other.value;
      return 0;
   }

}
