// Stand-in for Kotlin's EmptyCoroutineContext: y, the context with no elements.
package ga;

public final class g implements f_2 {
    public static final g y = new g();

    private g() {
    }

    @Override
    public <E extends Element> E c(Key<E> key) {
        return null;
    }

    @Override
    public <R> R F(R initial, na.p operation) {
        return initial;
    }

    @Override
    public f_2 minusKey(Key<?> key) {
        return this;
    }

    @Override
    public f_2 o(f_2 other) {
        return other;
    }
}
