// Part of the coroutine stand-in: a context element that sets a value on the thread that runs a
// coroutine of its context, and puts the old one back after (see ThreadContextKt).
package kotlinx.coroutines;

import kotlin.coroutines.CoroutineContext;

public interface ThreadContextElement extends CoroutineContext.Element {
    /** Sets this element's value on the current thread and returns the value it replaced. */
    Object updateThreadContext(CoroutineContext context);

    void restoreThreadContext(CoroutineContext context, Object oldState);
}
