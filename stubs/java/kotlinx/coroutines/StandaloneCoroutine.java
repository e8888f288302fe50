// Stand-in for kotlinx.coroutines' StandaloneCoroutine: a coroutine that is launched.
package kotlinx.coroutines;

import kotlin.coroutines.CoroutineContext;

/**
 * Failures only become the final state here, while kotlinx.coroutines reports them to the
 * exception handler.
 */
public class StandaloneCoroutine extends AbstractCoroutine {
    public StandaloneCoroutine(CoroutineContext parentContext, boolean active) {
        super(parentContext, active);
    }
}
