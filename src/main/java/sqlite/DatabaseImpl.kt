package sqlite

import android.content.ContentValues
import android.database.sqlite.SQLiteDatabase
import com.onesignal.core.internal.database.ICursor
import com.onesignal.core.internal.database.IDatabase
import com.onesignal.core.internal.database.impl.DatabaseCursor

/**
 * A database on an open SQLite file. query runs a query and hands its rows to the action as a
 * cursor, which is closed afterwards; the writes go straight to the file.
 */
class DatabaseImpl(private val db: SQLiteDatabase) : IDatabase {
    override fun query(
        table: String,
        columns: Array<String>?,
        whereClause: String?,
        whereArgs: Array<String>?,
        groupBy: String?,
        having: String?,
        orderBy: String?,
        limit: String?,
        action: (ICursor) -> Unit
    ) {
        db.query(table, columns, whereClause, whereArgs, groupBy, having, orderBy, limit).use { action(DatabaseCursor(it)) }
    }

    override fun insert(table: String, nullColumnHack: String?, values: ContentValues?) {
        db.insert(table, nullColumnHack, values)
    }

    override fun insertOrThrow(table: String, nullColumnHack: String?, values: ContentValues?) {
        db.insertOrThrow(table, nullColumnHack, values)
    }

    override fun update(table: String, values: ContentValues, whereClause: String?, whereArgs: Array<String>?): Int =
        db.update(table, values, whereClause, whereArgs)

    override fun delete(table: String, whereClause: String?, whereArgs: Array<String>?) {
        db.delete(table, whereClause, whereArgs)
    }
}
