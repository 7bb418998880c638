/*
 * Carries six fixed settings (three ints, two booleans and a float) that can cross process
 * boundaries as a Parcelable. CREATOR is the ParcelCreator that rebuilds instances, and
 * writeToParcel writes the fields in the same order the constructor takes them.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

public final class ParcelableConfig extends SafeParcelBase {
    public static final Parcelable.Creator<ParcelableConfig> CREATOR = new ParcelCreator((byte) 9);
    public final int mode;
    public final int level;
    public final int type;
    public final boolean restricted;
    public final boolean enabled;
    public final float scale;

    public ParcelableConfig(int mode, int level, int type, boolean restricted, boolean enabled, float scale) {
        this.mode = mode;
        this.level = level;
        this.type = type;
        this.restricted = restricted;
        this.enabled = enabled;
        this.scale = scale;
    }

    @Override
    public final void writeToParcel(Parcel parcel, int flags) {
        // The value returned by beginObject is passed to finishObject to close the object. Each
        // field gets a header with ids 2 to 7 and size 4, and the booleans are written as int 1 or
        // 0.
        int header = ParcelHeaders.beginObject(parcel, 20293);
        ParcelHeaders.writeFieldHeader(parcel, 2, 4);
        parcel.writeInt(this.mode);
        ParcelHeaders.writeFieldHeader(parcel, 3, 4);
        parcel.writeInt(this.level);
        ParcelHeaders.writeFieldHeader(parcel, 4, 4);
        parcel.writeInt(this.type);
        ParcelHeaders.writeFieldHeader(parcel, 5, 4);
        parcel.writeInt(this.restricted ? 1 : 0);
        ParcelHeaders.writeFieldHeader(parcel, 6, 4);
        parcel.writeInt(this.enabled ? 1 : 0);
        ParcelHeaders.writeFieldHeader(parcel, 7, 4);
        parcel.writeFloat(this.scale);
        ParcelHeaders.finishObject(parcel, header);
    }
}
