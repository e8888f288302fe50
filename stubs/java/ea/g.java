// Stand-in for Kotlin's Unit.
package ea;

public final class g {
    public static final g a = new g();

    private g() {
    }

    @Override
    public String toString() {
        return "Unit";
    }
}
