/*
 * Runs the history and create view models against the app's real Room database from its Hilt
 * component. Rows are written through the view models' coroutine bodies on one background thread,
 * and results are read from each view model's state flow. awaitList idles the main looper and
 * sleeps until the state holds a SUCCESS list matching a predicate, because query results arrive
 * asynchronously. Two further tests drop the history table to reach FAILURE, and recompute the
 * schema hash from sqlite_master before reopening without Room's master table.
 */
package com.jalmerio.qrcodepasswordshow.data.local;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.database.Cursor;

import androidx.room.Room;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.test.core.app.ApplicationProvider;

import com.jalmerio.qrcodepasswordshow.MyApp;
import com.jalmerio.qrcodepasswordshow.data.local.model.Create;
import com.jalmerio.qrcodepasswordshow.data.local.model.History;
import com.jalmerio.qrcodepasswordshow.ui.viewmodel.CreateViewmodel;
import com.jalmerio.qrcodepasswordshow.ui.viewmodel.HistoryViewmodel;
import com.jalmerio.qrcodepasswordshow.utils.APIState;

import app.di.SingletonComponentImpl;
import app.di.ViewModelCImpl;
import app.viewmodel.DeleteCreateCoroutine;
import app.viewmodel.DeleteHistoryCoroutine;
import app.viewmodel.InsertCreateCoroutine;
import app.viewmodel.InsertHistoryCoroutine;

import java.math.BigInteger;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.util.List;
import java.util.concurrent.Callable;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.TimeUnit;
import java.util.function.Predicate;

import flows.MutableValueFlow;
import kotlin.jvm.functions.Function2;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

/**
 * Issue 5 under the real database: rows written by the view models' insert and delete coroutines
 * come back through the observed queries as SUCCESS lists in time order; a failing query ends in
 * FAILURE; the schema LocalDatabase_Impl creates is the one its hashes name and passes its own check.
 */
@RunWith(RobolectricTestRunner.class)
public class LocalDatabaseFlowTest {
    /**
     * A single thread keeps writes in submission order; it is shut down after each test.
     */
    private final ExecutorService io = Executors.newSingleThreadExecutor();
    private SingletonComponentImpl component;
    private ViewModelCImpl viewModels;

    @Before
    public void setUp() {
        MyApp app = ApplicationProvider.getApplicationContext();
        component = (SingletonComponentImpl) app.generatedComponent();
        // View models come from this component's providers, so their repositories share its
        // database.
        viewModels = new ViewModelCImpl(component, null);
    }

    @After
    public void tearDown() {
        io.shutdownNow();
    }

    /** Runs a view-model coroutine body off the main thread, as the app's IO launches do. */
    private Object onIo(Function2<Object, Object, Object> body) throws Exception {
        // The body is invoked directly, so its return value is the coroutine's result. A body that
        // suspended would return the COROUTINE_SUSPENDED marker instead. The 5-second get rethrows
        // any failure from the body.
        Callable<Object> call = () -> body.invoke(null, null);
        return io.submit(call).get(5, TimeUnit.SECONDS);
    }

    /**
     * Polls up to 100 times, 50 ms apart (about 5 s in all), idling the main looper each round so
     * collectors can publish new states. On timeout the message shows the last state seen.
     */
    private static List<?> awaitList(MutableValueFlow state, Predicate<List<?>> expected) throws InterruptedException {
        for (int i = 0; i < 100; i++) {
            Object value = state.getValue();
            if (value instanceof APIState.SUCCESS && expected.test((List<?>) ((APIState.SUCCESS) value).getData())) {
                return (List<?>) ((APIState.SUCCESS) value).getData();
            }
            ShadowLooper.idleMainLooper();
            Thread.sleep(50);
        }
        throw new AssertionError("state stayed at " + state.getValue());
    }

    @Test
    public void historyRowsListInTimeOrderAndADeleteReemitsTheList() throws Exception {
        HistoryViewmodel vm = (HistoryViewmodel) viewModels.historyViewModelProvider.get();
        // A fresh database first emits an empty list; waiting for it before inserting keeps the
        // later waits meaningful.
        awaitList(vm.state, List::isEmpty);
        // The insert coroutine returns the new row's id as a Long.
        long firstId = (Long) onIo(new InsertHistoryCoroutine(vm, new History(2000L, "Later", "pw2", "WEP", false), null));
        onIo(new InsertHistoryCoroutine(vm, new History(1000L, "Earlier", "pw1", "WPA", true), null));

        // The row with time 1000 was inserted second but lists first, so the query orders by time,
        // not insertion. The later row keeps the id returned for it.
        List<?> rows = awaitList(vm.state, l -> l.size() == 2);
        History earlier = (History) rows.get(0);
        assertEquals(new History(1000L, "Earlier", "pw1", "WPA", true), earlier);
        assertEquals("Later", ((History) rows.get(1)).getName());
        assertEquals(firstId, ((History) rows.get(1)).getId());

        // Deleting a row makes the observed query emit again, now with one row.
        onIo(new DeleteHistoryCoroutine(vm, earlier, null));
        rows = awaitList(vm.state, l -> l.size() == 1);
        assertEquals("Later", ((History) rows.get(0)).getName());
    }

    @Test
    public void createdRowsListInTimeOrderAndADeleteReemitsTheList() throws Exception {
        CreateViewmodel vm = (CreateViewmodel) viewModels.createViewModelProvider.get();
        awaitList(vm.state, List::isEmpty);
        // Time 20 is inserted before time 10 yet lists after it.
        onIo(new InsertCreateCoroutine(vm, new Create(20L, "office", "Net2", "pw2", "WPA", false), null));
        onIo(new InsertCreateCoroutine(vm, new Create(10L, "home", "Net1", "pw1", "nopass", true), null));

        List<?> rows = awaitList(vm.state, l -> l.size() == 2);
        Create earlier = (Create) rows.get(0);
        assertEquals(new Create(10L, "home", "Net1", "pw1", "nopass", true), earlier);
        assertEquals("office", ((Create) rows.get(1)).getNickname());

        onIo(new DeleteCreateCoroutine(vm, earlier, null));
        rows = awaitList(vm.state, l -> l.size() == 1);
        assertEquals("office", ((Create) rows.get(0)).getNickname());
    }

    @Test
    public void aFailingQueryEndsInFailure() throws Exception {
        LocalDatabase db = (LocalDatabase) component.databaseProvider.get();
        // With the table gone, the view model's query fails with SQLite's "no such table" error,
        // which the state reports as FAILURE carrying the throwable.
        db.getOpenHelper().getWritableDatabase().execSQL("DROP TABLE history");
        HistoryViewmodel vm = (HistoryViewmodel) viewModels.historyViewModelProvider.get();
        // Polls like awaitList, but for FAILURE; the cast below fails if it never arrived.
        for (int i = 0; i < 100 && !(vm.state.getValue() instanceof APIState.FAILURE); i++) {
            ShadowLooper.idleMainLooper();
            Thread.sleep(50);
        }
        APIState.FAILURE failure = (APIState.FAILURE) vm.state.getValue();
        assertTrue(String.valueOf(failure.getT()), String.valueOf(failure.getT().getMessage()).contains("no such table"));
    }

    @Test
    public void theCreatedSchemaMatchesItsHashesAndPassesValidation() throws Exception {
        LocalDatabase db = (LocalDatabase) component.databaseProvider.get();
        SupportSQLiteDatabase sql = db.getOpenHelper().getWritableDatabase();
        // Room's legacy hash: md5 of the CREATE statements, by table name, joined with its separator.
        StringBuilder statements = new StringBuilder();
        // Ordering by name puts created before history. sqlite_master stores each statement
        // without IF NOT EXISTS, so the replace restores the text Room's create statements use.
        try (Cursor c = sql.query("SELECT sql FROM sqlite_master WHERE name IN ('created', 'history') ORDER BY name")) {
            while (c.moveToNext()) {
                statements.append(statements.length() == 0 ? "" : "\u00af\\_(\u30c4)_/\u00af")
                        .append(c.getString(0).replace("CREATE TABLE ", "CREATE TABLE IF NOT EXISTS "));
            }
        }
        // The digest is read as a positive BigInteger and printed as 32 zero-padded lowercase hex
        // digits.
        byte[] md5 = MessageDigest.getInstance("MD5").digest(statements.toString().getBytes(StandardCharsets.UTF_8));
        assertEquals("3fe50a961e2f8088f230049db1cbd0df", String.format("%032x", new BigInteger(1, md5)));

        // Without Room's master table (a file from elsewhere), opening runs the schema check in
        // full; a mismatch would throw "invalid schema".
        sql.execSQL("DROP TABLE room_master_table");
        // Closing releases the file so a fresh builder can open it under the same name.
        db.close();
        assertTrue(ApplicationProvider.getApplicationContext().getDatabasePath("WifiScanner-HistoryDb").exists());
        // The fresh open recreates room_master_table and stores the identity hash read back below.
        LocalDatabase reopened = Room.databaseBuilder(ApplicationProvider.getApplicationContext(), LocalDatabase.class, "WifiScanner-HistoryDb").build();
        try (Cursor c = reopened.getOpenHelper().getWritableDatabase().query("SELECT identity_hash FROM room_master_table")) {
            assertTrue(c.moveToFirst());
            assertEquals("9610f015dfd73a553bfd29fab7bfeda9", c.getString(0));
        }
        reopened.close();
    }
}
