/*
 * Builds an Android Bundle from key/value pairs, choosing the typed put method from each value's
 * runtime class. The checks run in a fixed order, so a value that matches several types takes the
 * first branch that fits. An unsupported type stops the build with IllegalArgumentException.
 */
package unnamed;

import android.os.Bundle;
import android.os.IBinder;
import android.os.Parcelable;
import android.util.Size;
import android.util.SizeF;

import kotlin.Pair;

import java.io.Serializable;

public abstract class BundleKt {
    public static final Bundle bundleOf(Pair... pairArr) {
        // The bundle is sized to the pair count. Each first must be a String or the cast throws
        // ClassCastException, and a repeated key overwrites the earlier entry.
        Bundle bundle = new Bundle(pairArr.length);
        for (Pair pair : pairArr) {
            String str = (String) pair.getFirst();
            Object obj = pair.getSecond();
            if (obj == null) {
                // A null value is stored as a null String, whatever type the caller meant.
                bundle.putString(str, null);
            } else {
                boolean z = false;
                if (obj instanceof Boolean) {
                    bundle.putBoolean(str, ((Boolean) obj).booleanValue());
                } else if (obj instanceof Byte) {
                    bundle.putByte(str, ((Number) obj).byteValue());
                } else if (obj instanceof Character) {
                    bundle.putChar(str, ((Character) obj).charValue());
                } else {
                    if (obj instanceof Double) {
                        z = true;
                    }
                    if (z) {
                        bundle.putDouble(str, ((Number) obj).doubleValue());
                    } else if (obj instanceof Float) {
                        bundle.putFloat(str, ((Number) obj).floatValue());
                    } else if (obj instanceof Integer) {
                        bundle.putInt(str, ((Number) obj).intValue());
                    } else if (obj instanceof Long) {
                        bundle.putLong(str, ((Number) obj).longValue());
                    } else if (obj instanceof Short) {
                        bundle.putShort(str, ((Number) obj).shortValue());
                    } else if (obj instanceof Bundle) {
                        bundle.putBundle(str, (Bundle) obj);
                    } else if (obj instanceof CharSequence) {
                        bundle.putCharSequence(str, (CharSequence) obj);
                    } else if (obj instanceof Parcelable) {
                        bundle.putParcelable(str, (Parcelable) obj);
                    } else if (obj instanceof boolean[]) {
                        bundle.putBooleanArray(str, (boolean[]) obj);
                    } else if (obj instanceof byte[]) {
                        bundle.putByteArray(str, (byte[]) obj);
                    } else if (obj instanceof char[]) {
                        bundle.putCharArray(str, (char[]) obj);
                    } else if (obj instanceof double[]) {
                        bundle.putDoubleArray(str, (double[]) obj);
                    } else if (obj instanceof float[]) {
                        bundle.putFloatArray(str, (float[]) obj);
                    } else if (obj instanceof int[]) {
                        bundle.putIntArray(str, (int[]) obj);
                    } else if (obj instanceof long[]) {
                        bundle.putLongArray(str, (long[]) obj);
                    } else if (obj instanceof short[]) {
                        bundle.putShortArray(str, (short[]) obj);
                    } else {
                        // Object arrays are routed by component type, testing Parcelable[], then
                        // String[], then other CharSequence[] in that order.
                        if (obj instanceof Object[]) {
                            Class<?> componentType = obj.getClass().getComponentType();
                            if (Parcelable.class.isAssignableFrom(componentType)) {
                                bundle.putParcelableArray(str, (Parcelable[]) obj);
                            } else if (String.class.isAssignableFrom(componentType)) {
                                bundle.putStringArray(str, (String[]) obj);
                            } else if (CharSequence.class.isAssignableFrom(componentType)) {
                                bundle.putCharSequenceArray(str, (CharSequence[]) obj);
                            } else if (Serializable.class.isAssignableFrom(componentType)) {
                                bundle.putSerializable(str, (Serializable) obj);
                            } else {
                                // For example, an Object[] value fails here with a message naming
                                // java.lang.Object and the key.
                                String canonicalName = componentType.getCanonicalName();
                                throw new IllegalArgumentException("Illegal value array type " + canonicalName + " for key \"" + str + '\"');
                            }
                        } else if (obj instanceof Serializable) {
                            bundle.putSerializable(str, (Serializable) obj);
                        } else if (obj instanceof IBinder) {
                            bundle.putBinder(str, (IBinder) obj);
                        } else if (obj instanceof Size) {
                            bundle.putSize(str, (Size) obj);
                        } else if (obj instanceof SizeF) {
                            bundle.putSizeF(str, (SizeF) obj);
                        } else {
                            // Any other value, for example a plain Object, aborts the whole call,
                            // and no partly filled bundle is returned.
                            String canonicalName2 = obj.getClass().getCanonicalName();
                            throw new IllegalArgumentException("Illegal value type " + canonicalName2 + " for key \"" + str + '\"');
                        }
                    }
                }
            }
        }
        return bundle;
    }
}
