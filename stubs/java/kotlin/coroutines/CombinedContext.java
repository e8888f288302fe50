// Part of the coroutine stand-in: a context of two or more elements, as a list of its left part
// and its last element.
package kotlin.coroutines;

import kotlin.jvm.functions.Function2;

/**
 * No equals or hashCode here; Kotlin's compares contexts by their elements.
 */
final class CombinedContext implements CoroutineContext {
    private final CoroutineContext left;
    private final Element element;

    CombinedContext(CoroutineContext left, Element element) {
        this.left = left;
        this.element = element;
    }

    @Override
    public <E extends Element> E get(Key<E> key) {
        E found = element.get(key);
        return found != null ? found : left.get(key);
    }

    @Override
    @SuppressWarnings("unchecked")
    public <R> R fold(R initial, Function2 operation) {
        return (R) operation.invoke(left.fold(initial, operation), element);
    }

    @Override
    public CoroutineContext minusKey(Key<?> key) {
        if (element.get(key) != null) {
            return left;
        }
        CoroutineContext newLeft = left.minusKey(key);
        if (newLeft == left) {
            return this;
        }
        return newLeft == EmptyCoroutineContext.INSTANCE ? element : new CombinedContext(newLeft, element);
    }
}
