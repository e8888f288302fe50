// Stand-in for Kotlin's CoroutineSingletons: the value a suspending call returns when it suspends.
package ha;

public enum a_2 {
    COROUTINE_SUSPENDED
}
