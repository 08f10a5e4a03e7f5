/*
 * Holds one insert and one delete statement for History rows, both built once in the constructor
 * over the same database. Callers acquire a statement from an adapter, bind a History, run it,
 * then release it.
 */
package dao;

import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.jalmerio.qrcodepasswordshow.data.local.model.History;

/**
 * Data access for the history table: the database it runs on and the statements that insert and
 * delete one History row. The view-model coroutines run them inside their own transactions.
 */
public final class HistoryDao {

    public final RoomDatabase database;

    public final room.EntityInsertStatement<History> insertAdapter;

    public final DeleteAdapter<History> deleteAdapter;

    public HistoryDao(RoomDatabase database) {
        this.database = database;
        this.insertAdapter = new room.EntityInsertStatement<History>(database) {
            @Override
            protected String createQuery() {
                // Columns follow bind's order, placeholders 1 to 6, with no nickname column unlike
                // the created table; INSERT OR ABORT makes a constraint conflict fail this
                // statement alone.
                return "INSERT OR ABORT INTO `history` (`time`,`name`,`password`,`encryption`,`hidden`,`id`) VALUES (?,?,?,?,?,nullif(?, 0))";
            }

            @Override
            protected void bind(SupportSQLiteStatement statement, History history) {
                statement.bindLong(1, history.getTime());
                statement.bindString(2, history.getName());
                statement.bindString(3, history.getPassword());
                statement.bindString(4, history.getEncryption());
                // hidden is stored as an integer: true as 1, false as 0.
                statement.bindLong(5, history.getHidden() ? 1 : 0);
                // An id of 0 becomes NULL, so the table assigns the next row id.
                statement.bindLong(6, history.getId());
            }
        };
        this.deleteAdapter = new DeleteAdapter<History>(database) {
            @Override
            protected String createQuery() {
                // Matches on id alone, so a History whose id no row has deletes nothing.
                return "DELETE FROM `history` WHERE `id` = ?";
            }

            @Override
            protected void bind(SupportSQLiteStatement statement, History history) {
                statement.bindLong(1, history.getId());
            }
        };
    }
}
