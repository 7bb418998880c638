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

import java.util.ArrayList;

public final class ViewTransform extends ParcelableBase {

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
        int i = ParcelWriter.beginObjectHeader(parcel, 20293);
        // Each scalar field is written as a writeHeader call with its field number and 4, then the
        // raw value; the Rect and the lists go through helpers that take the field number
        // themselves.
        ParcelWriter.writeHeader(parcel, 1, 4);
        parcel.writeInt(version);
        ParcelWriter.writeParcelable(parcel, 2, bounds, flags);
        ParcelWriter.writeHeader(parcel, 3, 4);
        parcel.writeFloat(scaleX);
        ParcelWriter.writeHeader(parcel, 4, 4);
        parcel.writeFloat(scaleY);
        ParcelWriter.writeHeader(parcel, 5, 4);
        parcel.writeFloat(translateX);
        ParcelWriter.writeHeader(parcel, 6, 4);
        parcel.writeFloat(translateY);
        ParcelWriter.writeHeader(parcel, 7, 4);
        parcel.writeFloat(rotation);
        ParcelWriter.writeHeader(parcel, 8, 4);
        parcel.writeFloat(pivotX);
        ParcelWriter.writeHeader(parcel, 9, 4);
        parcel.writeFloat(pivotY);
        ParcelWriter.writeList(parcel, 10, keyframes);
        ParcelWriter.writeList(parcel, 11, segments);
        ParcelWriter.finishObjectHeader(parcel, i);
    }
}
