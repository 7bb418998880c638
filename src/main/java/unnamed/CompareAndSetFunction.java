/*
 * One-argument callback that tries to move the scheduler's state from the value currently held in
 * reference to the scheduler's nextState. Kind 0 takes an ErrorState and any other kind takes a
 * Throwable. Each kind null-checks its input and then performs the same swap.
 */
package unnamed;

import java.util.concurrent.atomic.AtomicReference;

import kotlin.Unit;
import kotlin.jvm.internal.Lambda;

import unnamed.PaySdkParts.ErrorState;
import unnamed.PaySdkParts.Scheduler;
import unnamed.PaySdkParts.SingleValue;

public final class CompareAndSetFunction extends Lambda implements Consumer {
    
    public final byte kind;

    public final Scheduler scheduler;

    public final AtomicReference reference;

    public CompareAndSetFunction(Scheduler scheduler, AtomicReference atomicReference, byte b) {
        super(1);
        this.kind = b;

        this.scheduler = scheduler;

        this.reference = atomicReference;
    }

    @Override
    public final Object invoke(Object obj) {
        switch (this.kind) {

            case 0:
                ErrorState error = (ErrorState) obj;
                error.getClass();
                AtomicReference atomicReference = this.scheduler.state;
                Object expected = this.reference.get();
                SingleValue singleValue = this.scheduler.nextState;
                // Retries only when the swap fails while state still equals expected; once another
                // writer has replaced state, the loop stops without writing.
                do {
                } while (!atomicReference.compareAndSet(expected, singleValue) && atomicReference.get() == expected);
                return Unit.INSTANCE;

            default:
                Throwable throwable = (Throwable) obj;
                throwable.getClass();
                AtomicReference atomicReference2 = this.scheduler.state;
                Object expected2 = this.reference.get();
                SingleValue singleValue2 = this.scheduler.nextState;
                // Same swap as kind 0. Example: if state already moved from expected to another
                // value, compareAndSet fails, the get check fails, and Unit is returned unchanged.
                do {
                } while (!atomicReference2.compareAndSet(expected2, singleValue2) && atomicReference2.get() == expected2);
                return Unit.INSTANCE;
        }
    }
}
