/*
 * Makes Room's protected statement steps callable from outside the subclass, for an insert of one
 * entity.
 */
package room;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteStatement;

/**
 * A shared statement that inserts one entity (Room's EntityInsertionAdapter), in the steps its
 * callers run inside their own transaction: acquireStatement() acquires the statement,
 * bindStatement() binds the entity, releaseStatement() hands the statement back.
 */
public abstract class EntityInsertStatement<T> extends EntityInsertionAdapter<T> {

    public EntityInsertStatement(RoomDatabase database) {
        super(database);
    }

    /**
     * Must be paired with releaseStatement once the statement has run, so the shared statement can
     * be acquired again.
     */
    public final SupportSQLiteStatement acquireStatement() {
        return acquire();
    }

    public final void releaseStatement(SupportSQLiteStatement statement) {
        release(statement);
    }

    /**
     * bind stays abstract here; subclasses give the SQL through createQuery and fill its
     * placeholders in bind.
     */
    public final void bindStatement(SupportSQLiteStatement statement, T entity) {
        bind(statement, entity);
    }
}
