/*
 * Array-backed random-access list whose logical size can be smaller than its array. Every mutator
 * first calls ensureMutable from FreezableList, so a list built with mutable false, such as the
 * shared EMPTY, rejects changes, and every successful change bumps modCount.
 */
package unnamed;

import java.util.Arrays;
import java.util.RandomAccess;

public final class MutableList extends FreezableList implements RandomAccess {
    public static final MutableList EMPTY = new MutableList(new Object[0], 0, false);
    public Object[] elements;
    /**
     * Number of used slots; indices from size to elements.length - 1 are spare capacity.
     */
    public int size;

    public MutableList(final Object[] elements, final int size, final boolean mutable) {
        this.mutable = mutable;
        this.elements = elements;
        this.size = size;
    }

    /**
     * Valid indices run from 0 to size - 1, so with size 3 both index 3 and -1 throw.
     */
    public final void checkIndex(final int index) {
        if (index >= 0) {
            if (index < this.size) {
                return;
            }
        }
        throw new IndexOutOfBoundsException("Index:" + index + ", Size:" + this.size);
    }

    @Override
    public final void add(final int n, final Object o) {
        this.ensureMutable();
        if (n >= 0) {
            final int size = this.size;
            // n may equal size, which appends.
            if (n <= size) {
                final Object[] elements = this.elements;
                if (size < elements.length) {
                    System.arraycopy(elements, n, elements, n + 1, size - n);
                } else {
                    // A full array grows to size * 3 / 2 + 1, so 4 becomes 7, and the two halves
                    // are copied around a gap at n in one pass.
                    final Object[] elements2 = new Object[size * 3 / 2 + 1];
                    System.arraycopy(elements, 0, elements2, 0, n);
                    System.arraycopy(this.elements, n, elements2, n + 1, this.size - n);
                    this.elements = elements2;
                }
                this.elements[n] = o;
                ++this.size;
                ++this.modCount;
                return;
            }
        }
        throw new IndexOutOfBoundsException("Index:" + n + ", Size:" + this.size);
    }

    @Override
    public final boolean add(final Object o) {
        this.ensureMutable();
        final int size = this.size;
        Object[] copy = this.elements;
        if (size == copy.length) {
            // Same growth rule as insertion; a zero-length array grows to length 1.
            copy = Arrays.copyOf(copy, size * 3 / 2 + 1);
            this.elements = copy;
        }
        copy[this.size++] = o;
        ++this.modCount;
        return true;
    }

    public final MutableList mutableCopyWithCapacity(final int newLength) {
        // The new list is always mutable and gets its own array; extra capacity is filled with
        // null, and a length below size throws IllegalArgumentException.
        if (newLength >= this.size) {
            return new MutableList(Arrays.copyOf(this.elements, newLength), this.size, true);
        }
        throw new IllegalArgumentException();
    }

    @Override
    public final Object get(final int index) {
        this.checkIndex(index);
        return this.elements[index];
    }

    @Override
    public final Object remove(final int n) {
        this.ensureMutable();
        this.checkIndex(n);
        final Object[] elements = this.elements;
        final Object o = elements[n];
        final int size = this.size;
        if (n < size - 1) {
            // Shifts the tail left by one; removing the last element needs no copy.
            System.arraycopy(elements, n + 1, elements, n, size - n - 1);
        }
        --this.size;
        ++this.modCount;
        return o;
    }

    @Override
    public final Object set(final int n, final Object o) {
        this.ensureMutable();
        this.checkIndex(n);
        final Object[] elements = this.elements;
        final Object o2 = elements[n];
        elements[n] = o;
        ++this.modCount;
        return o2;
    }

    @Override
    public final int size() {
        return this.size;
    }
}
