// Part of the coroutine stand-in: a context element that sets a value on the thread that runs a
// coroutine of its context, and puts the old one back after (see x_2).
package bb;

import ga.f_2;

public interface ThreadContextElement extends f_2.Element {
    /** Sets this element's value on the current thread and returns the value it replaced. */
    Object updateThreadContext(f_2 context);

    void restoreThreadContext(f_2 context, Object oldState);
}
