// Stand-in for kotlinx.coroutines' Dispatchers: a is the default dispatcher, a pool of daemon
// threads from the JDK.
package wa;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import ga.f_2;

public final class m0_2 {
    public static final cb.c_2 a = new cb.c_2() {
        private final ExecutorService pool = Executors.newFixedThreadPool(
                Math.max(2, Runtime.getRuntime().availableProcessors()), task -> {
                    Thread thread = new Thread(task, "DefaultDispatcher-worker");
                    thread.setDaemon(true);
                    return thread;
                });

        @Override
        public void dispatch(f_2 context, Runnable block) {
            pool.execute(block);
        }
    };

    private m0_2() {
    }
}
