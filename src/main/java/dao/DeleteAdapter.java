/*
 * Makes Room's protected acquire, bind and release callable from outside the subclass, for a
 * delete of one entity.
 */
package dao;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteStatement;

/**
 * A shared statement that deletes one entity (Room's EntityDeletionOrUpdateAdapter), in the steps
 * its callers run inside their own transaction: acquireStatement() acquires the statement,
 * bindStatement() binds the entity, releaseStatement() hands the statement back.
 */
public abstract class DeleteAdapter<T> extends EntityDeletionOrUpdateAdapter<T> {

    public DeleteAdapter(RoomDatabase database) {
        super(database);
    }

    public final SupportSQLiteStatement acquireStatement() {
        // Must be paired with releaseStatement after the statement runs, so the shared statement
        // can be handed out again.
        return acquire();
    }

    public final void releaseStatement(SupportSQLiteStatement statement) {
        release(statement);
    }

    public final void bindStatement(SupportSQLiteStatement statement, T entity) {
        bind(statement, entity);
    }
}
