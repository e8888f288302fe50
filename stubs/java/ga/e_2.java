// Stand-in for Kotlin's ContinuationInterceptor: the context element, under key a_2.y, that wraps
// continuations, as a dispatcher does to resume them on its threads.
package ga;

public interface e_2 extends f_2.Element {
    final class a_2 implements f_2.Key<e_2> {
        public static final a_2 y = new a_2();

        private a_2() {
        }
    }

    ia.c_2 interceptContinuation(ia.c_2 continuation);

    @Override
    default f_2.Key<?> getKey() {
        return a_2.y;
    }
}
