/*
 * Robolectric tests that put DataHolder, one class with many constructor shapes, through each of
 * its Android-bound roles against real framework pieces: a framework SQLite helper, the work
 * database, the main looper, a shadowed LocationManager and overridden Resources. Each test builds
 * the holder with the constructor for one role and checks that role through its methods or its
 * first, second and third fields. The main looper runs posted work only where a test calls
 * ShadowLooper.idleMainLooper, which fixes the ordering the lifecycle and executor tests assert.
 */
package app.core2;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import adsclient.VideoController;
import adsclient.VideoLifecycleCallbacksWrapper;

import android.app.Application;
import android.content.ClipDescription;
import android.content.ContextWrapper;
import android.content.res.Resources;
import android.location.Location;
import android.location.LocationManager;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.os.RemoteException;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;

import androidx.core.view.MenuProvider;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleEventObserver;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LifecycleRegistry;
import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;
import androidx.sqlite.db.framework.FrameworkSQLiteOpenHelperFactory;
import androidx.work.impl.WorkDatabase;
import androidx.work.impl.model.SystemIdInfo;
import androidx.work.impl.model.WorkSpec;

import com.google.android.gms.internal.ads.VideoLifecycleCallbacks;

import components.ComponentContext;

import content.ContentInfo;

import crashlytics.CrashController;
import crashlytics.CrashTask;
import crashlytics.ReportingCoordinator;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Executor;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.fakes.RoboMenuItem;
import org.robolectric.shadows.ShadowLocationManager;
import org.robolectric.shadows.ShadowLooper;

import settings.AppSettings;

/** DataHolder's purposes that run on Android: database, looper, resources, location. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class DataHolderAndroidJobsTest {

    /**
     * The Robolectric application, used as the context for holders, resources, the location
     * service and databases.
     */
    private final Application app = RuntimeEnvironment.getApplication();
    /**
     * Runs each task on the calling thread, so executor-based work has finished before the next
     * assertion.
     */
    private final Executor direct = Runnable::run;

    @Test
    public void contentInfoHandsBackTheContentItWasGiven() {
        // Two distinct Uris, so assertSame can tell which getter returns which.
        Uri content = Uri.parse("content://media/images/1"), link = Uri.parse("https://link.test/qr.png");
        ClipDescription description = new ClipDescription("qr", new String[] {"image/png"});
        ContentInfo info = new DataHolder(content, description, link, 0);
        // assertSame checks identity: the holder must return the very objects it was given, not
        // copies.
        assertSame(content, info.getUri());
        assertSame(description, info.getClipDescription());
        assertSame(link, info.getFallbackUri());
    }

    @Test
    public void developmentPlatformIsUnityWhenTheVersionResourceExists() {
        // The plain application has no version resource, so first stays null.
        assertNull(new DataHolder(new ComponentContext(app)).first);
        Resources real = app.getResources();
        // Overrides only the lookup and the string read; every other Resources call goes to the
        // real resources.
        Resources unity = new Resources(real.getAssets(), real.getDisplayMetrics(), real.getConfiguration()) {
            public int getIdentifier(String name, String type, String pkg) {
                // getIdentifier uses 0 for not found, so any name without that suffix still looks
                // missing.
                return name.endsWith(".unity_version") ? 0x7f990001 : 0;
            }

            public String getString(int id) {
                return "2022.3.1f1";
            }
        };
        // Wrapping the application changes getResources alone and leaves everything else real.
        DataHolder platform = new DataHolder(new ComponentContext(new ContextWrapper(app) {
            public Resources getResources() {
                return unity;
            }
        }));
        // first and second, joined by a space, must give the platform name followed by the version
        // read through getString.
        assertEquals("Unity 2022.3.1f1", platform.first + " " + platform.second);
    }

    @Test
    public void videoControllerGetsThePendingCallbacksEvenIfOneFails() {
        VideoController plain = new VideoController();
        // A holder with no pending callbacks leaves the controller's callbacks null.
        new DataHolder(17).setVideoController(plain);
        assertNull(plain.callbacks);
        DataHolder holder = new DataHolder(17);
        // third holds the pending callbacks to hand over.
        holder.third = new VideoLifecycleCallbacks() { };
        holder.setVideoController(plain);
        // The controller gets a wrapper around the very callbacks object in third.
        assertSame(holder.third, plain.callbacks.callbacks);
        // Throws on hand-over to show that setVideoController swallows the RemoteException; the
        // call below is not wrapped in assertThrows.
        VideoController broken = new VideoController() {
            public void setVideoLifecycleCallbacks(VideoLifecycleCallbacksWrapper c) throws RemoteException {
                throw new RemoteException("gone");
            }
        };
        holder.setVideoController(broken);
        // Even after the failed hand-over, first holds the controller.
        assertSame(broken, holder.first);
    }

    @Test
    public void openHelperReportsEachQueryToTheCallback() {
        List<String> queries = new ArrayList<>();
        // The callback runs on the calling thread through direct, so queries is filled before the
        // assertion.
        DataHolder factory = new DataHolder(new FrameworkSQLiteOpenHelperFactory(),
                (RoomDatabase.QueryCallback) (sql, args) -> queries.add(sql), direct, 0);
        // No name is set on the configuration, so the framework helper opens an in-memory
        // database; version 1 with empty create and upgrade steps is enough to open it.
        SupportSQLiteOpenHelper helper = factory.create(SupportSQLiteOpenHelper.Configuration.builder(app)
                .callback(new SupportSQLiteOpenHelper.Callback(1) {
                    public void onCreate(SupportSQLiteDatabase db) {
                    }

                    public void onUpgrade(SupportSQLiteDatabase db, int oldVersion, int newVersion) {
                    }
                }).build());
        SupportSQLiteDatabase db = helper.getWritableDatabase();
        db.execSQL("CREATE TABLE networks(ssid TEXT)");
        helper.close();
        // contains rather than equals, so other statements reported around it do not fail the
        // test; the list doubles as the failure message.
        assertTrue(queries.toString(), queries.contains("CREATE TABLE networks(ssid TEXT)"));
    }

    @Test
    public void taskExecutorRunsBackgroundWorkSeriallyAndMainWorkOnTheLooper() {
        List<Runnable> pool = new ArrayList<>();
        List<String> ran = new ArrayList<>();
        // pool only records tasks, so the test decides when background work runs.
        DataHolder executor = new DataHolder((Executor) pool::add);
        executor.executeOnBackground(() -> ran.add("a"));
        executor.executeOnBackground(() -> ran.add("b"));
        // Two submissions put just one task in the pool: the second waits until the first
        // finishes, which is what keeps the work serial.
        assertEquals(1, pool.size());
        // Running the first task queues the next one, so the second remove finds it.
        pool.remove(0).run();
        pool.remove(0).run();
        ((Executor) executor.third).execute(() -> ran.add("main"));
        // The main-thread task was posted to the looper, which has not been idled yet.
        assertEquals(List.of("a", "b"), ran);
        ShadowLooper.idleMainLooper();
        // Idling the looper runs the posted task after both background tasks.
        assertEquals(List.of("a", "b", "main"), ran);
    }

    @Test
    public void lastKnownLocationComesOnlyFromAnEnabledProvider() {
        String gps = LocationManager.GPS_PROVIDER;
        LocationManager manager = app.getSystemService(LocationManager.class);
        ShadowLocationManager shadow = shadowOf(manager);
        Location fix = new Location(gps);
        fix.setLatitude(52.5);
        shadow.setProviderEnabled(gps, true);
        shadow.setLastKnownLocation(gps, fix);
        // The holder gets the application and the shadowed manager, so it sees the stored fix.
        DataHolder twilight = new DataHolder(app, manager);
        // The stored fix is returned as is, so latitude 52.5 comes back exactly and the delta can
        // be 0.
        assertEquals(52.5, twilight.getLastLocation(gps).getLatitude(), 0);
        // A null provider name gives null rather than an exception.
        assertNull(twilight.getLastLocation(null));
        shadow.setProviderEnabled(gps, false);
        // The same stored fix is hidden once its provider is disabled.
        assertNull(twilight.getLastLocation(gps));
    }

    @Test
    public void sendReportsContinuationSendsTheSessionOnDemandElseAll() {
        ReportingCoordinator coordinator = new ReportingCoordinator();
        coordinator.pendingReports.addAll(List.of("s1", "s2"));
        CrashController controller = new CrashController(coordinator);
        // One app exception marker, value 5, which should be logged when the session is sent.
        controller.appExceptionMarkers.add(5L);
        // Null settings: the continuation still succeeds but sends nothing.
        assertTrue(new DataHolder(direct, "s1", new CrashTask(controller, true), 0).then(null).isSuccessful());
        assertEquals(List.of(), coordinator.sentReports);
        assertTrue(new DataHolder(direct, "s1", new CrashTask(controller, true), 0).then(new AppSettings())
                .isSuccessful());
        // With settings and the on-demand flag, just the named session s1 is sent and the marker
        // is logged.
        assertEquals(List.of("s1"), coordinator.sentReports);
        assertEquals(List.of(5L), controller.loggedAppExceptionEvents);
        new DataHolder(direct, "s1", new CrashTask(controller, false), 0).then(new AppSettings());
        // With the flag false every pending report is sent, leaving s1 and s2 recorded.
        assertEquals(List.of("s1", "s2"), coordinator.sentReports);
    }

    @Test
    public void systemIdInfoIsInsertedFoundReplacedAndDeletedInWorkDatabase() {
        WorkDatabase db = WorkDatabase.create(app, direct, true);
        try {
            // The work spec row goes in first so the SystemIdInfo row has a work spec to point at.
            db.workSpecDao().insertWorkSpec(new WorkSpec("w1", "app.ScanWorker"));
            DataHolder dao = new DataHolder(db);
            dao.insertSystemIdInfo(new SystemIdInfo("w1", 7));
            // The holder reads back what it wrote: system id 7 for w1.
            assertEquals(7, dao.findSystemIdInfo("w1").systemId);
            dao.insertSystemIdInfo(new SystemIdInfo("w1", 9));
            // A second insert for w1 replaces the row; reading it through Room's own DAO checks
            // that the holder wrote the shared table.
            assertEquals(9, db.systemIdInfoDao().getSystemIdInfo("w1").systemId);
            // A null id finds nothing rather than throwing.
            assertNull(dao.findSystemIdInfo(null));
            dao.deleteByWorkSpecId("w1");
            assertNull(db.systemIdInfoDao().getSystemIdInfo("w1"));
            // Deleting the id info leaves the work spec itself in place.
            assertEquals(List.of("w1"), db.workSpecDao().getAllWorkSpecIds());
        } finally {
            db.close();
        }
    }

    @Test
    @SuppressWarnings("unchecked")
    public void menuHostStopsAtTheFirstProviderThatHandlesTheItem() {
        // The Runnable constructor builds the menu-host role, and second is its list of providers.
        DataHolder host = new DataHolder((Runnable) () -> { });
        List<String> asked = new ArrayList<>();
        List<MenuProvider> providers = (List<MenuProvider>) host.second;
        for (String name : List.of("drawer", "create", "share")) {
            providers.add(new MenuProvider() {
                public void onCreateMenu(Menu menu, MenuInflater inflater) {
                }

                public boolean onMenuItemSelected(MenuItem item) {
                    asked.add(name);
                    // drawer declines the item and the other two accept it.
                    return !name.equals("drawer");
                }
            });
        }
        MenuItem item = new RoboMenuItem(1);
        assertTrue(host.anyFragmentExecuting(item));
        // share is never asked, because create handled the item first.
        assertEquals(List.of("drawer", "create"), asked);
        // Removing create and share leaves drawer, which declines, so no provider handles the
        // item.
        providers.subList(1, 3).clear();
        assertFalse(host.anyFragmentExecuting(item));
    }

    @Test
    public void lifecycleDispatcherPostsEventsAheadAndNeverDropsOne() {
        // A one-slot array lets the owner lambda reach the dispatcher that is created after it.
        DataHolder[] ref = new DataHolder[1];
        // The owner's lifecycle is the LifecycleRegistry the dispatcher keeps in first.
        LifecycleOwner owner = () -> (LifecycleRegistry) ref[0].first;
        DataHolder dispatcher = ref[0] = new DataHolder(owner);
        List<String> log = new ArrayList<>();
        owner.getLifecycle().addObserver((LifecycleEventObserver) (source, event) -> log.add(event.name()));
        // Posted before any lifecycle event, so its place in the log shows where events land in
        // the queue.
        new Handler(Looper.getMainLooper()).post(() -> log.add("queued"));
        dispatcher.scheduleLifecycleEvent(Lifecycle.Event.ON_CREATE);
        // Scheduling only posts; nothing runs until the looper idles.
        assertEquals(List.of(), log);
        // Idling runs ON_CREATE ahead of the task posted earlier.
        ShadowLooper.idleMainLooper();
        dispatcher.scheduleLifecycleEvent(Lifecycle.Event.ON_START);
        // A pending event runs at once when the next one is scheduled.
        dispatcher.scheduleLifecycleEvent(Lifecycle.Event.ON_RESUME);
        // ON_START has run; ON_RESUME still waits on the looper.
        assertEquals(List.of("ON_CREATE", "queued", "ON_START"), log);
        ShadowLooper.idleMainLooper();
        assertEquals(Lifecycle.State.RESUMED, owner.getLifecycle().getCurrentState());
        // ON_CREATE, queued, ON_START and ON_RESUME: each event arrives exactly once.
        assertEquals(4, log.size());
    }
}
