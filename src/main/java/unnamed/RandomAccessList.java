/*
 * Abstract BaseList that adds the RandomAccess marker, signalling fast indexed access.
 */
package unnamed;

import java.util.RandomAccess;

public abstract class RandomAccessList extends BaseList implements RandomAccess {
}
