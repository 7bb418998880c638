/*
 * Stand-in for androidx.collection's ContainerHelpers.binarySearch (package-private there): finds
 * value among the first size sorted ints, or returns ~(insertion point).
 */
package unnamed;

public final class ArrayUtils {
    public static int binarySearch(int size, int value, int[] array) {
        int lo = 0;
        int hi = size - 1;
        while (lo <= hi) {
            int mid = (lo + hi) >>> 1;
            int midVal = array[mid];
            if (midVal < value) {
                lo = mid + 1;
            } else if (midVal > value) {
                hi = mid - 1;
            } else {
                return mid;
            }
        }
        return ~lo;
    }
}
