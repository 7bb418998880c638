/*
 * Parcelable holding an int and a list. writeToParcel emits an object header, then the int as
 * field 1 with a 4-byte header, then the list as field 2, and finally closes the object.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.AbstractSafeParcelable;
import com.google.android.gms.common.internal.safeparcel.SafeParcelWriter;

import java.util.ArrayList;

public final class ParcelableIntList extends AbstractSafeParcelable {
    public static final Parcelable.Creator<ParcelableIntList> CREATOR = new ParcelCreator((byte) 19);
    public final ArrayList items;
    public final int value;

    public ParcelableIntList(int i, ArrayList arrayList) {
        this.value = i;
        this.items = arrayList;
    }

    @Override // android.os.Parcelable
    public final void writeToParcel(Parcel parcel, int i) {
        int g = SafeParcelWriter.beginObjectHeader(parcel);
        // field 1: a 4-byte int
        SafeParcelWriter.writeInt(parcel, 1, this.value);
        SafeParcelWriter.writeList(parcel, 2, this.items, false);
        // Takes the value that beginObjectHeader returned, so the two calls must stay paired
        // around the field writes.
        SafeParcelWriter.finishObjectHeader(parcel, g);
    }
}
