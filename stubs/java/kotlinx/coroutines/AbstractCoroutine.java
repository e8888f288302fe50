// Part of the coroutine stand-in: a coroutine is the job in its own context and the continuation
// that its block completes. Its state is ACTIVE until then, and then the block's value or a
// CompletedExceptionally.
package kotlinx.coroutines;

import java.util.concurrent.CancellationException;

import kotlin.Result;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.CoroutineContext;
import kotlin.coroutines.intrinsics.IntrinsicsKt;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.internal.DispatchedContinuationKt;

public abstract class AbstractCoroutine implements Continuation, Job, CoroutineScope {
    private static final Object ACTIVE = new Object();

    public final CoroutineContext context;
    private volatile Object state = ACTIVE;

    /** This runtime starts every coroutine at once, so active is always true. */
    protected AbstractCoroutine(CoroutineContext parentContext, boolean active) {
        // No link to the parent's Job is made, unlike kotlinx.coroutines, so no parent waits for
        // or cancels this coroutine.
        context = parentContext.plus(this);
    }

    @Override
    public CoroutineContext getContext() {
        return context;
    }

    @Override
    public CoroutineContext getCoroutineContext() {
        return context;
    }

    @Override
    public boolean isActive() {
        return state == ACTIVE;
    }

    @Override
    public CancellationException getCancellationException() {
        Object current = state;
        if (current == ACTIVE) {
            throw new IllegalStateException("Job is still active");
        }
        CancellationException exception = new CancellationException(
                current instanceof CompletedExceptionally ? "Job was cancelled" : "Job has completed normally");
        if (current instanceof CompletedExceptionally) {
            exception.initCause(((CompletedExceptionally) current).cause);
        }
        return exception;
    }

    public Object getState() {
        return state;
    }

    /**
     * Completes the coroutine with the result, a value or a CompletedExceptionally, and returns its
     * final state.
     */
    public Object makeCompletingOnce(Object result) {
        synchronized (this) {
            if (state != ACTIVE) {
                throw new IllegalStateException("Job " + this + " is already complete");
            }
            state = result;
            notifyAll();
        }
        return result;
    }

    /** A Result.Failure, made outside the app's class loader too, becomes a CompletedExceptionally. */
    @Override
    public void resumeWith(Object result) {
        afterResume(makeCompletingOnce(result instanceof Result.Failure
                ? new CompletedExceptionally(((Result.Failure) result).exception, false) : result));
    }

    /** Called when the block has resumed this coroutine after suspending. */
    protected void afterResume(Object finalState) {
    }

    /** Starts the block with this coroutine as its completion, through the context's dispatcher. */
    public void start(int start, Object receiver, Function2 block) {
        Continuation started = IntrinsicsKt.createCoroutineUnintercepted(this, receiver, block);
        // start is ignored and the block is always dispatched at once, while kotlinx.coroutines
        // honours its CoroutineStart mode, including lazy and undispatched starts.
        DispatchedContinuationKt.resumeCancellableWith(IntrinsicsKt.intercepted(started), Unit.INSTANCE, null);
    }

    /** Waits for the coroutine to end and gives its value, or throws its failure. */
    public Object await() throws Throwable {
        // Blocks the calling thread on this monitor, where Deferred.await in kotlinx.coroutines
        // suspends instead.
        synchronized (this) {
            while (state == ACTIVE) {
                wait();
            }
        }
        if (state instanceof CompletedExceptionally) {
            throw ((CompletedExceptionally) state).cause;
        }
        return state;
    }
}
