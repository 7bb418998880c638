/*
 * Parcelable holding an int and a list. writeToParcel emits an object header, then the int as
 * field 1 with a 4-byte header, then the list as field 2, and finally closes the object.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;

public final class ParcelableIntList extends BaseParcelable {
    public static final Parcelable.Creator<ParcelableIntList> CREATOR = new ParcelCreator((byte) 19);
    public final ArrayList items;
    public final int value;

    public ParcelableIntList(int i, ArrayList arrayList) {
        this.value = i;
        this.items = arrayList;
    }

    @Override // android.os.Parcelable
    public final void writeToParcel(Parcel parcel, int i) {
        // 20293 marks the start of the object header
        int g = ParcelWriter.beginObject(parcel, 20293);
        // field 1: a 4-byte int
        ParcelWriter.writeHeader(parcel, 1, 4);
        parcel.writeInt(this.value);
        ParcelWriter.writeList(parcel, 2, this.items);
        // Takes the value that beginObject returned, so the two calls must stay paired around the
        // field writes.
        ParcelWriter.finishObject(parcel, g);
    }
}
