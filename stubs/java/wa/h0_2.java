// Stand-in for kotlinx.coroutines' DeferredCoroutine: a coroutine whose value is awaited.
package wa;

import ga.f_2;

public class h0_2 extends Coroutine {
    public h0_2(f_2 parentContext, boolean active) {
        super(parentContext, active);
    }
}
