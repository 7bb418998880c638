/*
 * The state a channel operation ends in when it did not deliver a value (kotlinx's
 * ChannelResult.Failed); ClosedState is the closed case. DataStoreManager's use of the name is a
 * different thing.
 */
package unnamed;

public class ChannelState {
}
