/*
 * A protobuf repeated-field list that can be frozen: once mutable is false, every change fails
 * in ensureMutable (protobuf's AbstractProtobufList).
 */
package unnamed;

import com.google.protobuf.Internal;

import java.util.AbstractList;

public abstract class FreezableList extends AbstractList implements Internal.ProtobufList {
    public boolean mutable = true;

    public final void ensureMutable() {
        if (!this.mutable) {
            throw new UnsupportedOperationException();
        }
    }

    @Override
    public final boolean isModifiable() {
        return this.mutable;
    }

    @Override
    public final void makeImmutable() {
        this.mutable = false;
    }
}
