// Stand-in for Kotlin's CoroutineContext: a set of elements, one per key. get() gets the element of
// a key, plus() adds another context's elements over these, fold() folds over the elements.
package kotlin.coroutines;

import kotlin.jvm.functions.Function2;

public interface CoroutineContext {
    interface Key<E extends Element> {
    }

    /** A context of one element. */
    interface Element extends CoroutineContext {
        Key<?> getKey();

        @Override
        @SuppressWarnings("unchecked")
        default <E extends Element> E get(Key<E> key) {
            return getKey() == key ? (E) this : null;
        }

        @Override
        @SuppressWarnings("unchecked")
        default <R> R fold(R initial, Function2 operation) {
            return (R) operation.invoke(initial, this);
        }

        @Override
        default CoroutineContext minusKey(Key<?> key) {
            return getKey() == key ? EmptyCoroutineContext.INSTANCE : this;
        }
    }

    <E extends Element> E get(Key<E> key);

    <R> R fold(R initial, Function2 operation);

    CoroutineContext minusKey(Key<?> key);

    /** This context with the other's elements added, each replacing the one of its key. */
    default CoroutineContext plus(CoroutineContext other) {
        if (other == EmptyCoroutineContext.INSTANCE) {
            return this;
        }
        // Kotlin's plus moves any ContinuationInterceptor to the end of the combined context, but
        // this keeps the elements in fold order.
        return other.fold(this, (accumulated, element) -> {
            Element added = (Element) element;
            CoroutineContext rest = ((CoroutineContext) accumulated).minusKey(added.getKey());
            return rest == EmptyCoroutineContext.INSTANCE ? added : new CombinedContext(rest, added);
        });
    }
}
