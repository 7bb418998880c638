/*
 * Combines an observer with a Disposable in three forms chosen by the constructor. State 0 routes
 * next values, errors and completion to callbacks. State 1 forwards errors to a wrapped observer;
 * on the first success it maps the value to a Single through the source's mapper and subscribes to
 * it. State 2 schedules work when subscribed and forwards the first success or error downstream.
 * The disposed flag gates every terminal path, and the upstream Disposable from onSubscribe is
 * kept in firstDisposable so dispose can reach it whenever it is called.
 */
package unnamed;

import java.util.Objects;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicReference;

public final class CombinedDisposableObserver implements Subscription, Disposable, Observer2 {
    // Selects the behaviour set up by the constructor that was used (0, 1 or 2).
    public final byte state;
    /**
     * The next-value Consumer in state 0, the Observer2 to notify in state 1, and the Mapper
     * supplying scheduler and delay in state 2.
     */
    public final Object upstream;
    /**
     * The Completer in state 0, the Source whose mapper builds the follow-on Single in state 1,
     * and the downstream Observer2 in state 2.
     */
    public final Object downstream;
    /**
     * Terminal gate shared by all paths: whichever of dispose, onSuccess, onError or onComplete
     * first flips it from false to true acts, and later calls on those paths do nothing.
     */
    public final AtomicBoolean disposed;
    /**
     * Cleared with getAndSet(null) wherever it is disposed, so this class disposes the stored
     * handle at most once, whichever of dispose or onSubscribe gets it first.
     */
    public final AtomicReference firstDisposable;
    /**
     * The error Consumer in state 0; otherwise an AtomicReference for a second Disposable, which
     * is the Subject in state 1 or the scheduled handle in state 2.
     */
    public final Object secondDisposable;

    public CombinedDisposableObserver(Observer2 upstream, Source downstream) {
        this.state = 1;
        this.upstream = upstream;
        this.downstream = downstream;
        this.disposed = new AtomicBoolean();
        this.firstDisposable = new AtomicReference<>(null);
        this.secondDisposable = new AtomicReference<>(null);
    }

    /**
     * Here secondDisposable holds the error Consumer rather than an AtomicReference, which is why
     * the state-0 branches never treat it as a reference.
     */
    public CombinedDisposableObserver(Consumer errorConsumer, Completer completer, Consumer nextConsumer) {
        this.state = 0;
        this.secondDisposable = errorConsumer;
        this.downstream = completer;
        this.upstream = nextConsumer;
        this.disposed = new AtomicBoolean();
        this.firstDisposable = new AtomicReference<>(null);
    }

    public CombinedDisposableObserver(Mapper upstream, Observer2 downstream) {
        this.state = 2;
        this.upstream = upstream;
        this.downstream = downstream;
        this.disposed = new AtomicBoolean();
        this.firstDisposable = new AtomicReference<>(null);
        this.secondDisposable = new AtomicReference<>(null);
    }

    @Override
    public final void dispose() {
        Disposable disposable;
        switch (this.state) {
            case 0: {
                if (this.disposed.compareAndSet(false, true)) {
                    disposable = (Disposable)this.firstDisposable.getAndSet(null);
                    if (disposable != null) {
                        disposable.dispose();
                    }
                }

                return;
            }
            case 1: {
                // Disposes the upstream handle, then the second one; the compare-and-set makes
                // repeated or concurrent dispose calls act once.
                if (this.disposed.compareAndSet(false, true)) {
                    disposable = (Disposable)this.firstDisposable.getAndSet(null);
                    if (disposable != null) {
                        disposable.dispose();
                    }

                    disposable = (Disposable)((AtomicReference)this.secondDisposable).getAndSet(null);
                    if (disposable != null) {
                        disposable.dispose();
                    }
                }

                return;
            }
            default: {
                if (this.disposed.compareAndSet(false, true)) {
                    disposable = (Disposable)this.firstDisposable.getAndSet(null);
                    if (disposable != null) {
                        disposable.dispose();
                    }

                    disposable = (Disposable)((AtomicReference)this.secondDisposable).getAndSet(null);
                    if (disposable != null) {
                        disposable.dispose();
                    }
                }
            }
        }

    }

    @Override
    public final void onSubscribe(Disposable disposable) {
        switch(this.state) {
            case 0: {
                AtomicReference<Disposable> firstDisposable = (AtomicReference)this.firstDisposable;

                // Keeps only the first disposable: if the slot is already non-null the CAS fails
                // and the loop exits with the earlier value in place, and it retries only while
                // the slot still reads null.
                do {
                    if (firstDisposable.compareAndSet(null, disposable)) {
                        break;
                    }
                } while(firstDisposable.get() == null);

                // Rechecked after storing because dispose may have run before the slot was filled
                // and found nothing; this disposes the late arrival.
                if (this.disposed.get()) {
                    Disposable current = (Disposable)firstDisposable.getAndSet(null);
                    if (current != null) {
                        current.dispose();
                    }
                }

                return;
            }
            case 1: {
                AtomicReference<Disposable> firstDisposable = (AtomicReference)this.firstDisposable;

                do {
                    if (firstDisposable.compareAndSet(null, disposable)) {
                        break;
                    }
                } while(firstDisposable.get() == null);

                // Same late-dispose recheck, also clearing the second slot; the wrapped observer
                // learns of this object only after the handle is stored, so a dispose made from
                // that call reaches it.
                if (this.disposed.get()) {
                    Disposable current = (Disposable)firstDisposable.getAndSet(null);
                    if (current != null) {
                        current.dispose();
                    }

                    current = (Disposable)((AtomicReference)this.secondDisposable).getAndSet(null);
                    if (current != null) {
                        current.dispose();
                    }
                }

                ((Observer2)this.upstream).onSubscribe(this);
                return;
            }
            default: {
                AtomicReference<Disposable> secondDisposable = (AtomicReference)this.secondDisposable;
                AtomicReference<Disposable> firstDisposable = (AtomicReference)this.firstDisposable;

                do {
                    if (firstDisposable.compareAndSet(null, disposable)) {
                        break;
                    }
                } while(firstDisposable.get() == null);

                // When already disposed, nothing is scheduled.
                if (this.disposed.get()) {
                    Disposable current = (Disposable)firstDisposable.getAndSet(null);
                    if (current != null) {
                        current.dispose();
                    }

                    current = (Disposable)secondDisposable.getAndSet(null);
                    if (current != null) {
                        current.dispose();
                    }
                } else {
                    // Otherwise passes mapper.delay and a new Supplier built from this object and
                    // the mapper to mapper.scheduler.schedule; the returned handle replaces any
                    // earlier one, which is disposed.
                    Mapper mapper = (Mapper)this.upstream;
                    Disposable previous = (Disposable)secondDisposable.getAndSet(mapper.scheduler.schedule(mapper.delay, new Supplier(this, mapper, (byte)7)));
                    if (previous != null) {
                        previous.dispose();
                    }
                }

                ((Observer2)this.downstream).onSubscribe(this);
                return;
            }
        }
    }

    @Override
    public final void onSuccess(Object value) {
        Object destination;
        switch(this.state) {
            case 1: {
                // The first success closes this observer, stores a Subject over the source in the
                // second slot, and subscribes a PairHolder built from that Subject and the
                // original observer to the mapped Single.
                if (this.disposed.compareAndSet(false, true)) {
                    Source source = (Source)this.downstream;
                    Subject subject = new Subject(source);
                    ((AtomicReference)this.secondDisposable).set(subject);
                    Observer2 original = (Observer2)this.upstream;
                    PairHolder pair = new PairHolder(subject, original, (byte)10);
                    AtomicBoolean subjectDisposed = subject.disposed;
                    if (!subjectDisposed.get()) {
                        try {
                            // A throwing mapper is captured as an ErrorNotification instead of
                            // escaping, so it is reported through pair.onError below.
                            destination = (Single)source.mapper.apply(value);
                        } catch (Throwable throwable) {
                            destination = new ErrorNotification(throwable);
                        }

                        // Each step rechecks the Subject's disposed flag, so nothing is subscribed
                        // or reported once the Subject is disposed.
                        if (!(destination instanceof ErrorNotification)) {
                            if (!subjectDisposed.get()) {
                                ((Single)destination).subscribe(pair);
                            }
                        }

                        Throwable error = ErrorUtils.exceptionOrNull(destination);
                        if (error != null) {
                            if (!subjectDisposed.get()) {
                                pair.onError(error);
                            }
                        }
                    }

                }
                return;
            }
            default: {
                if (this.disposed.compareAndSet(false, true)) {
                    // Disposes the pending second handle before forwarding the value downstream.
                    Disposable pending = (Disposable)((AtomicReference)this.secondDisposable).getAndSet(null);
                    if (pending != null) {
                        pending.dispose();
                    }

                    ((Observer2)this.downstream).onSuccess(value);
                }

                return;
            }
        }
    }

    @Override
    public final void onComplete() {
        // Reads downstream as a Completer, which only the state-0 constructor stores there, so
        // this signal belongs to the state-0 form.
        if (this.disposed.compareAndSet(false, true)) {
            ((Completer)this.downstream).complete();
        }

    }

    @Override
    public final void onError(Throwable error) {
        switch (this.state) {
            case 0: {
                // Passes the error, at most once, to the error Consumer kept in secondDisposable.
                if (this.disposed.compareAndSet(false, true)) {
                    ((Consumer)this.secondDisposable).accept(error);
                }

                return;
            }
            case 1: {
                // A null error throws NullPointerException before the gate is touched, so the
                // observer stays open.
                Objects.requireNonNull(error);
                if (this.disposed.compareAndSet(false, true)) {
                    ((Observer2)this.upstream).onError(error);
                }

                return;
            }
            default: {
                Objects.requireNonNull(error);
                if (this.disposed.compareAndSet(false, true)) {
                    // Disposes the pending scheduled handle before forwarding the error
                    // downstream.
                    Disposable pending = (Disposable)((AtomicReference)this.secondDisposable).getAndSet(null);
                    if (pending != null) {
                        pending.dispose();
                    }

                    ((Observer2)this.downstream).onError(error);
                }

            }
        }
    }

    @Override
    public final void onNext(Object value) {
        // Not a compare-and-set: values keep passing to the Consumer in upstream until a terminal
        // call or dispose sets the flag.
        if (!this.disposed.get()) {
            ((Consumer)this.upstream).accept(value);
        }

    }
}
