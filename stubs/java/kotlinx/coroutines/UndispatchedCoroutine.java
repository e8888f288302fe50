// Stand-in for kotlinx.coroutines' UndispatchedCoroutine: runs a block on the caller's thread in a
// new context.
package kotlinx.coroutines;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.CoroutineContext;
import kotlinx.coroutines.internal.ScopeCoroutine;

/**
 * afterResume is ScopeCoroutine's here, while kotlinx.coroutines also restores thread context
 * elements first.
 */
public class UndispatchedCoroutine extends ScopeCoroutine {
    public UndispatchedCoroutine(Continuation uCont, CoroutineContext context) {
        super(uCont, context);
    }
}
