// Stand-in for kotlinx.coroutines' ContextScope: a scope over a given context.
package bb;

import ga.f_2;
import wa.a0_2;

public class e_2 implements a0_2 {
    private final f_2 context;

    public e_2(f_2 context) {
        this.context = context;
    }

    @Override
    public f_2 h() {
        return context;
    }
}
