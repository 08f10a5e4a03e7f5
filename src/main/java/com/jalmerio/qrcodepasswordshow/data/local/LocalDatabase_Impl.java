/*
 * Concrete Room database over the history and created tables. createOpenHelper puts a schema
 * delegate into the configured SQLite helper factory, and that delegate later reads callbacks and
 * calls onOpened. The two DAO getters each build one instance lazily under a lock. clearAllTables
 * empties both tables in one transaction and then checkpoints and compacts the file.
 */
package com.jalmerio.qrcodepasswordshow.data.local;

import android.content.Context;

import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomDatabase;
import androidx.room.RoomOpenHelper;
import androidx.room.migration.Migration;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import dao.CreateDao;
import dao.HistoryDao;

import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

@SuppressWarnings({"unchecked", "deprecation"})
public final class LocalDatabase_Impl extends LocalDatabase {
    // Volatile so that the read in historyDao without a lock sees an instance that another thread
    // fully published.
    public volatile HistoryDao _historyDao;

    public volatile CreateDao _createDao;

    @Override
    public final InvalidationTracker createInvalidationTracker() {
        // Both maps are empty, so the tracker has no shadow tables and no views and watches only
        // the two named tables.
        final HashMap<String, String> hs = new HashMap<String, String>(0);
        final HashMap<String, Set<String>> ds = new HashMap<String, Set<String>>(0);
        return new InvalidationTracker(this, hs, ds, "history", "created");
    }

    @Override
    public final SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration configuration) {
        // When an existing file is opened, RoomOpenHelper compares the identity hash stored in it
        // with these strings.
        final RoomOpenHelper _openCallback = new RoomOpenHelper(configuration, new LocalDatabaseOpenDelegate(this, 1, 1), "9610f015dfd73a553bfd29fab7bfeda9", "3fe50a961e2f8088f230049db1cbd0df");
        final SupportSQLiteOpenHelper.Configuration _sqliteConfig;
        final Context context = configuration.context;
        if (context == null) {
            throw new IllegalArgumentException("Must set a non-null context to create the configuration.");
        }
        // The two false flags keep the file in the normal database directory and do not allow the
        // file to be deleted during recovery.
        _sqliteConfig = new SupportSQLiteOpenHelper.Configuration(context, configuration.name, _openCallback, false, false);
        final SupportSQLiteOpenHelper _helper = configuration.sqliteOpenHelperFactory.create(_sqliteConfig);
        return _helper;
    }

    @Override
    public final List getAutoMigrations(Map autoMigrationSpecs) {
        // No automatic migrations are listed, so any schema change needs migrations supplied on
        // the builder.
        return Arrays.asList(new Migration[0]);
    }

    @Override
    public final Set getRequiredAutoMigrationSpecs() {
        final HashSet _autoMigrationSpecsSet = new HashSet<>();
        return _autoMigrationSpecsSet;
    }

    @Override
    public final Map getRequiredTypeConverters() {
        // Each DAO maps to an empty list, so Room requires no type converters for either of them.
        final HashMap<Class<?>, List<Class<?>>> _typeConvertersMap = new HashMap<Class<?>, List<Class<?>>>();
        _typeConvertersMap.put(CreateDao.class, Collections.emptyList());
        _typeConvertersMap.put(HistoryDao.class, Collections.emptyList());
        return _typeConvertersMap;
    }

    @Override
    public final HistoryDao historyDao() {
        if (_historyDao != null) {
            return _historyDao;
        } else {
            // The second null test inside the lock stops two threads that both missed the fast
            // path from each building a DAO.
            synchronized(this) {
                if(_historyDao == null) {
                    _historyDao = new HistoryDao(this);
                }
                return _historyDao;
            }
        }
    }

    @Override
    public final CreateDao createDao() {
        // Same double-checked pattern as historyDao, and it locks on the same database object.
        if (_createDao != null) {
            return _createDao;
        } else {
            synchronized(this) {
                if(_createDao == null) {
                    _createDao = new CreateDao(this);
                }
                return _createDao;
            }
        }
    }

    @Override
    public final void clearAllTables() {
        // Throws if called on the main thread, because the deletes, the checkpoint and VACUUM all
        // block on disk.
        super.assertNotMainThread();
        final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
        try {
            // Both deletes share one transaction, so if the second delete throws, the first is
            // rolled back as well.
            super.beginTransaction();
            _db.execSQL("DELETE FROM `history`");
            _db.execSQL("DELETE FROM `created`");
            super.setTransactionSuccessful();
        } finally {
            // endTransaction also runs when a delete throws; setTransactionSuccessful was then
            // never reached, so the deletes roll back.
            super.endTransaction();
            // Writes the emptied pages back and frees them, once no transaction is open.
            _db.query("PRAGMA wal_checkpoint(FULL)").close();
            // VACUUM cannot run inside a transaction, so it is skipped when a caller's outer
            // transaction is still open around this call.
            if (!_db.inTransaction()) {
                _db.execSQL("VACUUM");
            }
        }
    }

    /**
     * The callbacks added on the builder (held in Room's protected field), for the schema delegate.
     */
    public final List<RoomDatabase.Callback> callbacks() {
        // Returns an empty list when no callbacks were registered, so the delegate can loop over
        // the result without a null test.
        return mCallbacks == null ? Collections.<RoomDatabase.Callback>emptyList() : (List<RoomDatabase.Callback>) mCallbacks;
    }

    /**
     * Called by the schema delegate once the file is open: keeps the open database and starts
     * tracking changes to the tables.
     */
    public final void onOpened(SupportSQLiteDatabase db) {
        // Keeps the handle in Room's field so that later queries and transactions use this open
        // database.
        mDatabase = db;
        internalInitInvalidationTracker(db);
    }
}
