// Stand-in for kotlinx.coroutines' DispatchedCoroutine: the block runs on another dispatcher.
// Its decision, through DECISION, is 0 while undecided, 1 once the caller has suspended and 2 once
// the block has ended first; only after a suspension is the caller resumed, through its own
// dispatcher.
package kotlinx.coroutines;

import java.util.concurrent.atomic.AtomicIntegerFieldUpdater;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.CoroutineContext;
import kotlin.coroutines.intrinsics.IntrinsicsKt;
import kotlinx.coroutines.internal.ScopeCoroutine;

public class DispatchedCoroutine extends ScopeCoroutine {
    public static final AtomicIntegerFieldUpdater<DispatchedCoroutine> DECISION =
            AtomicIntegerFieldUpdater.newUpdater(DispatchedCoroutine.class, "decision");

    volatile int decision;

    public DispatchedCoroutine(Continuation uCont, CoroutineContext context) {
        super(uCont, context);
    }

    @Override
    protected void afterResume(Object finalState) {
        while (true) {
            int current = DECISION.get(this);
            if (current == 1) {
                // The final state goes to uCont as it is, a CompletedExceptionally included, while
                // kotlinx.coroutines first turns that into a failed Result and resumes
                // cancellably.
                IntrinsicsKt.intercepted(uCont).resumeWith(finalState);
                return;
            }
            if (current == 2) {
                throw new IllegalStateException("Already resumed");
            }
            if (DECISION.compareAndSet(this, 0, 2)) {
                return;
            }
        }
    }
}
