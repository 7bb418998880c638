/*
 * A value watched by CountedToggle observers: how many of them are active, whether a dispatch is
 * under way, and the delivery of the current value to one observer.
 */
package unnamed;

public class ObservableValue {
    public int count;
    public boolean dispatching;
    public Object value;

    public void dispatch(CountedToggle observer) {
        observer.listener.onChanged(value);
    }
}
