// Stand-in for kotlinx.coroutines' CoroutineScope: h() is its context.
package wa;

import ga.f_2;

public interface a0_2 {
    f_2 h();
}
