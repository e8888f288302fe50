// Stand-in for Kotlin's CoroutineStackFrame: a frame of a suspended call.
package ga;

public interface d_2 {
}
