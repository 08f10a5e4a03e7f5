/*
 * Drives each app screen under Robolectric against the app's real Hilt singleton component and a
 * local config HTTP server. It checks two things: that each screen inflates the views it binds,
 * and that the Hilt screens obtain their view models from HiltViewModelFactory. Before each test
 * the server starts and its base URL is published in the config.api.base.url system property;
 * after the test the server is stopped and the property is cleared, so later tests never see a
 * dead URL. The single test first seeds one row per table through the component's DAOs. It then
 * opens the splash, create, history, result sheet, first-load, generate and scanner screens in
 * turn, polling the main looper for each asynchronous result.
 */
package app.di;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Bundle;
import android.os.Looper;
import android.view.SurfaceView;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;
import androidx.test.core.app.ApplicationProvider;
import androidx.viewpager2.widget.ViewPager2;

import app.qr.ViewModelExtrasSupplier;

import com.jalmerio.qrcodepasswordshow.MyApp;
import com.jalmerio.qrcodepasswordshow.R;
import com.jalmerio.qrcodepasswordshow.data.local.model.Create;
import com.jalmerio.qrcodepasswordshow.data.local.model.History;
import com.jalmerio.qrcodepasswordshow.data.remote.model.MinSupportSdk;
import com.jalmerio.qrcodepasswordshow.ui.view.activity.CreateQRActivity;
import com.jalmerio.qrcodepasswordshow.ui.view.activity.FirstLoadActivity;
import com.jalmerio.qrcodepasswordshow.ui.view.activity.GenerateQRActivity;
import com.jalmerio.qrcodepasswordshow.ui.view.activity.HistoryActivity;
import com.jalmerio.qrcodepasswordshow.ui.view.activity.QrCodeActivity;
import com.jalmerio.qrcodepasswordshow.ui.view.activity.ResultActivity;
import com.jalmerio.qrcodepasswordshow.ui.view.activity.SplashActivity;
import com.jalmerio.qrcodepasswordshow.ui.view.qr.view.QrCodeFinderView;
import com.jalmerio.qrcodepasswordshow.ui.viewmodel.MinSupportViewModel;
import com.jalmerio.qrcodepasswordshow.utils.APIState;
import com.sun.net.httpserver.HttpServer;

import configserver.ConfigServer;

import dagger.hilt.android.internal.lifecycle.HiltViewModelFactory;

import dao.CreateDao;
import dao.HistoryDao;

import datastore.PreferenceDataStoreDelegate;

import java.io.File;
import java.time.Duration;
import java.util.concurrent.Executors;
import java.util.concurrent.TimeUnit;
import java.util.function.BooleanSupplier;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import ui.list.CreateFragment;
import ui.list.HistoryFragment;

/**
 * Issues 3 and 4: every screen inflates its layout with all the views it binds (the screens throw
 * "Missing required view" otherwise), and the Hilt screens get their view models out of Hilt's
 * factory over app/di's components, each over the app's one database / config API.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp") // a common phone: on Robolectric's 470dp default the form leaves the Create list no room
public class ScreensAndHiltWiringTest {
    private HttpServer server;

    @Before
    public void startConfigServer() throws Exception {
        // The port actually bound is read back from the server's address, so the URL is right
        // whatever port start(0) chose.
        server = ConfigServer.start(0);
        System.setProperty("config.api.base.url", "http://127.0.0.1:" + server.getAddress().getPort() + "/service/");
    }

    @After
    public void stopConfigServer() {
        // A zero delay closes the server at once instead of waiting for open exchanges to finish.
        server.stop(0);
        System.clearProperty("config.api.base.url");
    }

    /**
     * Polls up to 100 rounds, about 3 s of real sleep in all, before the final assert fails. Each
     * round idles Robolectric's paused main looper 20 ms forward, so posted callbacks and
     * collectors run. It then sleeps 30 ms of real time, because Room and network work on
     * background threads need wall-clock time, not shadow time.
     */
    private static void waitFor(BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 100 && !done.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
            Thread.sleep(30);
        }
        assertTrue(done.getAsBoolean());
    }

    @Test
    public void everyScreenInflatesAndTheHiltScreensGetTheirViewModelsFromAppDi() throws Exception {
        // Robolectric builds MyApp from the manifest, so its component is the same one every
        // screen below draws from.
        MyApp app = ApplicationProvider.getApplicationContext();
        // The cast exposes the provider fields, letting the test hold the very DAO instances the
        // view models receive and compare them by identity later.
        SingletonComponentImpl component = (SingletonComponentImpl) app.generatedComponent();
        CreateDao createDao = (CreateDao) component.createDaoProvider.get();
        HistoryDao historyDao = (HistoryDao) component.historyDaoProvider.get();
        // One stored row per table, so that each list inflates a row.
        Executors.newSingleThreadExecutor().submit(() -> {
            // Room rejects queries on the main thread by default, so the inserts run on a separate
            // executor. The get with a 5-second timeout blocks until they finish and rethrows any
            // insert failure.
            createDao.insertAdapter.insert(new Create(1L, "home", "Net", "pw", "WPA", false));
            historyDao.insertAdapter.insert(new History(1L, "Net", "pw", "WPA", false));
        }).get(5, TimeUnit.SECONDS);

        // setup() runs create, start and resume, so the splash's view model exists and its config
        // fetch has begun before the wait.
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        assertTrue(splash.getDefaultViewModelProviderFactory() instanceof HiltViewModelFactory);
        // Reading the lazy holder builds the view model through the Hilt factory on first access.
        MinSupportViewModel support = (MinSupportViewModel) splash.minSupportViewModel.getValue();
        // Its repository reaches the config API through app/di's Retrofit service.
        waitFor(() -> support.state.getValue() instanceof APIState.SUCCESS);
        MinSupportSdk sdk = (MinSupportSdk) ((APIState.SUCCESS) support.state.getValue()).getData();
        // This id is the value the local config server serves, so matching it shows the response
        // travelled through the app's Retrofit service.
        assertEquals("ca-app-pub-4817302956148273/5938201746", sdk.getBannerId());

        CreateQRActivity create = Robolectric.buildActivity(CreateQRActivity.class).setup().get();
        assertTrue(create.getDefaultViewModelProviderFactory() instanceof HiltViewModelFactory);
        // Identity, not equality: the repository must hold the component's singleton DAO, not one
        // from a second database.
        assertSame(createDao, create.viewModel.getValue().repository.dao);
        RecyclerView createdList = create.findViewById(R.id.recyclerview_create_history);
        // Exactly one child means the seeded row reached the list through the observed query and
        // the 360x640 layout left room to lay it out.
        waitFor(() -> createdList.getChildCount() == 1);

        HistoryActivity history = Robolectric.buildActivity(HistoryActivity.class).setup().get();
        ViewPager2 pager = history.findViewById(R.id.viewPager);
        // ViewPager2's fragment adapter tags pages "f" plus the item id, which by default is the
        // position. Jumping to page 1 without animation creates the second page, but the fragment
        // transaction is asynchronous, hence the wait for "f1".
        pager.setCurrentItem(1, false);
        waitFor(() -> history.getSupportFragmentManager().findFragmentByTag("f1") != null);
        CreateFragment createPage = (CreateFragment) history.getSupportFragmentManager().findFragmentByTag("f0");
        HistoryFragment historyPage = (HistoryFragment) history.getSupportFragmentManager().findFragmentByTag("f1");
        assertTrue(historyPage.getDefaultViewModelProviderFactory() instanceof HiltViewModelFactory);
        assertSame(createDao, createPage.viewModel.getValue().repository.dao);
        assertSame(historyDao, historyPage.viewModel.getValue().repository.dao);
        // requireView throws when there is no view, so this relies on the wait above having seen
        // the page attached.
        RecyclerView historyList = historyPage.requireView().findViewById(R.id.recyclerview_history);
        waitFor(() -> historyList.getChildCount() == 1);

        // Used here as a dialog fragment: its "KEY" argument carries Wi-Fi QR text, and it is
        // shown on the history screen's fragment manager because it needs a host.
        ResultActivity sheet = new ResultActivity();
        Bundle args = new Bundle();
        args.putString("KEY", "WIFI:S:Home;T:WPA;P:secret;H:false;;");
        sheet.setArguments(args);
        sheet.show(history.getSupportFragmentManager(), "result_dialog_tag");
        // show commits asynchronously; the view exists only after the looper runs the transaction.
        waitFor(() -> sheet.getView() != null);
        assertTrue(sheet.getDefaultViewModelProviderFactory() instanceof HiltViewModelFactory);
        assertSame(historyDao, sheet.viewModel.getValue().repository.dao);

        FirstLoadActivity firstLoad = Robolectric.buildActivity(FirstLoadActivity.class).setup().get();
        // There is no Hilt check for this screen; a non-null binding shows its layout inflated
        // with every view it binds.
        assertNotNull(firstLoad.binding);

        // The "generate" extra carries the Wi-Fi text to encode; a drawable on the image view
        // shows a QR bitmap was produced.
        Intent generate = new Intent(app, GenerateQRActivity.class).putExtra("generate", "WIFI:T:WPA;P:pw;S:Net;H:false;");
        GenerateQRActivity qr = Robolectric.buildActivity(GenerateQRActivity.class, generate).setup().get();
        assertNotNull(((ImageView) qr.findViewById(R.id.img_generated_qr)).getDrawable());
        // The third supplier names the preferences file of a data store.
        assertEquals(new File(app.getFilesDir(), "datastore/settings.preferences_pb"),
                new ViewModelExtrasSupplier(app, 2, new PreferenceDataStoreDelegate("settings")).invoke());

        // Each lookup below checks a view the scanner binds, including one nested inside
        // QrCodeFinderView.
        QrCodeActivity scanner = Robolectric.buildActivity(QrCodeActivity.class).setup().get();
        QrCodeFinderView finder = scanner.findViewById(R.id.qr_code_view_finder);
        assertNotNull(finder.findViewById(R.id.qr_code_fl_scanner));
        assertTrue(scanner.findViewById(R.id.qr_code_preview_view) instanceof SurfaceView);
        assertTrue(scanner.findViewById(R.id.banner_container) instanceof LinearLayout);
        assertNotNull(scanner.findViewById(R.id.qr_code_view_background));
        // flashItem carrying the flash id shows the options menu was inflated during setup.
        assertEquals(R.id.flash, scanner.flashItem.getItemId());
    }
}
