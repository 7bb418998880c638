/*
 * Stand-in for the fragment manager state that delivers an IntentSender result, which
 * androidx keeps package-private: fragments by their internal id, and the launches still waiting
 * for a result, oldest first.
 */
package unnamed;

import androidx.fragment.app.Fragment;

import java.util.ArrayDeque;
import java.util.HashMap;

public final class FragmentRegistry {
    public final HashMap<String, Fragment> fragmentStore = new HashMap<>();
    public final ArrayDeque<LaunchRecord> pendingLaunches = new ArrayDeque<>();

    public static final class LaunchRecord {
        public final String who;
        public final int requestCode;

        public LaunchRecord(String who, int requestCode) {
            this.who = who;
            this.requestCode = requestCode;
        }
    }
}
