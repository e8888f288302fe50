// Stand-in for kotlinx.coroutines' Dispatchers: Default is the default dispatcher, a pool of
// daemon threads from the JDK.
package kotlinx.coroutines;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import kotlin.coroutines.CoroutineContext;

public final class Dispatchers {
    public static final CoroutineDispatcher Default = new CoroutineDispatcher() {
        private final ExecutorService pool = Executors.newFixedThreadPool(
                Math.max(2, Runtime.getRuntime().availableProcessors()), task -> {
                    // Every worker gets this same name, where kotlinx.coroutines numbers them, and
                    // Default is the only dispatcher here.
                    Thread thread = new Thread(task, "DefaultDispatcher-worker");
                    thread.setDaemon(true);
                    return thread;
                });

        @Override
        public void dispatch(CoroutineContext context, Runnable block) {
            pool.execute(block);
        }
    };

    private Dispatchers() {
    }
}
