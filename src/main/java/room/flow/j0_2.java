package room.flow;

import androidx.room.RoomSQLiteQuery;

/**
 * Room's pooled queries: f(argCount, sql) takes a query for sql with room for argCount bound
 * arguments (RoomSQLiteQuery.acquire).
 */
public final class j0_2 {

    public static RoomSQLiteQuery f(int argCount, String sql) {
        return RoomSQLiteQuery.acquire(sql, argCount);
    }
}
