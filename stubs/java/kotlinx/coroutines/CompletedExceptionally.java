// Stand-in for kotlinx.coroutines' CompletedExceptionally: a failure, as a coroutine's final state
// and as the value a continuation is resumed with.
package kotlinx.coroutines;

public class CompletedExceptionally {
    public final Throwable cause;
    /**
     * Final here, while kotlinx.coroutines lets handled be set later.
     */
    public final boolean handled;

    public CompletedExceptionally(Throwable cause, boolean handled) {
        this.cause = cause;
        this.handled = handled;
    }
}
