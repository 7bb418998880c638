/*
 * Base of the list implementations (RandomAccessList).
 */
package unnamed;

import java.util.AbstractList;

public abstract class BaseList extends AbstractList {
}
