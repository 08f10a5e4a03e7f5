package dao;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteStatement;

/**
 * A shared statement that deletes one entity (Room's EntityDeletionOrUpdateAdapter), in the steps
 * its callers run inside their own transaction: a() acquires the statement, d() binds the entity,
 * c() hands the statement back.
 */
public abstract class DeleteAdapter<T> extends EntityDeletionOrUpdateAdapter<T> {

    public DeleteAdapter(RoomDatabase database) {
        super(database);
    }

    public final SupportSQLiteStatement a() {
        return acquire();
    }

    public final void c(SupportSQLiteStatement statement) {
        release(statement);
    }

    public final void d(SupportSQLiteStatement statement, T entity) {
        bind(statement, entity);
    }
}
