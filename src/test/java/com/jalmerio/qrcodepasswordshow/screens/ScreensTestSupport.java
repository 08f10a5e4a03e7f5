/*
 * Static helpers shared by the screen tests. They reach the Room database instance the app itself
 * uses through its generated singleton component. They write rows inside a transaction so the
 * app's observers react, and read rows back as '|'-joined strings. await() pumps the main looper
 * until a condition holds, and the other helpers lay out lists, take started intents, and read
 * texts and the clipboard.
 */
package com.jalmerio.qrcodepasswordshow.screens;

import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.os.SystemClock;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.di.SingletonComponentImpl;

import com.jalmerio.qrcodepasswordshow.MyApp;
import com.jalmerio.qrcodepasswordshow.data.local.LocalDatabase;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;
import java.util.function.BooleanSupplier;

import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

/** Shared reach into the app's database, started intents and clipboard for the screen tests. */
final class ScreensTestSupport {
    static MyApp app() {
        return (MyApp) RuntimeEnvironment.getApplication();
    }

    static LocalDatabase db() {
        // The provider hands out the app's own database, so rows inserted or read here are the
        // ones the screens see.
        return (LocalDatabase) ((SingletonComponentImpl) app().generatedComponent()).databaseProvider.get();
    }

    /** Each row of the query as its columns joined by '|'. */
    static List<String> rows(String sql) {
        List<String> out = new ArrayList<>();
        // try-with-resources closes the cursor even if the query loop throws.
        try (Cursor c = db().getOpenHelper().getWritableDatabase().query(sql)) {
            while (c.moveToNext()) {
                StringBuilder row = new StringBuilder();
                for (int i = 0; i < c.getColumnCount(); i++) {
                    // A NULL column is appended as "null". For example, columns "nick0", "Net;0"
                    // and 0 give "nick0|Net;0|0".
                    row.append(i == 0 ? "" : "|").append(c.getString(i));
                }
                out.add(row.toString());
            }
        }
        return out;
    }

    /** Inserts a row through a Room transaction, so the app's observed queries see it. */
    static void insert(String sql, Object... args) throws InterruptedException {
        LocalDatabase db = db();
        // The write runs on a thread of its own, inside runInTransaction.
        Thread t = new Thread(() -> db.runInTransaction(() -> db.getOpenHelper().getWritableDatabase().execSQL(sql, args)));
        t.start();
        // join waits at most 5 s and does not report a timeout, so a later await is what catches a
        // missing row.
        t.join(5000);
    }

    /** Idles the main looper (advancing its clock for frames) until the condition holds, for up to 5 s. */
    static void await(String what, BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 5000;
        while (!condition.getAsBoolean()) {
            if (System.currentTimeMillis() > end) {
                fail("timed out waiting for " + what);
            }
            // Each round advances the looper clock by 20 ms so delayed posts and frame callbacks
            // run, and the real sleep lets background threads progress.
            ShadowLooper.idleMainLooper(20, TimeUnit.MILLISECONDS);
            SystemClock.sleep(20);
        }
        // One final idle runs work that was posted just as the condition became true.
        ShadowLooper.idleMainLooper();
    }

    /** Lays a view out at a fixed size: the screen may leave a list no height of its own. */
    static void layout(View v) {
        v.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        // Laying out after measuring makes a RecyclerView or ViewPager2 create and place its
        // children.
        v.layout(0, 0, 1080, 1920);
    }

    static View row(RecyclerView list, int i) {
        layout(list);
        // getChildAt counts attached children, which after a fresh layout from the top line up
        // with adapter positions.
        return list.getChildAt(i);
    }

    static Intent nextStarted() {
        // Each call removes the intent it returns, so a started activity is seen once; null means
        // nothing was started.
        return shadowOf(app()).getNextStartedActivity();
    }

    /** The intent a chooser wraps, or the intent itself. */
    static Intent unwrap(Intent intent) {
        Intent inner = intent.getParcelableExtra(Intent.EXTRA_INTENT);
        return inner == null ? intent : inner;
    }

    static String text(View parent, int id) {
        return ((TextView) parent.findViewById(id)).getText().toString();
    }

    static String clip() {
        ClipboardManager cm = (ClipboardManager) app().getSystemService(Context.CLIPBOARD_SERVICE);
        // Throws if nothing has been copied, since there is then no primary clip.
        return cm.getPrimaryClip().getItemAt(0).getText().toString();
    }
}
