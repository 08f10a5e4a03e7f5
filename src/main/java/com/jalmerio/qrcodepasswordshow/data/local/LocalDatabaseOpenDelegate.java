package com.jalmerio.qrcodepasswordshow.data.local;

import androidx.room.RoomDatabase;
import androidx.room.RoomOpenHelper;
import androidx.room.util.DBUtil;
import androidx.room.util.TableInfo;
import androidx.sqlite.db.SupportSQLiteDatabase;

import java.util.HashMap;
import java.util.HashSet;

/**
 * Schema of LocalDatabase for its open helper (Room's RoomOpenHelper.Delegate): creates, drops and
 * checks the history and created tables, and tells the database when the file is opened. kind
 * names the schema of this merged class; LocalDatabase's (1) is the only one in the app.
 */
public final class LocalDatabaseOpenDelegate extends RoomOpenHelper.Delegate {

    public final LocalDatabase_Impl database;

    public final int kind;

    public LocalDatabaseOpenDelegate(LocalDatabase_Impl database, int version, int kind) {
        super(version);
        this.database = database;
        this.kind = kind;
    }

    @Override
    public void createAllTables(SupportSQLiteDatabase db) {
        db.execSQL("CREATE TABLE IF NOT EXISTS `history` (`time` INTEGER NOT NULL, `name` TEXT NOT NULL, `password` TEXT NOT NULL, `encryption` TEXT NOT NULL, `hidden` INTEGER NOT NULL, `id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL)");
        db.execSQL("CREATE TABLE IF NOT EXISTS `created` (`time` INTEGER NOT NULL, `nickname` TEXT NOT NULL, `name` TEXT NOT NULL, `password` TEXT NOT NULL, `encryption` TEXT NOT NULL, `hidden` INTEGER NOT NULL, `id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL)");
    }

    @Override
    public void dropAllTables(SupportSQLiteDatabase db) {
        db.execSQL("DROP TABLE IF EXISTS `history`");
        db.execSQL("DROP TABLE IF EXISTS `created`");
        for (RoomDatabase.Callback callback : database.callbacks()) {
            callback.onDestructiveMigration(db);
        }
    }

    @Override
    public void onCreate(SupportSQLiteDatabase db) {
        for (RoomDatabase.Callback callback : database.callbacks()) {
            callback.onCreate(db);
        }
    }

    @Override
    public void onOpen(SupportSQLiteDatabase db) {
        database.onOpened(db);
        for (RoomDatabase.Callback callback : database.callbacks()) {
            callback.onOpen(db);
        }
    }

    @Override
    public void onPreMigrate(SupportSQLiteDatabase db) {
        DBUtil.dropFtsSyncTriggers(db);
    }

    @Override
    public RoomOpenHelper.ValidationResult onValidateSchema(SupportSQLiteDatabase db) {
        HashMap<String, TableInfo.Column> historyColumns = new HashMap<>(6);
        historyColumns.put("time", new TableInfo.Column("time", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        historyColumns.put("name", new TableInfo.Column("name", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        historyColumns.put("password", new TableInfo.Column("password", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        historyColumns.put("encryption", new TableInfo.Column("encryption", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        historyColumns.put("hidden", new TableInfo.Column("hidden", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        historyColumns.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        TableInfo historyInfo = new TableInfo("history", historyColumns, new HashSet<>(0), new HashSet<>(0));
        TableInfo historyExisting = TableInfo.read(db, "history");
        if (!historyInfo.equals(historyExisting)) {
            return new RoomOpenHelper.ValidationResult(false, "history(com.jalmerio.qrcodepasswordshow.data.local.model.History).\n Expected:\n"
                    + historyInfo + "\n Found:\n" + historyExisting);
        }
        HashMap<String, TableInfo.Column> createdColumns = new HashMap<>(7);
        createdColumns.put("time", new TableInfo.Column("time", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        createdColumns.put("nickname", new TableInfo.Column("nickname", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        createdColumns.put("name", new TableInfo.Column("name", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        createdColumns.put("password", new TableInfo.Column("password", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        createdColumns.put("encryption", new TableInfo.Column("encryption", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        createdColumns.put("hidden", new TableInfo.Column("hidden", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        createdColumns.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        TableInfo createdInfo = new TableInfo("created", createdColumns, new HashSet<>(0), new HashSet<>(0));
        TableInfo createdExisting = TableInfo.read(db, "created");
        if (!createdInfo.equals(createdExisting)) {
            return new RoomOpenHelper.ValidationResult(false, "created(com.jalmerio.qrcodepasswordshow.data.local.model.Create).\n Expected:\n"
                    + createdInfo + "\n Found:\n" + createdExisting);
        }
        return new RoomOpenHelper.ValidationResult(true, null);
    }
}
