// Stand-in for Kotlin's Function2: invoke() calls the function with two arguments.
package kotlin.jvm.functions;

/**
 * Not generic, unlike Kotlin's Function2<P1, P2, R>.
 */
public interface Function2 {
    Object invoke(Object first, Object second);
}
