// Stand-in for Kotlin's ContinuationInterceptor: the context element, under Key, that wraps
// continuations, as a dispatcher does to resume them on its threads.
package kotlin.coroutines;

public interface ContinuationInterceptor extends CoroutineContext.Element {
    final class Key implements CoroutineContext.Key<ContinuationInterceptor> {
        private Key() {
        }
    }

    Key Key = new Key();

    /**
     * Kotlin's interceptor also declares releaseInterceptedContinuation, absent here.
     */
    Continuation interceptContinuation(Continuation continuation);

    @Override
    default CoroutineContext.Key<?> getKey() {
        return Key;
    }
}
