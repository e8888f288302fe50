// Stand-in for kotlinx.coroutines' CompletedExceptionally: a failure, as a coroutine's final state
// and as the value a continuation is resumed with.
package wa;

public class q_2 {
    public final Throwable a;
    public final boolean handled;

    public q_2(Throwable a, boolean handled) {
        this.a = a;
        this.handled = handled;
    }
}
