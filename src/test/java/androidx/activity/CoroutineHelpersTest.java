/*
 * Tests the async, launch, withContextBlock and checkFrameNotNull helpers of MediaParsingUtils
 * from Java against kotlinx.coroutines. A ThreadLocal-backed context element shows which context
 * each block ran with, and a single named executor thread tells dispatched blocks from inline
 * ones. A waiting dispatcher makes dispatched work finish before the call returns, so results can
 * be checked at once. A queueing dispatcher holds work back to show suspension and a later resume.
 * Each test builds its own scopes and callers, and the executor is stopped after every test.
 */
package androidx.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CancellationException;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.atomic.AtomicReference;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.CoroutineContext;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.CoroutineStackFrame;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineDispatcher;
import kotlinx.coroutines.DeferredCoroutine;
import kotlinx.coroutines.StandaloneCoroutine;
import kotlinx.coroutines.ThreadContextElement;
import kotlinx.coroutines.internal.ContextScope;

/** Runs in the app's host, Robolectric, whose sandbox loads kotlin.* from outside it. */
@RunWith(RobolectricTestRunner.class)
public class CoroutineHelpersTest {
    /**
     * Read inside blocks to see which LocalElement, if any, was applied on the running thread.
     */
    static final ThreadLocal<String> LOCAL = new ThreadLocal<>();

    /** Sets LOCAL to its value on the thread that runs a coroutine of its context. */
    static final class LocalElement implements ThreadContextElement {
        /**
         * Compared by identity, so this key finds only LocalElement entries in a context.
         */
        static final CoroutineContext.Key<LocalElement> KEY = new CoroutineContext.Key<LocalElement>() {
        };
        final String value;

        LocalElement(String value) {
            this.value = value;
        }

        @Override
        public CoroutineContext.Key<?> getKey() {
            return KEY;
        }

        @Override
        public Object updateThreadContext(CoroutineContext context) {
            // Returns the previous value, which the coroutine machinery hands back to
            // restoreThreadContext, so a null before gives null after.
            String old = LOCAL.get();
            LOCAL.set(value);
            return old;
        }

        @Override
        public void restoreThreadContext(CoroutineContext context, Object oldState) {
            LOCAL.set((String) oldState);
        }
    }

    /** The suspended caller: keeps what it is resumed with. */
    static final class Caller implements Continuation {
        final CoroutineContext context;
        /**
         * Stays null until resumeWith is called, which shows whether the caller has been resumed
         * yet.
         */
        final AtomicReference<Object> resumedWith = new AtomicReference<>();

        Caller(CoroutineContext context) {
            this.context = context;
        }

        @Override
        public CoroutineContext getContext() {
            return context;
        }

        @Override
        public void resumeWith(Object result) {
            resumedWith.set(result);
        }
    }

    /**
     * One thread with a fixed name, so a block's thread name shows whether it was dispatched here.
     */
    private final ExecutorService executor = Executors.newSingleThreadExecutor(task -> new Thread(task, "other-dispatcher"));

    /** Runs each block on its own thread and waits for it. */
    private final CoroutineDispatcher waitingDispatcher = new CoroutineDispatcher() {
        @Override
        public void dispatch(CoroutineContext context, Runnable block) {
            try {
                // get blocks until the block has run, so work sent through this dispatcher
                // finishes before dispatch returns; a failure of submit or get becomes
                // IllegalStateException.
                executor.submit(block).get();
            } catch (InterruptedException | ExecutionException e) {
                throw new IllegalStateException(e);
            }
        }
    };

    @After
    public void stopExecutor() {
        // JUnit makes a new test instance, and with it a new executor, for each test, so each
        // test's thread is stopped here.
        executor.shutdownNow();
    }

    @Test
    public void coroutinesStartAtOnceOnTheScopesOrTheDefaultDispatcher() throws Throwable {
        LocalElement element = new LocalElement("scope");
        List<Object> seen = new ArrayList<>();
        // Records the receiver, the continuation, the LocalElement in the continuation's context
        // and the name of the running thread.
        Function2 block = (receiver, continuation) -> {
            seen.add(receiver);
            seen.add(continuation);
            seen.add(((Continuation) continuation).getContext().get(LocalElement.KEY));
            seen.add(Thread.currentThread().getName());
            return "value";
        };

        DeferredCoroutine deferred = MediaParsingUtils.async(new ContextScope(element), block);
        assertEquals("value", deferred.await());
        // Receiver and continuation are both the returned coroutine, and the scope's element is in
        // its context; with no dispatcher in the scope, the block ran on a thread named
        // DefaultDispatcher-worker.
        assertEquals(List.of(deferred, deferred, element, "DefaultDispatcher-worker"), seen);

        seen.clear();
        StandaloneCoroutine launched = MediaParsingUtils.launch(new ContextScope(element.plus(waitingDispatcher)), block);
        assertEquals("value", launched.await());
        // With the waiting dispatcher in the scope, the block ran on the executor thread, and
        // launched is no longer active once it is done.
        assertEquals(List.of(launched, launched, element, "other-dispatcher"), seen);
        assertFalse(launched.isActive());

        // await rethrows the block's own exception object, not a wrapper.
        IllegalStateException failure = new IllegalStateException("upload chunk 3 lost");
        assertSame(failure, assertThrows(IllegalStateException.class, () -> MediaParsingUtils.async(new ContextScope(EmptyCoroutineContext.INSTANCE),
                (receiver, continuation) -> {
                    throw failure;
                }).await()));
    }

    @Test
    public void withContextRunsInlineOrOnAnotherDispatcher() {
        String caller = Thread.currentThread().getName();
        Function2 threadName = (receiver, continuation) -> Thread.currentThread().getName();
        // An empty context runs the block at once on the calling thread. A dispatcher moves it to
        // that dispatcher's thread, and since the waiting dispatcher blocks until the work is
        // done, the value still comes back directly.
        assertEquals(caller, MediaParsingUtils.withContextBlock(new Caller(EmptyCoroutineContext.INSTANCE), EmptyCoroutineContext.INSTANCE, threadName));
        assertEquals("other-dispatcher", MediaParsingUtils.withContextBlock(new Caller(EmptyCoroutineContext.INSTANCE), waitingDispatcher, threadName));

        List<Runnable> queued = new ArrayList<>();
        CoroutineDispatcher queueing = new CoroutineDispatcher() {
            @Override
            public void dispatch(CoroutineContext context, Runnable block) {
                queued.add(block);
            }
        };
        // This dispatcher only queues blocks, so the call returns COROUTINE_SUSPENDED, and the
        // caller is resumed with "later" only when the test runs the queued block.
        Caller suspended = new Caller(EmptyCoroutineContext.INSTANCE);
        assertSame(CoroutineSingletons.COROUTINE_SUSPENDED, MediaParsingUtils.withContextBlock(suspended, queueing, (receiver, continuation) -> "later"));
        assertNull(suspended.resumedWith.get());
        queued.remove(0).run();
        assertEquals("later", suspended.resumedWith.get());
    }

    @Test
    public void addedElementIsSetOnTheThreadAndRestoredEvenWhenTheBlockThrows() {
        // Set on the test thread so the restore after each call can be checked.
        LOCAL.set("before");
        // The element is applied to the thread while the block runs, and the old value is put back
        // after it.
        assertEquals("inside", MediaParsingUtils.withContextBlock(new Caller(EmptyCoroutineContext.INSTANCE), new LocalElement("inside"),
                (receiver, continuation) -> LOCAL.get()));
        assertEquals("before", LOCAL.get());

        IllegalStateException failure = new IllegalStateException("block failed");
        assertSame(failure, assertThrows(IllegalStateException.class, () -> MediaParsingUtils.withContextBlock(
                new Caller(EmptyCoroutineContext.INSTANCE), new LocalElement("inside"), (receiver, continuation) -> {
                    throw failure;
                })));
        // Restored also when the block throws; an exception from a block run on another dispatcher
        // reaches the caller as the same object.
        assertEquals("before", LOCAL.get());
        assertSame(failure, assertThrows(IllegalStateException.class, () -> MediaParsingUtils.withContextBlock(
                new Caller(EmptyCoroutineContext.INSTANCE), waitingDispatcher, (receiver, continuation) -> {
                    throw failure;
                })));
    }

    @Test
    public void inactiveJobStopsTheBlockBeforeItRunsAndFramesMustNotBeNull() {
        // Completed by resumeWith, so the job is no longer active; it serves as the context of the
        // caller below.
        StandaloneCoroutine finished = new StandaloneCoroutine(EmptyCoroutineContext.INSTANCE, true);
        finished.resumeWith("done");
        List<String> ran = new ArrayList<>();
        // The caller's job is inactive, so CancellationException is thrown and the block never
        // runs.
        assertThrows(CancellationException.class, () -> MediaParsingUtils.withContextBlock(new Caller(finished), EmptyCoroutineContext.INSTANCE,
                (receiver, continuation) -> ran.add("ran")));
        assertTrue(ran.isEmpty());

        // A null frame throws NullPointerException; any non-null frame passes.
        assertThrows(NullPointerException.class, () -> MediaParsingUtils.checkFrameNotNull(null));
        MediaParsingUtils.checkFrameNotNull(new CoroutineStackFrame() {
        });
    }
}
