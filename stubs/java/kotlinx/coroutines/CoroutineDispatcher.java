// Stand-in for kotlinx.coroutines' CoroutineDispatcher: resumes the continuations it intercepts by
// handing them to dispatch().
package kotlinx.coroutines;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.ContinuationInterceptor;
import kotlin.coroutines.CoroutineContext;

public abstract class CoroutineDispatcher implements ContinuationInterceptor {
    public abstract void dispatch(CoroutineContext context, Runnable block);

    @Override
    public Continuation interceptContinuation(Continuation continuation) {
        return new Continuation() {
            @Override
            public CoroutineContext getContext() {
                return continuation.getContext();
            }

            @Override
            public void resumeWith(Object result) {
                // Always dispatches, while kotlinx.coroutines first asks isDispatchNeeded() and
                // may resume in place.
                dispatch(continuation.getContext(), () -> continuation.resumeWith(result));
            }
        };
    }
}
