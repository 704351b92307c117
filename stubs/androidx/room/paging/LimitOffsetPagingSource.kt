/*
 * Stand-in for androidx.room.paging.LimitOffsetPagingSource from room-paging, which is served
 * only at 2.8.4 and needs room 2.8.4 while this build uses room 2.6.1. It pages through the
 * given query with LIMIT and OFFSET; it does not watch the tables for changes.
 */
package androidx.room.paging

import android.database.Cursor
import androidx.paging.PagingSource
import androidx.paging.PagingState
import androidx.room.RoomDatabase
import androidx.room.RoomSQLiteQuery

abstract class LimitOffsetPagingSource<Value : Any>(
    private val sourceQuery: RoomSQLiteQuery,
    private val db: RoomDatabase,
    vararg tables: String
) : PagingSource<Int, Value>() {

    protected abstract fun convertRows(cursor: Cursor): List<Value>

    override fun getRefreshKey(state: PagingState<Int, Value>): Int? {
        return state.anchorPosition?.let { maxOf(0, it - state.config.initialLoadSize / 2) }
    }

    override suspend fun load(params: LoadParams<Int>): LoadResult<Int, Value> {
        val offset = params.key ?: 0
        val limit = params.loadSize
        val argCount = sourceQuery.argCount
        val query = RoomSQLiteQuery.acquire(
            "SELECT * FROM ( ${sourceQuery.sql} ) LIMIT ? OFFSET ?",
            argCount + 2
        )
        query.copyArgumentsFrom(sourceQuery)
        query.bindLong(argCount + 1, limit.toLong())
        query.bindLong(argCount + 2, offset.toLong())
        val rows: List<Value>
        val cursor = db.query(query)
        try {
            rows = convertRows(cursor)
        } finally {
            cursor.close()
            query.release()
        }
        return LoadResult.Page(
            data = rows,
            prevKey = if (offset > 0) maxOf(0, offset - limit) else null,
            nextKey = if (rows.size < limit) null else offset + rows.size
        )
    }
}
