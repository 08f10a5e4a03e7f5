/*
 * Runs a Room query and maps each cursor row to an entity. It finds the column indices once by
 * name, then reads every row into an ArrayList sized to the row count. The cursor is always closed
 * in finally, also when a column is missing or a read throws. Kind picks both the DAO type to cast
 * to and the entity made.
 */
package callable;

import android.database.Cursor;

import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;

import com.jalmerio.qrcodepasswordshow.data.local.model.Create;
import com.jalmerio.qrcodepasswordshow.data.local.model.History;

import dao.CreateDao;
import dao.HistoryDao;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

/**
 * Runs a DAO's list query and reads every row it returns, in the query's order. kind 10 reads
 * Create rows of the created table through a CreateDao, kind 11 History rows of the history table
 * through a HistoryDao. Each call runs the query again, so an observed query sees the current rows.
 */
public final class QueryCallable implements Callable<List<?>> {

    /**
     * A CreateDao for kind 10 and a HistoryDao for any other kind; a mismatch throws
     * ClassCastException at the cast.
     */
    public final Object dao;

    /**
     * The same prepared query is reused on every call.
     */
    public final RoomSQLiteQuery query;

    /**
     * Only 10 is tested, so every other value takes the History branch.
     */
    public final int kind;

    public QueryCallable(Object dao, RoomSQLiteQuery query, int kind) {
        this.dao = dao;
        this.query = query;
        this.kind = kind;
    }

    @Override
    public final List<?> call() {
        switch (kind) {
            case 10: {
                // Passing false means the cursor is not copied into memory, and null means no
                // cancellation signal is used.
                Cursor cursor = DBUtil.query(((CreateDao) dao).database, query, false, null);
                try {
                    // Indices are found by name, so the column order in the SELECT does not
                    // matter; a missing column throws IllegalArgumentException.
                    int time = CursorUtil.getColumnIndexOrThrow(cursor, "time");
                    int nickname = CursorUtil.getColumnIndexOrThrow(cursor, "nickname");
                    int name = CursorUtil.getColumnIndexOrThrow(cursor, "name");
                    int password = CursorUtil.getColumnIndexOrThrow(cursor, "password");
                    int encryption = CursorUtil.getColumnIndexOrThrow(cursor, "encryption");
                    int hidden = CursorUtil.getColumnIndexOrThrow(cursor, "hidden");
                    int id = CursorUtil.getColumnIndexOrThrow(cursor, "id");
                    // The capacity hint comes from the row count, so the list does not grow while
                    // filling; no rows gives an empty list.
                    List<Create> rows = new ArrayList<>(cursor.getCount());
                    while (cursor.moveToNext()) {
                        // Hidden is stored as an integer: 0 reads as false and any other value as
                        // true, for example 1 gives true.
                        Create create = new Create(cursor.getLong(time), cursor.getString(nickname), cursor.getString(name),
                                cursor.getString(password), cursor.getString(encryption), cursor.getInt(hidden) != 0);
                        // The id is not a constructor argument, so it is set after the entity is
                        // made.
                        create.setId(cursor.getInt(id));
                        rows.add(create);
                    }
                    return rows;
                } finally {
                    cursor.close();
                }
            }
            default: {
                // History rows have no nickname column, so only six indices are looked up here.
                Cursor cursor = DBUtil.query(((HistoryDao) dao).database, query, false, null);
                try {
                    int time = CursorUtil.getColumnIndexOrThrow(cursor, "time");
                    int name = CursorUtil.getColumnIndexOrThrow(cursor, "name");
                    int password = CursorUtil.getColumnIndexOrThrow(cursor, "password");
                    int encryption = CursorUtil.getColumnIndexOrThrow(cursor, "encryption");
                    int hidden = CursorUtil.getColumnIndexOrThrow(cursor, "hidden");
                    int id = CursorUtil.getColumnIndexOrThrow(cursor, "id");
                    List<History> rows = new ArrayList<>(cursor.getCount());
                    while (cursor.moveToNext()) {
                        // Each column is read by the same rules as the Create branch, with hidden
                        // again true when non-zero.
                        History history = new History(cursor.getLong(time), cursor.getString(name), cursor.getString(password),
                                cursor.getString(encryption), cursor.getInt(hidden) != 0);
                        history.setId(cursor.getInt(id));
                        rows.add(history);
                    }
                    return rows;
                } finally {
                    // Closing here releases the cursor whether the loop finishes or throws.
                    cursor.close();
                }
            }
        }
    }
}
