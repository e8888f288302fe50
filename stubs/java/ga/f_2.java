// Stand-in for Kotlin's CoroutineContext: a set of elements, one per key. c() gets the element of a
// key, o() adds another context's elements over these, F() folds over the elements.
package ga;

public interface f_2 {
    interface Key<E extends Element> {
    }

    /** A context of one element. */
    interface Element extends f_2 {
        Key<?> getKey();

        @Override
        @SuppressWarnings("unchecked")
        default <E extends Element> E c(Key<E> key) {
            return getKey() == key ? (E) this : null;
        }

        @Override
        @SuppressWarnings("unchecked")
        default <R> R F(R initial, na.p operation) {
            return (R) operation.k(initial, this);
        }

        @Override
        default f_2 minusKey(Key<?> key) {
            return getKey() == key ? g.y : this;
        }
    }

    <E extends Element> E c(Key<E> key);

    <R> R F(R initial, na.p operation);

    f_2 minusKey(Key<?> key);

    /** This context with the other's elements added, each replacing the one of its key. */
    default f_2 o(f_2 other) {
        if (other == g.y) {
            return this;
        }
        return other.F(this, (accumulated, element) -> {
            f_2 rest = ((f_2) accumulated).minusKey(((Element) element).getKey());
            return rest == g.y ? element : new CombinedContext(rest, (Element) element);
        });
    }
}
