// Stand-in for Kotlin's Function2: k() invokes the function with two arguments.
package na;

public interface p {
    Object k(Object first, Object second);
}
