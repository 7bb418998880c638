/*
 * Immutable value of four compliance fields, parcelable through CREATOR and written field by field
 * in writeToParcel. equals, hashCode and toString all cover the same four fields, so instances
 * equal by value also hash alike.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.AbstractSafeParcelable;
import com.google.android.gms.common.internal.safeparcel.SafeParcelWriter;

import java.util.Arrays;

public final class ComplianceOptions extends AbstractSafeParcelable {
    public static final Parcelable.Creator<ComplianceOptions> CREATOR = new ParcelCreator((byte) 4);
    public final int callerProductId;
    public final int dataOwnerProductId;
    public final boolean isUserData;
    public final int processingReason;

    public ComplianceOptions(int callerProductId, int dataOwnerProductId, int processingReason, boolean isUserData) {
        this.callerProductId = callerProductId;
        this.dataOwnerProductId = dataOwnerProductId;
        this.processingReason = processingReason;
        this.isUserData = isUserData;
    }

    /**
     * Any argument that is not a ComplianceOptions gives false, null included, since instanceof is
     * false for null.
     */
    public final boolean equals(Object other) {
        if (!(other instanceof ComplianceOptions)) {
            return false;
        }
        ComplianceOptions that = (ComplianceOptions) other;
        return this.callerProductId == that.callerProductId && this.dataOwnerProductId == that.dataOwnerProductId && this.processingReason == that.processingReason && this.isUserData == that.isUserData;
    }

    public final int hashCode() {
        return Arrays.hashCode(new Object[]{
                Integer.valueOf(this.callerProductId),
                Integer.valueOf(this.dataOwnerProductId),
                Integer.valueOf(this.processingReason),
                Boolean.valueOf(this.isUserData)});
    }

    public final String toString() {
        int callerId = this.callerProductId;
        // The capacity is exact: 55 is the first two literals (34 plus 21), 19 and 13 cover the
        // next two, and 1 covers the closing brace. For example, ids 7 and 12, reason 3 and true
        // give 1+55+2+19+1+13+4+1 = 96 characters.
        int length = String.valueOf(callerId).length() + 55;
        int ownerId = this.dataOwnerProductId;
        int length2 = String.valueOf(ownerId).length() + length + 19;
        int reason = this.processingReason;
        int length3 = String.valueOf(reason).length() + length2 + 13;
        boolean userData = this.isUserData;
        StringBuilder sb = new StringBuilder(length3 + String.valueOf(userData).length() + 1);
        sb.append("ComplianceOptions{callerProductId=");
        sb.append(callerId);
        sb.append(", dataOwnerProductId=");
        sb.append(ownerId);
        sb.append(", processingReason=");
        sb.append(reason);
        sb.append(", isUserData=");
        sb.append(userData);
        sb.append("}");
        return sb.toString();
    }

    public final void writeToParcel(Parcel parcel, int i) {
        // Each value is written with its field number 1 to 4, and the boolean as int 1 or 0.
        // finishObjectHeader closes the block using the start returned by beginObjectHeader.
        int headerStart = SafeParcelWriter.beginObjectHeader(parcel);
        SafeParcelWriter.writeInt(parcel, 1, this.callerProductId);
        SafeParcelWriter.writeInt(parcel, 2, this.dataOwnerProductId);
        SafeParcelWriter.writeInt(parcel, 3, this.processingReason);
        SafeParcelWriter.writeBoolean(parcel, 4, this.isUserData);
        SafeParcelWriter.finishObjectHeader(parcel, headerStart);
    }
}
