// Stand-in for Kotlin's CoroutineSingletons: the value a suspending call returns when it suspends.
package kotlin.coroutines.intrinsics;

/**
 * Kotlin's enum also has UNDECIDED and RESUMED.
 */
public enum CoroutineSingletons {
    COROUTINE_SUSPENDED
}
