/*
 * Adapts the platform SQLiteDatabase to the IDatabase interface by passing each call straight
 * through. query wraps the platform cursor in a DatabaseCursor for the action and closes it when
 * the action ends, so the action must not keep the cursor. insert, insertOrThrow and delete drop
 * the platform's return values, while update hands back the affected row count.
 */
package sqlite;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.onesignal.core.internal.database.ICursor;
import com.onesignal.core.internal.database.IDatabase;
import com.onesignal.core.internal.database.impl.DatabaseCursor;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * A database on an open SQLite file. query runs a query and hands its rows to the action as a
 * cursor, which is closed afterwards; the writes go straight to the file.
 */
public final class DatabaseImpl implements IDatabase {

    /**
     * The caller supplies the open database; nothing here opens or closes it, so its owner
     * controls its lifetime.
     */
    private final SQLiteDatabase db;

    public DatabaseImpl(SQLiteDatabase db) {
        this.db = db;
    }

    @Override
    public void query(String table, String[] columns, String whereClause, String[] whereArgs, String groupBy,
            String having, String orderBy, String limit, Function1<? super ICursor, Unit> action) {
        // try-with-resources closes the cursor even when the action throws, and that exception
        // still reaches the caller.
        try (Cursor cursor = db.query(table, columns, whereClause, whereArgs, groupBy, having, orderBy, limit)) {
            action.invoke(new DatabaseCursor(cursor));
        }
    }

    @Override
    public void insert(String table, String nullColumnHack, ContentValues values) {
        // The platform's row id, or -1 when the insert fails, is dropped; insertOrThrow is the
        // variant where a failure surfaces as an SQLException.
        db.insert(table, nullColumnHack, values);
    }

    @Override
    public void insertOrThrow(String table, String nullColumnHack, ContentValues values) {
        // Same insert, but a failure is thrown by the platform as SQLException and propagates to
        // the caller.
        db.insertOrThrow(table, nullColumnHack, values);
    }

    @Override
    public int update(String table, ContentValues values, String whereClause, String[] whereArgs) {
        // Returns the number of rows changed; a null whereClause applies the update to every row.
        return db.update(table, values, whereClause, whereArgs);
    }

    @Override
    public void delete(String table, String whereClause, String[] whereArgs) {
        // The count of deleted rows is discarded; a null whereClause deletes every row of the
        // table.
        db.delete(table, whereClause, whereArgs);
    }
}
