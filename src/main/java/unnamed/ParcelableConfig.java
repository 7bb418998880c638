/*
 * Carries six fixed settings (three ints, two booleans and a float) that can cross process
 * boundaries as a Parcelable. CREATOR is the ParcelCreator that rebuilds instances, and
 * writeToParcel writes the fields in the same order the constructor takes them.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.AbstractSafeParcelable;
import com.google.android.gms.common.internal.safeparcel.SafeParcelWriter;

public final class ParcelableConfig extends AbstractSafeParcelable {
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
        // The value returned by beginObjectHeader is passed to finishObjectHeader to close the
        // object. Each field gets a header with ids 2 to 7 and size 4, and the booleans are
        // written as int 1 or 0.
        int header = SafeParcelWriter.beginObjectHeader(parcel);
        SafeParcelWriter.writeInt(parcel, 2, this.mode);
        SafeParcelWriter.writeInt(parcel, 3, this.level);
        SafeParcelWriter.writeInt(parcel, 4, this.type);
        SafeParcelWriter.writeBoolean(parcel, 5, this.restricted);
        SafeParcelWriter.writeBoolean(parcel, 6, this.enabled);
        SafeParcelWriter.writeFloat(parcel, 7, this.scale);
        SafeParcelWriter.finishObjectHeader(parcel, header);
    }
}
