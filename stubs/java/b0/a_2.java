// Stand-in for library helpers. j() registers a class with the library and needs nothing here.
// b() makes the continuation that starts a coroutine's block, and g() wraps a continuation in the
// interceptor of its context, as Kotlin's createCoroutineUnintercepted and intercepted do.
package b0;

import ga.f_2;

public final class a_2 {
    private a_2() {
    }

    public static void j(Class<?> type) {
    }

    /** Resumed, runs block(receiver, completion) and completes completion unless it suspends. */
    public static ia.c_2 b(ia.c_2 completion, Object receiver, na.p block) {
        return new ia.c_2() {
            @Override
            public f_2 getContext() {
                return completion.getContext();
            }

            @Override
            public void g(Object result) {
                if (result instanceof wa.q_2) {
                    completion.g(result);
                    return;
                }
                Object outcome;
                try {
                    outcome = block.k(receiver, completion);
                } catch (Throwable thrown) {
                    outcome = new wa.q_2(thrown, false);
                }
                if (outcome != ha.a_2.COROUTINE_SUSPENDED) {
                    completion.g(outcome);
                }
            }
        };
    }

    public static ia.c_2 g(ia.c_2 continuation) {
        ga.e_2 interceptor = continuation.getContext().c(ga.e_2.a_2.y);
        return interceptor == null ? continuation : interceptor.interceptContinuation(continuation);
    }
}
