/*
 * The CREATOR of the safe-parcel classes, chosen by kind (4 ComplianceOptions, 9 ParcelableConfig,
 * 19 ParcelableIntList, 21 ViewTransform, 22 PointParcelable): it reads back the numbered fields
 * that their writeToParcel writes, skipping unknown ones, and rebuilds the object.
 */
package unnamed;

import android.graphics.PointF;
import android.graphics.Rect;
import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;

import java.util.ArrayList;

public final class ParcelCreator implements Parcelable.Creator {
    public final byte kind;

    public ParcelCreator(byte kind) {
        this.kind = kind;
    }

    @Override
    public final Object createFromParcel(Parcel parcel) {
        // the type of each field id: i int, b boolean, f float, p Rect or PointF, l list
        String types = kind == 4 ? "-iiib" : kind == 9 ? "--iiibbf" : kind == 19 ? "-il" : kind == 21 ? "-ipfffffffll" : "-ip";
        // v is indexed by field id, and slot 0 stays unused because every types string starts with
        // '-'. Each slot starts at the default for its type (0, false, 0f, or null for 'p' and
        // 'l'), so a field missing from the parcel reaches the constructor as that default. For
        // example, kind 4 gives "-iiib", five slots: v[1] to v[3] start at 0 and v[4] at false.
        Object[] v = new Object[types.length()];
        for (int id = 0; id < v.length; id++) {
            char type = types.charAt(id);
            v[id] = type == 'i' ? (Object) 0 : type == 'b' ? (Object) false : type == 'f' ? (Object) 0f : null;
        }
        // The returned value is the position where this object's data ends, so the loop reads only
        // this object's fields.
        int end = SafeParcelReader.validateObjectHeader(parcel);
        while (parcel.dataPosition() < end) {
            int header = SafeParcelReader.readHeader(parcel);
            int id = SafeParcelReader.getFieldId(header);
            // Ids past the end of types, and ids whose type is '-', both fall through to
            // skipUnknownField. With kind 9, that covers ids 0 and 1 and any id above 7.
            char type = id < v.length ? types.charAt(id) : '-';
            if (type == 'i') {
                v[id] = SafeParcelReader.readInt(parcel, header);
            } else if (type == 'b') {
                v[id] = SafeParcelReader.readBoolean(parcel, header);
            } else if (type == 'f') {
                v[id] = SafeParcelReader.readFloat(parcel, header);
            } else if (type == 'p') {
                // Only kind 21 reads a Rect here; every other kind with a 'p' field reads a
                // PointF.
                v[id] = kind == 21 ? SafeParcelReader.createParcelable(parcel, header, Rect.CREATOR)
                        : SafeParcelReader.createParcelable(parcel, header, PointF.CREATOR);
            } else if (type == 'l') {
                ArrayList list = new ArrayList();
                // List items are read with this class's own class loader.
                SafeParcelReader.readList(parcel, header, list, getClass().getClassLoader());
                v[id] = list;
            } else {
                SafeParcelReader.skipUnknownField(parcel, header);
            }
        }
        // This checks that reading stopped exactly at end, which the header gave.
        SafeParcelReader.ensureAtEnd(parcel, end);
        switch (kind) {
            case 4:
                // Each slot is cast to the type its letter set. An 'i', 'b' or 'f' slot always
                // holds a value, because it starts from its default.
                return new ComplianceOptions((int) v[1], (int) v[2], (int) v[3], (boolean) v[4]);
            case 9:
                return new ParcelableConfig((int) v[2], (int) v[3], (int) v[4], (boolean) v[5], (boolean) v[6], (float) v[7]);
            case 19:
                return new ParcelableIntList((int) v[1], (ArrayList) v[2]);
            case 21:
                // For kind 21, id 1 is an int, id 2 a Rect, ids 3 to 9 seven floats, and ids 10
                // and 11 two lists.
                return new ViewTransform((int) v[1], (Rect) v[2], (float) v[3], (float) v[4], (float) v[5], (float) v[6], (float) v[7], (float) v[8], (float) v[9], (ArrayList) v[10], (ArrayList) v[11]);
            // This default takes every kind other than 4, 9, 19 and 21, not only 22, and reads the
            // "-ip" layout for it.
            default:
                return new PointParcelable((int) v[1], (PointF) v[2]);
        }
    }

    @Override
    public final Object[] newArray(int size) {
        // The array type follows the same kind mapping as createFromParcel, with the same default
        // case.
        switch (kind) {
            case 4:
                return new ComplianceOptions[size];
            case 9:
                return new ParcelableConfig[size];
            case 19:
                return new ParcelableIntList[size];
            case 21:
                return new ViewTransform[size];
            default:
                return new PointParcelable[size];
        }
    }
}
