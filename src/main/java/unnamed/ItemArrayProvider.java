/*
 * Single-method interface that supplies an array of Feature objects.
 */
package unnamed;

import com.google.android.gms.common.Feature;

public interface ItemArrayProvider {
    Feature[] getItems();
}
