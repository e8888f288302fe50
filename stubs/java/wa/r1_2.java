// Stand-in for kotlinx.coroutines' UndispatchedCoroutine: runs a block on the caller's thread in a
// new context, A.
package wa;

import ga.f_2;

public class r1_2 extends bb.t_2 {
    public final f_2 A;

    public r1_2(ia.c_2 uCont, f_2 context) {
        super(uCont, context);
        A = this.context;
    }
}
