/*
 * Exercises small library pieces that need the Android runtime, each in isolation with hand-built
 * collaborators. The language test backs a properties store with a proxy preferences service. The
 * random test checks the default instance's range and per-thread pooling, and the location test
 * assembles a service provider by hand and resolves the controller. The push test checks which
 * fields of a registration result may be null. Configuring plain Application keeps the app's own
 * startup from running.
 */
package app.language;

import static org.junit.Assert.*;

import android.app.Application;

import androidx.test.core.app.ApplicationProvider;

import app.keyvalue.KeyValueModel;
import app.location.LocationControllerFactory;
import push.PushRegistration;
import random.PooledRandomProvider;
import random.RandomHolder;

import com.onesignal.common.services.ServiceBuilder;
import com.onesignal.common.services.ServiceProvider;
import com.onesignal.core.internal.application.IApplicationService;
import com.onesignal.core.internal.application.impl.ApplicationService;
import com.onesignal.core.internal.device.IDeviceService;
import com.onesignal.core.internal.device.impl.DeviceService;
import com.onesignal.core.internal.preferences.IPreferencesService;
import com.onesignal.location.internal.controller.ILocationController;
import com.onesignal.location.internal.controller.impl.NullLocationController;
import com.onesignal.user.internal.properties.PropertiesModelStore;
import com.onesignal.user.internal.subscriptions.SubscriptionStatus;

import java.lang.reflect.Proxy;
import java.util.Locale;
import java.util.Random;
import java.util.concurrent.atomic.AtomicReference;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/**
 * Pieces that need the Android runtime: language store, random (its provider reads the SDK level;
 * reading android.os.Build on a plain JVM would break later Robolectric classes), key/value model,
 * location controller choice, push result.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class OneSignalPiecesTest {
    @Test
    public void languageIsStoredValueElseDeviceLanguage() {
        // Any get call with three arguments returns its third argument and everything else returns
        // null, so the store reads nothing saved beyond what the caller passes in.
        IPreferencesService prefs = (IPreferencesService) Proxy.newProxyInstance(getClass().getClassLoader(),
                new Class<?>[] {IPreferencesService.class},
                (p, m, a) -> m.getName().startsWith("get") && a != null && a.length == 3 ? a[2] : null);
        // The default locale is JVM-wide, so it is restored in finally; otherwise later tests
        // would run under FRANCE.
        Locale saved = Locale.getDefault();
        try {
            Locale.setDefault(Locale.FRANCE);
            PropertiesLanguageStore store = new PropertiesLanguageStore(new PropertiesModelStore(prefs));
            // With nothing stored, the language falls back to the default locale's language code,
            // "fr".
            assertEquals("fr", store.getLanguage());
            // A stored value then takes precedence over the locale.
            store.setLanguage("de");
            assertEquals("de", store.getLanguage());
        } finally {
            Locale.setDefault(saved);
        }
    }

    @Test
    public void positiveRandomIntsStayInRangeWithOneRandomPerThread() throws Exception {
        for (int i = 0; i < 1000; i++) {
            // A thousand draws check that no negative value appears and that every value stays
            // under the bound asserted here.
            int n = RandomHolder.defaultInstance.nextPositiveInt();
            assertTrue(n >= 0 && n < 2147418112);
        }
        PooledRandomProvider pooled = new PooledRandomProvider();
        Random mine = pooled.getRandom();
        // The same thread always gets the same instance, while a new thread gets its own. The
        // AtomicReference carries the other thread's instance back, and the timed join keeps a
        // hang from stalling the suite.
        assertSame(mine, pooled.getRandom());
        AtomicReference<Random> other = new AtomicReference<>();
        Thread t = new Thread(() -> other.set(pooled.getRandom()));
        t.start();
        t.join(5000);
        assertNotNull(other.get());
        assertNotSame(mine, other.get());
    }

    @Test
    public void keyValueModelReadsEmptyUntilSet() {
        KeyValueModel model = new KeyValueModel();
        // An unset key and value read as empty strings, not null.
        assertEquals("", model.getKey());
        assertEquals("", model.getValue());
        model.setKey("level");
        model.setValue(5);
        assertEquals("level", model.getKey());
        // The value slot takes any object; the Integer 5 comes back unchanged.
        assertEquals(5, model.getValue());
    }

    @Test
    public void withoutLocationLibraryTheNullControllerIsChosen() {
        ApplicationService app = new ApplicationService();
        // The application service is started with the test context before DeviceService is built
        // on it.
        app.start(ApplicationProvider.getApplicationContext());
        ServiceBuilder builder = new ServiceBuilder();
        builder.register(app).provides(IApplicationService.class);
        builder.register(new DeviceService(app)).provides(IDeviceService.class);
        builder.register(LocationControllerFactory.INSTANCE).provides(ILocationController.class);
        ServiceProvider services = builder.build();
        // Resolving the controller through LocationControllerFactory must yield
        // NullLocationController in this environment.
        assertTrue(services.getService(ILocationController.class) instanceof NullLocationController);
    }

    @Test
    public void pushRegistrationNeedsAStatusButNotAnId() {
        // A failed registration may carry a null id, but a null status fails at once with a
        // NullPointerException whose message names "status".
        PushRegistration failed = new PushRegistration(null, SubscriptionStatus.NO_PERMISSION);
        assertNull(failed.getId());
        assertSame(SubscriptionStatus.NO_PERMISSION, failed.getStatus());
        NullPointerException e = assertThrows(NullPointerException.class, () -> new PushRegistration("id", null));
        assertTrue(e.getMessage(), e.getMessage().contains("status"));
    }
}
