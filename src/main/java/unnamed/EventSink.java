/*
 * A callback pair: onEvent delivers a typed event with serializable data, and onComplete takes no
 * arguments.
 */
package unnamed;

import java.io.Serializable;

public interface EventSink {
    void onComplete();

    void onEvent(int eventType, Serializable data);
}
