/*
 * Maps Priority constants to the ints 0 to 2 and back. valueByPriority is filled by hand, and
 * priorityByValue is derived from it once, at class initialization. Lookups in either direction
 * report unknown input through Bug and then return a fallback.
 */
package unnamed;

import android.util.SparseArray;

import com.google.android.datatransport.Priority;

import java.util.HashMap;
import java.util.Iterator;

public abstract class PriorityMapping {

    public final static SparseArray priorityByValue = new SparseArray();

    public final static HashMap valueByPriority = new HashMap();

    static {

        valueByPriority.put(

                Priority.DEFAULT,

                Integer.valueOf(0));

        valueByPriority.put(

                Priority.VERY_LOW,

                Integer.valueOf(1));

        valueByPriority.put(

                Priority.HIGHEST,

                Integer.valueOf(2));

        // HashMap iteration order is unspecified, but SparseArray.append accepts keys out of
        // order. The reverse map therefore always ends as 0 to DEFAULT, 1 to VERY_LOW and 2 to
        // HIGHEST.
        Iterator iterator =

                valueByPriority.keySet().iterator();

        while (iterator.hasNext()) {

            Priority next = (Priority) iterator.next();

            SparseArray priorityByValue3 = priorityByValue;

            int intValue = ((Integer) valueByPriority.get(next)).intValue();

            priorityByValue3.append(intValue, next);
        }

    }

    /**
     * For example, HIGHEST returns 2. An unmapped value or null is reported through Bug.failFor,
     * and 0 is returned if that call returns.
     */
    public static int getPriorityValue(Priority priorityEnum) {

        if (valueByPriority.get(priorityEnum) != null) {

            return ((Integer) valueByPriority.get(priorityEnum)).intValue();
        }

        Bug.failFor(priorityEnum, "PriorityMapping is missing known Priority value ");

        return 0;
    }

    /**
     * For example, 1 gives VERY_LOW. A value such as 5 has no entry, so a message built from it
     * goes to Bug.fail, and null is returned if that call returns.
     */
    public static Priority getPriority(int priorityValue) {

        if (priorityByValue.get(priorityValue) != null) {

            return (Priority) priorityByValue.get(priorityValue);
        }

        Bug.fail(

                Chains.concat("Unknown Priority for value ", priorityValue));

        return null;
    }
}
