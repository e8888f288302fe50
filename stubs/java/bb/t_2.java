// Stand-in for kotlinx.coroutines' ScopeCoroutine: runs a block for a suspended caller, whose
// continuation is resumed with the block's outcome when the block ends after suspending.
package bb;

import ga.f_2;

public class t_2 extends wa.Coroutine {
    public final ia.c_2 uCont;

    public t_2(ia.c_2 uCont, f_2 context) {
        super(context, true);
        this.uCont = uCont;
    }

    @Override
    protected void afterResume(Object finalState) {
        uCont.g(finalState);
    }
}
