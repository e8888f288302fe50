// Stand-in for Kotlin's EmptyCoroutineContext: INSTANCE, the context with no elements.
package kotlin.coroutines;

import kotlin.jvm.functions.Function2;

/**
 * toString() here is Object's, unlike Kotlin's, which gives "EmptyCoroutineContext".
 */
public final class EmptyCoroutineContext implements CoroutineContext {
    public static final EmptyCoroutineContext INSTANCE = new EmptyCoroutineContext();

    private EmptyCoroutineContext() {
    }

    @Override
    public <E extends Element> E get(Key<E> key) {
        return null;
    }

    @Override
    public <R> R fold(R initial, Function2 operation) {
        return initial;
    }

    @Override
    public CoroutineContext minusKey(Key<?> key) {
        return this;
    }

    @Override
    public CoroutineContext plus(CoroutineContext other) {
        return other;
    }
}
