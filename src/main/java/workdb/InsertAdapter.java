/*
 * Room calls createQuery to prepare the INSERT and bind once for each entity, so bind must fill
 * both placeholders in column order: work_spec_id at 1 and system_id at 2.
 */
package workdb;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteStatement;
import androidx.work.impl.model.SystemIdInfo;

import app.core2.DataHolder;

/** Inserts a SystemIdInfo row, replacing the row of the same work spec id. */
public final class InsertAdapter extends EntityInsertionAdapter<SystemIdInfo> {

    public InsertAdapter(DataHolder dao, RoomDatabase database, int kind) {
        super(database);
    }

    @Override
    protected String createQuery() {
        // On a key conflict OR REPLACE deletes the old row and writes the new one, so inserting w1
        // with 7 and then with 9 leaves 9.
        return "INSERT OR REPLACE INTO `SystemIdInfo` (`work_spec_id`,`system_id`) VALUES (?,?)";
    }

    @Override
    protected void bind(SupportSQLiteStatement statement, SystemIdInfo value) {
        // bindString takes no null, so a null id is bound explicitly as SQL NULL.
        if (value.workSpecId == null) {
            statement.bindNull(1);
        } else {
            statement.bindString(1, value.workSpecId);
        }
        // systemId is bound as a long in every case, with no null branch.
        statement.bindLong(2, value.systemId);
    }
}
