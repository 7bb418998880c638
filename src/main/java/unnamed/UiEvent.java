/* An event of the payment SDK's screens; NoOpHolder is the empty one. */
package unnamed;

public interface UiEvent {
}
