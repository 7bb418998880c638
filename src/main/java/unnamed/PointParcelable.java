/*
 * Holds an int code and a PointF and writes them to a Parcel in the safe-parcel layout: an object
 * header, field 1 as a fixed four-byte int, field 2 as a nested parcelable, then the header is
 * closed.
 */
package unnamed;

import android.graphics.PointF;
import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.AbstractSafeParcelable;
import com.google.android.gms.common.internal.safeparcel.SafeParcelWriter;

public final class PointParcelable extends AbstractSafeParcelable {
    public static final Parcelable.Creator<PointParcelable> CREATOR = new ParcelCreator((byte) 22);
    public final int code;
    public final PointF point;

    public PointParcelable(int code, PointF point) {
        this.code = code;
        this.point = point;
    }

    @Override
    public final void writeToParcel(Parcel parcel, int i) {
        int headerPosition;
        // The position returned here must be handed to finishObjectHeader once every field is
        // written.
        headerPosition = SafeParcelWriter.beginObjectHeader(parcel);
        // Field 1 is a 4-byte int
        SafeParcelWriter.writeInt(parcel, 1, this.code);
        SafeParcelWriter.writeParcelable(parcel, 2, this.point, i, false);
        SafeParcelWriter.finishObjectHeader(parcel, headerPosition);
    }
}
