/*
 * Calls library code compiled from Kotlin the way that compiled form expects. Suspend functions
 * take a Continuation and may return COROUTINE_SUSPENDED, and default arguments go through static
 * "$default" bridges that take a bit mask. Completion captures what a suspended call resumes with,
 * and callDefault finds and invokes a bridge by name. Sequences, the session subscriber
 * repository, queue and notification defaults, and HTTP success codes are each checked separately.
 */
package app.repository;

import static org.junit.Assert.*;

import app.notifications.StoredNotification;
import app.sequences.IterableSequenceWrapper;
import app.sequences.SequenceIterable;
import app.sequences.SequenceListKt;
import app.sequences.TransformingSequence;

import com.onesignal.core.internal.operations.GroupComparisonType;
import com.onesignal.core.internal.operations.Operation;

import http.client.HttpResponse;

import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.atomic.AtomicReference;

import kotlin.collections.EmptyList;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.CoroutineContext;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.coroutines.intrinsics.IntrinsicsKt;

import kotlinx.coroutines.sync.MutexImpl;

import notifications.defaults.NotificationDefaults;
import notifications.defaults.NotificationRestoreProcessor;

import operation.OperationQueue;
import operation.OperationQueueDefaults;

import org.junit.Test;

import subscribers.SessionSubscriber;

/** Library fragments in Kotlin's compiled shapes: sequences, session repository, defaults, HTTP. */
public class KotlinShapedFragmentsTest {
    /** Completion that keeps what a suspend call resumes with. */
    static final class Completion implements Continuation<Object> {
        /**
         * Filled by resumeWith; stays null while the call is still suspended.
         */
        final AtomicReference<Object> result = new AtomicReference<>();

        @Override
        public CoroutineContext getContext() {
            // The empty context has no dispatcher, so resumption runs inline on whichever thread
            // resumes. That is why a result is already visible right after the unlock.
            return EmptyCoroutineContext.INSTANCE;
        }

        @Override
        public void resumeWith(Object value) {
            // On success Kotlin passes the bare value here, so tests compare it directly.
            result.set(value);
        }
    }

    /** Calls a Kotlin default-argument bridge as a Kotlin caller would. */
    static Object callDefault(Class<?> owner, String name, Object... args) throws Exception {
        // Bridges are static, so the invoke target is null. args lists the owner instance, the
        // real arguments, the default mask and a trailing marker argument.
        for (Method m : owner.getDeclaredMethods()) {
            if (m.getName().equals(name + "$default")) return m.invoke(null, args);
        }
        throw new AssertionError(name);
    }

    @Test
    public void mappedSequenceIsLazyAndListsOnce() {
        List<Integer> calls = new ArrayList<>();
        TransformingSequence doubled = new TransformingSequence(
                new IterableSequenceWrapper(Arrays.asList(1, 2, 3).iterator()),
                x -> { calls.add((Integer) x); return (Integer) x * 2; });
        // Building the sequence maps nothing; the function runs only as toList pulls elements.
        assertTrue(calls.isEmpty());
        assertEquals(Arrays.asList(2, 4, 6), SequenceListKt.toList(doubled));
        assertEquals(Arrays.asList(1, 2, 3), calls);
        // The wrapped iterator is spent after the first toList, so a second call returns the
        // shared empty list instead of remapping. A one-element source lists as a one-element
        // list.
        assertSame(EmptyList.INSTANCE, SequenceListKt.toList(doubled));
        assertEquals(List.of("a"), SequenceListKt.toList(new IterableSequenceWrapper(List.of("a").iterator())));

        List<Object> seen = new ArrayList<>();
        // SequenceIterable lets a for-each loop drive the mapping.
        for (Object o : new SequenceIterable(new TransformingSequence(
                new IterableSequenceWrapper(List.of("x", "y").iterator()), s -> s + "!"))) {
            seen.add(o);
        }
        assertEquals(List.of("x!", "y!"), seen);
    }

    @Test
    public void repositoryCollectsSubscribersUnderTheirLocks() {
        SessionSubscriber crash = new SessionSubscriber() {};
        SessionSubscriber perf = new SessionSubscriber() {};
        Map<State, Dependency> deps = new LinkedHashMap<>();
        MutexImpl crashLock = new MutexImpl(false);
        MutexImpl perfLock = new MutexImpl(false);
        // Each state gets its own mutex and, below, its registered subscriber.
        deps.put(State.CRASHLYTICS, new Dependency(crashLock));
        deps.put(State.PERFORMANCE, new Dependency(perfLock));
        deps.get(State.CRASHLYTICS).subscriber = crash;
        deps.get(State.PERFORMANCE).subscriber = perf;
        Repository repository = new Repository(deps);

        // Holding perfLock makes runState suspend on it, returning COROUTINE_SUSPENDED with the
        // completion still empty. The unlock then resumes the call, which finishes with both
        // subscribers mapped and both locks released.
        assertTrue(perfLock.tryLock(this));
        Completion done = new Completion();
        assertSame(IntrinsicsKt.getCOROUTINE_SUSPENDED(), repository.runState(new DependencyContinuation(repository, done)));
        assertNull(done.result.get());
        perfLock.unlock(this);
        assertEquals(Map.of(State.CRASHLYTICS, crash, State.PERFORMANCE, perf), done.result.get());
        assertFalse(crashLock.isLocked() || perfLock.isLocked());

        MutexImpl matcherLock = new MutexImpl(false);
        // A dependency with no subscriber makes runState throw, naming the state, and its lock is
        // not left held.
        deps.put(State.MATCHER, new Dependency(matcherLock));
        IllegalStateException e = assertThrows(IllegalStateException.class,
                () -> repository.runState(new DependencyContinuation(repository, new Completion())));
        assertEquals("Subscriber MATCHER has not been registered.", e.getMessage());
        assertFalse(matcherLock.isLocked());
    }

    @Test
    public void defaultArgumentsFillFlushAndDelay() throws Exception {
        List<Object> seen = new ArrayList<>();
        OperationQueue queue = new OperationQueue() {
            @Override
            public void enqueue(Operation operation, boolean flush) {
                seen.add(flush);
            }

            @Override
            public Object enqueueAndWait(Operation operation, boolean flush, Continuation<? super Boolean> c) {
                seen.add(flush);
                return Boolean.TRUE;
            }
        };
        Operation op = new Operation("test") {
            public String getApplyToRecordId() { return "r"; }
            public String getCreateComparisonKey() { return "c"; }
            public String getModifyComparisonKey() { return "m"; }
            public GroupComparisonType getGroupComparisonType() { return GroupComparisonType.NONE; }
            public boolean getCanStartExecute() { return true; }
        };
        OperationQueueDefaults defaults = OperationQueueDefaults.INSTANCE;
        // Mask 2 marks flush as defaulted, so the true passed in is ignored and both queue calls
        // see false.
        callDefault(OperationQueueDefaults.class, "enqueue", defaults, queue, op, true, 2, null);
        assertEquals(Boolean.TRUE, callDefault(OperationQueueDefaults.class, "enqueueAndWait",
                defaults, queue, op, true, new Completion(), 2, null));
        assertEquals(List.of(false, false), seen);

        // The restorer logs id@delay, so the entry shows which delay the bridge passed.
        NotificationRestoreProcessor restorer = (notification, delay, c) -> {
            seen.add(((StoredNotification) notification).getId() + "@" + delay);
            return kotlin.Unit.INSTANCE;
        };
        // Mask 2 defaults the delay, so the 5 passed in is replaced by 0, giving "n1@0".
        callDefault(NotificationDefaults.class, "processNotification", NotificationDefaults.INSTANCE,
                restorer, new StoredNotification(1, "n1", "{}", 0L), 5, new Completion(), 2, null);
        assertEquals("n1@0", seen.get(2));
    }

    @Test
    public void onlyOkCreatedAcceptedAndNotModifiedAreSuccess() {
        // Only 200, 201, 202 and 304 count as success; 0, 204, redirects, client errors and server
        // errors do not.
        for (int code : new int[] {200, 201, 202, 304}) assertTrue(code + "", new HttpResponse(code, "", null).isSuccess());
        for (int code : new int[] {0, 204, 301, 400, 404, 500}) assertFalse(code + "", new HttpResponse(code, "", null).isSuccess());
    }
}
