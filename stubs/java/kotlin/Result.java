// Stand-in for Kotlin's Result: Failure is the failure that a continuation is resumed with,
// holding its exception.
package kotlin;

public final class Result {
    private Result() {
    }

    public static final class Failure {
        public final Throwable exception;

        Failure(Throwable exception) {
            this.exception = exception;
        }
    }
}
