// Part of the coroutine stand-in: a coroutine is the job in its own context and the continuation
// that its block completes. Its state is ACTIVE until then, and then the block's value or a q_2.
package wa;

import java.util.concurrent.CancellationException;

import ga.f_2;

public abstract class Coroutine implements ia.c_2, a1_2, a0_2 {
    private static final Object ACTIVE = new Object();

    public final f_2 context;
    private volatile Object state = ACTIVE;

    /** This runtime starts every coroutine at once, so active is always true. */
    protected Coroutine(f_2 parentContext, boolean active) {
        context = parentContext.o(this);
    }

    @Override
    public f_2 getContext() {
        return context;
    }

    @Override
    public f_2 h() {
        return context;
    }

    @Override
    public boolean a() {
        return state == ACTIVE;
    }

    @Override
    public CancellationException n() {
        Object current = state;
        if (current == ACTIVE) {
            throw new IllegalStateException("Job is still active");
        }
        CancellationException exception = new CancellationException(
                current instanceof q_2 ? "Job was cancelled" : "Job has completed normally");
        if (current instanceof q_2) {
            exception.initCause(((q_2) current).a);
        }
        return exception;
    }

    public Object Q() {
        return state;
    }

    /** Completes the coroutine with the result, a value or a q_2, and returns its final state. */
    public Object W(Object result) {
        synchronized (this) {
            if (state != ACTIVE) {
                throw new IllegalStateException("Job " + this + " is already complete");
            }
            state = result;
            notifyAll();
        }
        return result;
    }

    @Override
    public void g(Object result) {
        afterResume(W(result));
    }

    /** Called when the block has resumed this coroutine after suspending. */
    protected void afterResume(Object finalState) {
    }

    /** Starts the block with this coroutine as its completion, through the context's dispatcher. */
    public void i0(int start, Object receiver, na.p block) {
        com.onesignal.j3_2.k(b0.a_2.g(b0.a_2.b(this, receiver, block)), ea.g.a, null);
    }

    /** Waits for the coroutine to end and gives its value, or throws its failure. */
    public Object await() throws Throwable {
        synchronized (this) {
            while (state == ACTIVE) {
                wait();
            }
        }
        if (state instanceof q_2) {
            throw ((q_2) state).a;
        }
        return state;
    }
}
