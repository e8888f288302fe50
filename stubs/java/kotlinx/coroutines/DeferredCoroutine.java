// Stand-in for kotlinx.coroutines' DeferredCoroutine: a coroutine whose value is awaited.
package kotlinx.coroutines;

import kotlin.coroutines.CoroutineContext;

/**
 * Not a Deferred here, unlike kotlinx.coroutines.
 */
public class DeferredCoroutine extends AbstractCoroutine {
    public DeferredCoroutine(CoroutineContext parentContext, boolean active) {
        super(parentContext, active);
    }
}
