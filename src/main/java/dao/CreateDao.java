/*
 * Holds one insert and one delete statement for Create rows, both built once in the constructor
 * over the same database. Callers acquire a statement from an adapter, bind a Create, run it, then
 * release it.
 */
package dao;

import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.jalmerio.qrcodepasswordshow.data.local.model.Create;

/**
 * Data access for the created table: the database it runs on and the statements that insert and
 * delete one Create row. The view-model coroutines run them inside their own transactions.
 */
public final class CreateDao {

    public final RoomDatabase database;

    public final room.EntityInsertStatement<Create> insertAdapter;

    public final DeleteAdapter<Create> deleteAdapter;

    public CreateDao(RoomDatabase database) {
        this.database = database;
        this.insertAdapter = new room.EntityInsertStatement<Create>(database) {
            @Override
            protected String createQuery() {
                // Columns are listed in the order bind fills them, placeholders 1 to 7; INSERT OR
                // ABORT makes a constraint conflict fail this statement without undoing earlier
                // ones.
                return "INSERT OR ABORT INTO `created` (`time`,`nickname`,`name`,`password`,`encryption`,`hidden`,`id`) VALUES (?,?,?,?,?,?,nullif(?, 0))";
            }

            @Override
            protected void bind(SupportSQLiteStatement statement, Create create) {
                statement.bindLong(1, create.getTime());
                statement.bindString(2, create.getNickname());
                statement.bindString(3, create.getName());
                statement.bindString(4, create.getPassword());
                statement.bindString(5, create.getEncryption());
                // hidden is stored as an integer: true as 1, false as 0.
                statement.bindLong(6, create.getHidden() ? 1 : 0);
                // An id of 0 becomes NULL, so the table assigns the next row id.
                statement.bindLong(7, create.getId());
            }
        };
        this.deleteAdapter = new DeleteAdapter<Create>(database) {
            @Override
            protected String createQuery() {
                // Matches on id alone, so a Create whose id no row has deletes nothing.
                return "DELETE FROM `created` WHERE `id` = ?";
            }

            @Override
            protected void bind(SupportSQLiteStatement statement, Create create) {
                statement.bindLong(1, create.getId());
            }
        };
    }
}
