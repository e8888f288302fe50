// Stand-in for kotlinx.coroutines' ScopeCoroutine: runs a block for a suspended caller, whose
// continuation is resumed with the block's outcome when the block ends after suspending.
package kotlinx.coroutines.internal;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.CoroutineContext;
import kotlinx.coroutines.AbstractCoroutine;

public class ScopeCoroutine extends AbstractCoroutine {
    public final Continuation uCont;

    public ScopeCoroutine(Continuation uCont, CoroutineContext context) {
        super(context, true);
        this.uCont = uCont;
    }

    @Override
    protected void afterResume(Object finalState) {
        // Passed as is, while kotlinx.coroutines first turns a CompletedExceptionally into a
        // failed Result.
        uCont.resumeWith(finalState);
    }
}
