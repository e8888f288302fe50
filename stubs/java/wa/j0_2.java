// Stand-in for kotlinx.coroutines' DispatchedCoroutine: the block runs on another dispatcher.
// Its decision, through C, is 0 while undecided, 1 once the caller has suspended and 2 once the
// block has ended first; only after a suspension is the caller resumed, through its own
// dispatcher.
package wa;

import java.util.concurrent.atomic.AtomicIntegerFieldUpdater;

import ga.f_2;

public class j0_2 extends bb.t_2 {
    public static final AtomicIntegerFieldUpdater<j0_2> C = AtomicIntegerFieldUpdater.newUpdater(j0_2.class, "decision");

    volatile int decision;

    public j0_2(ia.c_2 uCont, f_2 context) {
        super(uCont, context);
    }

    @Override
    protected void afterResume(Object finalState) {
        while (true) {
            int current = C.get(this);
            if (current == 1) {
                b0.a_2.g(uCont).g(finalState);
                return;
            }
            if (current == 2) {
                throw new IllegalStateException("Already resumed");
            }
            if (C.compareAndSet(this, 0, 2)) {
                return;
            }
        }
    }
}
