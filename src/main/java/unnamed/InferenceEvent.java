/*
 * A logged inference event; InferenceEventEncoder writes its three fields.
 */
package unnamed;

public final class InferenceEvent {
    public Object logEventKey;
    public Object eventCount;
    public Object inferenceDurationStats;
}
