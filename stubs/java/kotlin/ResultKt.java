// Stand-in for Kotlin's createFailure: the value a continuation is resumed with on a failure.
package kotlin;

public final class ResultKt {
    private ResultKt() {
    }

    public static Object createFailure(Throwable exception) {
        return new Result.Failure(exception);
    }
}
