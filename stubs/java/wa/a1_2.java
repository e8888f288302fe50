// Stand-in for kotlinx.coroutines' Job, the context element under key b_2.y: a() tells whether it
// is active, n() gives the cancellation of one that is not.
package wa;

import java.util.concurrent.CancellationException;

import ga.f_2;

public interface a1_2 extends f_2.Element {
    final class b_2 implements f_2.Key<a1_2> {
        public static final b_2 y = new b_2();

        private b_2() {
        }
    }

    boolean a();

    CancellationException n();

    @Override
    default f_2.Key<?> getKey() {
        return b_2.y;
    }
}
