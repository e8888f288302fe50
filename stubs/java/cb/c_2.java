// Stand-in for kotlinx.coroutines' CoroutineDispatcher: resumes the continuations it intercepts by
// handing them to dispatch().
package cb;

import ga.f_2;

public abstract class c_2 implements ga.e_2 {
    public abstract void dispatch(f_2 context, Runnable block);

    @Override
    public ia.c_2 interceptContinuation(ia.c_2 continuation) {
        return new ia.c_2() {
            @Override
            public f_2 getContext() {
                return continuation.getContext();
            }

            @Override
            public void g(Object result) {
                dispatch(continuation.getContext(), () -> continuation.g(result));
            }
        };
    }
}
