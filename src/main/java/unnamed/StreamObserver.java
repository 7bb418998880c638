/*
 * Observer of a value stream: values, then an error or the end.
 */
package unnamed;

public interface StreamObserver {
    void onNext(Object value);

    void onError(Throwable error);

    void onComplete();
}
