/*
 * A Room shared statement: callers acquire the compiled DELETE, bind the id to argument 1, execute
 * it and release it for reuse.
 */
package workdb;

import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;

import app.core2.DataHolder;

/** Deletes the SystemIdInfo row of one work spec id, bound as the statement's only argument. */
public final class DeleteStatement extends SharedSQLiteStatement {

    public DeleteStatement(DataHolder dao, RoomDatabase database, int kind) {
        super(database);
    }

    @Override
    protected String createQuery() {
        // Removes every row whose work_spec_id matches; when no row matches, nothing is deleted
        // and no error follows.
        return "DELETE FROM SystemIdInfo where work_spec_id=?";
    }
}
