/*
 * Immutable parcelable record of a view's geometry: a bounds Rect, scale, translation, rotation
 * and pivot floats, plus two lists, all set once by the constructor. writeToParcel emits them as
 * numbered fields 1 to 11 inside an object header, in declaration order, and CREATOR, a
 * ParcelCreator tagged 21, rebuilds instances.
 */
package unnamed;

import android.graphics.Rect;
import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.AbstractSafeParcelable;
import com.google.android.gms.common.internal.safeparcel.SafeParcelWriter;

import java.util.ArrayList;

public final class ViewTransform extends AbstractSafeParcelable {

    public static final Parcelable.Creator<ViewTransform> CREATOR = new ParcelCreator((byte) 21);

    public final int version;

    public final Rect bounds;

    public final float scaleX;

    public final float scaleY;

    public final float translateX;

    public final float translateY;

    public final float rotation;

    public final float pivotX;

    public final float pivotY;

    public final ArrayList keyframes;

    public final ArrayList segments;

    /**
     * Stores the given Rect and lists by reference, so later changes a caller makes to them show
     * through this object.
     */
    public ViewTransform(int version, Rect bounds, float scaleX, float scaleY, float translateX, float translateY, float rotation, float pivotX, float pivotY, ArrayList keyframes, ArrayList segments) {
        this.version = version;
        this.bounds = bounds;
        this.scaleX = scaleX;
        this.scaleY = scaleY;
        this.translateX = translateX;
        this.translateY = translateY;
        this.rotation = rotation;
        this.pivotX = pivotX;
        this.pivotY = pivotY;
        this.keyframes = keyframes;
        this.segments = segments;
    }

    @Override
    public final void writeToParcel(Parcel parcel, int flags) {
        // The value from beginObjectHeader is passed back to finishObjectHeader at the end, so
        // every field write must stay between these two calls.
        int i = SafeParcelWriter.beginObjectHeader(parcel);
        // Each scalar field is written with its field number as a 4-byte value; the Rect and the
        // lists are written under their field numbers too.
        SafeParcelWriter.writeInt(parcel, 1, version);
        SafeParcelWriter.writeParcelable(parcel, 2, bounds, flags, false);
        SafeParcelWriter.writeFloat(parcel, 3, scaleX);
        SafeParcelWriter.writeFloat(parcel, 4, scaleY);
        SafeParcelWriter.writeFloat(parcel, 5, translateX);
        SafeParcelWriter.writeFloat(parcel, 6, translateY);
        SafeParcelWriter.writeFloat(parcel, 7, rotation);
        SafeParcelWriter.writeFloat(parcel, 8, pivotX);
        SafeParcelWriter.writeFloat(parcel, 9, pivotY);
        SafeParcelWriter.writeList(parcel, 10, keyframes, false);
        SafeParcelWriter.writeList(parcel, 11, segments, false);
        SafeParcelWriter.finishObjectHeader(parcel, i);
    }
}
