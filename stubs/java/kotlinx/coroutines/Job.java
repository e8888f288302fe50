// Stand-in for kotlinx.coroutines' Job, the context element under Key: isActive() tells whether it
// is active, getCancellationException() gives the cancellation of one that is not.
package kotlinx.coroutines;

import java.util.concurrent.CancellationException;

import kotlin.coroutines.CoroutineContext;

/**
 * Kotlin's Job also has cancel(), join(), start() and more, none of which exist here.
 */
public interface Job extends CoroutineContext.Element {
    final class Key implements CoroutineContext.Key<Job> {
        private Key() {
        }
    }

    Key Key = new Key();

    boolean isActive();

    CancellationException getCancellationException();

    @Override
    default CoroutineContext.Key<?> getKey() {
        return Key;
    }
}
