// Part of the coroutine stand-in: a context of two or more elements, as a list of its left part
// and its last element.
package ga;

final class CombinedContext implements f_2 {
    private final f_2 left;
    private final Element element;

    CombinedContext(f_2 left, Element element) {
        this.left = left;
        this.element = element;
    }

    @Override
    public <E extends Element> E c(Key<E> key) {
        E found = element.c(key);
        return found != null ? found : left.c(key);
    }

    @Override
    @SuppressWarnings("unchecked")
    public <R> R F(R initial, na.p operation) {
        return (R) operation.k(left.F(initial, operation), element);
    }

    @Override
    public f_2 minusKey(Key<?> key) {
        if (element.c(key) != null) {
            return left;
        }
        f_2 newLeft = left.minusKey(key);
        return newLeft == left ? this : newLeft == g.y ? element : new CombinedContext(newLeft, element);
    }
}
