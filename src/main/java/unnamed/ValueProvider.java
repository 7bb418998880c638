/* Supplies a value on request, as a dependency provider: Firebase's Provider under the tree's name. */
package unnamed;

import com.google.firebase.inject.Provider;

public interface ValueProvider extends Provider {
    Object get();
}
