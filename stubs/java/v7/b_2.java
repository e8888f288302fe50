// Stand-in for Guava's ListenableFuture: a future that others can wait on or be called back by.
package v7;

import java.util.concurrent.CompletableFuture;

public class b_2<V> extends CompletableFuture<V> {
}
