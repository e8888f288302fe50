// Stand-in for kotlinx.coroutines' StandaloneCoroutine: a coroutine that is launched.
package wa;

import ga.f_2;

public class m1_2 extends Coroutine {
    public m1_2(f_2 parentContext, boolean active) {
        super(parentContext, active);
    }
}
