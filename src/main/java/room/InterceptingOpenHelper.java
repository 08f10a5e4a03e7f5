/*
 * Wraps the delegate once, in the constructor, and forwards every call to that wrapper, so the
 * name, the write-ahead setting, both database getters and close all act through it.
 */
package room;

import androidx.room.QueryInterceptorOpenHelper;
import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import java.util.concurrent.Executor;

/**
 * An open helper whose databases report each query, with its bound arguments, to the callback on
 * the executor; the delegate does the rest. Room's query-interceptor helper does the work.
 */
public final class InterceptingOpenHelper implements SupportSQLiteOpenHelper {

    private final SupportSQLiteOpenHelper helper;

    public InterceptingOpenHelper(SupportSQLiteOpenHelper delegate, Executor executor,
            RoomDatabase.QueryCallback callback) {
        helper = new QueryInterceptorOpenHelper(delegate, executor, callback);
    }

    @Override
    public String getDatabaseName() {
        return helper.getDatabaseName();
    }

    @Override
    public void setWriteAheadLoggingEnabled(boolean enabled) {
        helper.setWriteAheadLoggingEnabled(enabled);
    }

    @Override
    public SupportSQLiteDatabase getWritableDatabase() {
        // Returns the wrapper's database instead of the delegate's, which is what makes queries on
        // it reach the callback.
        return helper.getWritableDatabase();
    }

    @Override
    public SupportSQLiteDatabase getReadableDatabase() {
        return helper.getReadableDatabase();
    }

    @Override
    public void close() {
        // Closing goes through the wrapper too; the delegate is held only inside helper.
        helper.close();
    }
}
