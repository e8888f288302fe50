// Stand-in for Kotlin's coroutine intrinsics: createCoroutineUnintercepted() makes the continuation
// that starts a coroutine's block, and intercepted() wraps a continuation in the interceptor of its
// context.
package kotlin.coroutines.intrinsics;

import kotlin.Result;
import kotlin.ResultKt;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.ContinuationInterceptor;
import kotlin.coroutines.CoroutineContext;
import kotlin.jvm.functions.Function2;

public final class IntrinsicsKt {
    private IntrinsicsKt() {
    }

    /** Resumed, runs block(receiver, completion) and completes completion unless it suspends. */
    public static Continuation createCoroutineUnintercepted(
            Continuation completion, Object receiver, Function2 block) {
        return new Continuation() {
            @Override
            public CoroutineContext getContext() {
                return completion.getContext();
            }

            @Override
            public void resumeWith(Object result) {
                if (result instanceof Result.Failure) {
                    completion.resumeWith(result);
                    return;
                }
                Object outcome;
                try {
                    outcome = block.invoke(receiver, completion);
                } catch (Throwable thrown) {
                    outcome = ResultKt.createFailure(thrown);
                }
                if (outcome != CoroutineSingletons.COROUTINE_SUSPENDED) {
                    completion.resumeWith(outcome);
                }
            }
        };
    }

    public static Continuation intercepted(Continuation continuation) {
        // Kotlin intercepts only its own ContinuationImpl and caches the result, but this
        // intercepts any continuation, and does so afresh on every call.
        ContinuationInterceptor interceptor = continuation.getContext().get(ContinuationInterceptor.Key);
        return interceptor == null ? continuation : interceptor.interceptContinuation(continuation);
    }
}
