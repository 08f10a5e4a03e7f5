package room;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteStatement;

/**
 * A shared statement that inserts one entity (Room's EntityInsertionAdapter), in the steps its
 * callers run inside their own transaction: a() acquires the statement, d() binds the entity, c()
 * hands the statement back.
 */
public abstract class EntityInsertStatement<T> extends EntityInsertionAdapter<T> {

    public EntityInsertStatement(RoomDatabase database) {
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
