/*
 * Forwards a query with optional columns, selection, grouping, ordering and limit to DatabaseImpl,
 * and hands the result callback r over unchanged.
 */
package app.db

import com.onesignal.core.internal.database.IDatabase
import sqlite.DatabaseImpl

abstract class DatabaseQueryHelper {
    companion object {
        /**
         * db must really be a DatabaseImpl, or the cast throws ClassCastException; every filter
         * argument defaults to null.
         */
        fun query(
            db: IDatabase,
            table: String,
            columns: Array<String>? = null,
            selection: String? = null,
            selectionArgs: Array<String>? = null,
            groupBy: String? = null,
            having: String? = null,
            orderBy: String? = null,
            limit: String? = null,
            r: (Any?) -> Unit
        ) {
            (db as DatabaseImpl).query(
                table,
                columns,
                selection,
                selectionArgs,
                groupBy,
                having,
                orderBy,
                limit,
                r
            )
        }
    }
}
