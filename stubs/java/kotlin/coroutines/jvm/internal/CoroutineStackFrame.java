// Stand-in for Kotlin's CoroutineStackFrame: a frame of a suspended call.
package kotlin.coroutines.jvm.internal;

/**
 * Kotlin's has getCallerFrame() and getStackTraceElement().
 */
public interface CoroutineStackFrame {
}
