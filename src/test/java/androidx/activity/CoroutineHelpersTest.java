package androidx.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import org.junit.After;
import org.junit.Test;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CancellationException;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.atomic.AtomicReference;

import ga.f_2;
import wa.h0_2;
import wa.m1_2;

public class CoroutineHelpersTest {
    static final ThreadLocal<String> LOCAL = new ThreadLocal<>();

    /** Sets LOCAL to its value on the thread that runs a coroutine of its context. */
    static final class LocalElement implements bb.ThreadContextElement {
        static final f_2.Key<LocalElement> KEY = new f_2.Key<LocalElement>() {
        };
        final String value;

        LocalElement(String value) {
            this.value = value;
        }

        @Override
        public f_2.Key<?> getKey() {
            return KEY;
        }

        @Override
        public Object updateThreadContext(f_2 context) {
            String old = LOCAL.get();
            LOCAL.set(value);
            return old;
        }

        @Override
        public void restoreThreadContext(f_2 context, Object oldState) {
            LOCAL.set((String) oldState);
        }
    }

    /** The suspended caller: keeps what it is resumed with. */
    static final class Caller implements ia.c_2 {
        final f_2 context;
        final AtomicReference<Object> resumedWith = new AtomicReference<>();

        Caller(f_2 context) {
            this.context = context;
        }

        @Override
        public f_2 getContext() {
            return context;
        }

        @Override
        public void g(Object result) {
            resumedWith.set(result);
        }
    }

    private final ExecutorService executor = Executors.newSingleThreadExecutor(task -> new Thread(task, "other-dispatcher"));

    /** Runs each block on its own thread and waits for it. */
    private final cb.c_2 waitingDispatcher = new cb.c_2() {
        @Override
        public void dispatch(f_2 context, Runnable block) {
            try {
                executor.submit(block).get();
            } catch (InterruptedException | ExecutionException e) {
                throw new IllegalStateException(e);
            }
        }
    };

    @After
    public void stopExecutor() {
        executor.shutdownNow();
    }

    @Test
    public void coroutinesStartAtOnceOnTheScopesOrTheDefaultDispatcher() throws Throwable {
        LocalElement element = new LocalElement("scope");
        List<Object> seen = new ArrayList<>();
        na.p block = (receiver, continuation) -> {
            seen.add(receiver);
            seen.add(continuation);
            seen.add(((ia.c_2) continuation).getContext().c(LocalElement.KEY));
            seen.add(Thread.currentThread().getName());
            return "value";
        };

        h0_2 deferred = MediaParsingUtils.createCoroutine(new bb.e_2(element), block);
        assertEquals("value", deferred.await());
        assertEquals(List.of(deferred, deferred, element, "DefaultDispatcher-worker"), seen);

        seen.clear();
        m1_2 launched = MediaParsingUtils.createScopedCoroutine(new bb.e_2(element.o(waitingDispatcher)), block);
        assertEquals("value", launched.await());
        assertEquals(List.of(launched, launched, element, "other-dispatcher"), seen);
        assertFalse(launched.a());
    }

    @Test
    public void withContextRunsInlineOrOnAnotherDispatcher() {
        String caller = Thread.currentThread().getName();
        na.p threadName = (receiver, continuation) -> Thread.currentThread().getName();
        assertEquals(caller, MediaParsingUtils.withContextBlock(new Caller(ga.g.y), ga.g.y, threadName));
        assertEquals("other-dispatcher", MediaParsingUtils.withContextBlock(new Caller(ga.g.y), waitingDispatcher, threadName));

        List<Runnable> queued = new ArrayList<>();
        cb.c_2 queueing = new cb.c_2() {
            @Override
            public void dispatch(f_2 context, Runnable block) {
                queued.add(block);
            }
        };
        Caller suspended = new Caller(ga.g.y);
        assertSame(ha.a_2.COROUTINE_SUSPENDED, MediaParsingUtils.withContextBlock(suspended, queueing, (receiver, continuation) -> "later"));
        assertNull(suspended.resumedWith.get());
        queued.remove(0).run();
        assertEquals("later", suspended.resumedWith.get());
    }

    @Test
    public void addedElementIsSetOnTheThreadAndRestoredEvenWhenTheBlockThrows() {
        LOCAL.set("before");
        assertEquals("inside", MediaParsingUtils.withContextBlock(new Caller(ga.g.y), new LocalElement("inside"),
                (receiver, continuation) -> LOCAL.get()));
        assertEquals("before", LOCAL.get());

        IllegalStateException failure = new IllegalStateException("block failed");
        assertSame(failure, assertThrows(IllegalStateException.class, () -> MediaParsingUtils.withContextBlock(
                new Caller(ga.g.y), new LocalElement("inside"), (receiver, continuation) -> {
                    throw failure;
                })));
        assertEquals("before", LOCAL.get());
        assertSame(failure, assertThrows(IllegalStateException.class, () -> MediaParsingUtils.withContextBlock(
                new Caller(ga.g.y), waitingDispatcher, (receiver, continuation) -> {
                    throw failure;
                })));
    }

    @Test
    public void inactiveJobStopsTheBlockBeforeItRunsAndFramesMustNotBeNull() {
        m1_2 finished = new m1_2(ga.g.y, true);
        finished.g("done");
        List<String> ran = new ArrayList<>();
        assertThrows(CancellationException.class, () -> MediaParsingUtils.withContextBlock(new Caller(finished), ga.g.y,
                (receiver, continuation) -> ran.add("ran")));
        assertTrue(ran.isEmpty());

        assertThrows(NullPointerException.class, () -> MediaParsingUtils.checkFrameNotNull(null));
        MediaParsingUtils.checkFrameNotNull(new ga.d_2() {
        });
    }
}
