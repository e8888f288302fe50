// Stand-in for Kotlin's Continuation: resumeWith() resumes it with a value, or with a failure as a
// Result.Failure (a coroutine resumes its caller with its final state, a CompletedExceptionally).
package kotlin.coroutines;

/**
 * Not generic here, unlike Kotlin's Continuation<T>.
 */
public interface Continuation {
    CoroutineContext getContext();

    void resumeWith(Object result);
}
