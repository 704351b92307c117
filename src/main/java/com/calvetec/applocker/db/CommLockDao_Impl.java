/*
 * Stores and reads per-app lock records in the SQLite table lockInfo through Room, for the
 * CommLockDao contract. Each CommLockInfo object maps to one row of nine columns, and the same
 * column set is bound on insert and read back on every query. Writes (insert, delete and the two
 * flag updates) run as suspend calls through CoroutinesRoom, each inside its own transaction.
 * Reads come in three shapes: blocking lists, suspend lists filtered by lock state and a search
 * term, and PagingSource objects that fetch rows a page at a time. All of them share one
 * RoomDatabase plus the reusable statements built once in the constructor.
 */
package com.calvetec.applocker.db;

import android.database.Cursor;
import android.os.CancellationSignal;

import androidx.paging.PagingSource;
import androidx.room.CoroutinesRoom;
import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.paging.LimitOffsetPagingSource;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.calvetec.applocker.model.CommLockInfo;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

/**
 * Room DAO implementation over the lockInfo table; every member works through the single
 * RoomDatabase passed to the constructor, so one instance should be built per database.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class CommLockDao_Impl implements CommLockDao {
    // Database used by every query and transaction below; it also owns the statement pools that
    // the shared statements and RoomSQLiteQuery objects draw from.
    private final RoomDatabase __db;
    
    // Builds and binds the insert statement for one CommLockInfo; insert calls reuse it for each
    // object passed, whether one object or a list.
    private final EntityInsertionAdapter<CommLockInfo> __insertionAdapterOfCommLockInfo;
    
    // Builds and binds the delete statement; only primeId is bound, so it identifies a row by that
    // column alone.
    private final EntityDeletionOrUpdateAdapter<CommLockInfo> __deletionAdapterOfCommLockInfo;
    
    // Reusable statement that sets isLocked for a package name; acquire and release must be paired
    // around each use so that the statement can be used again.
    private final SharedSQLiteStatement __preparedStmtOfUpdateLockStatus;
    
    // Reusable statement that sets isSetUnLock for a package name, handled with the same acquire
    // and release pairing as the lock statement.
    private final SharedSQLiteStatement __preparedStmtOfUpdateUnLockStatus;
    
    // Creates the four statement holders up front; none of them opens a statement until it is
    // first used, so construction does no database work.
    public CommLockDao_Impl(RoomDatabase __db) {
        super();
        this.__db = __db;
        this.__insertionAdapterOfCommLockInfo = new EntityInsertionAdapter<CommLockInfo>(__db) {
            @Override
            public String createQuery() {
                // INSERT OR REPLACE overwrites a row that conflicts on a unique or primary key
                // instead of failing. nullif(?, 0) turns a primeId of 0 into NULL, so if primeId
                // is an integer primary key, a fresh object with primeId 0 gets a new key from
                // SQLite, while a non-zero primeId targets and replaces that existing row.
                return "INSERT OR REPLACE INTO `lockInfo` (`primeId`,`id`,`packageName`,`appName`,`isLocked`,`isFaviterApp`,`isSysApp`,`topTitle`,`isSetUnLock`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?)";
            }
            
            @Override
            public void bind(SupportSQLiteStatement stmt, CommLockInfo value) {
                // Bind indexes 1 to 9 follow the column order in the query text above; adding or
                // reordering a column means changing both places together.
                stmt.bindLong(1, value.getPrimeId());
                stmt.bindLong(2, value.getId());
                // Null strings are bound as SQL NULL, since bindString does not accept null; the
                // same check guards appName and topTitle.
                if (value.getPackageName() == null) {
                    stmt.bindNull(3);
                } else {
                    stmt.bindString(3, value.getPackageName());
                }
                if (value.getAppName() == null) {
                    stmt.bindNull(4);
                } else {
                    stmt.bindString(4, value.getAppName());
                }
                final int _tmp;
                // Booleans are stored as integers: true is bound as 1 and false as 0. The readers
                // below turn any non-zero value back into true.
                _tmp = value.isLocked() ? 1 : 0;
                stmt.bindLong(5, _tmp);
                final int _tmp_1;
                _tmp_1 = value.isFaviterApp() ? 1 : 0;
                stmt.bindLong(6, _tmp_1);
                final int _tmp_2;
                _tmp_2 = value.isSysApp() ? 1 : 0;
                stmt.bindLong(7, _tmp_2);
                if (value.getTopTitle() == null) {
                    stmt.bindNull(8);
                } else {
                    stmt.bindString(8, value.getTopTitle());
                }
                // isSetUnLock is converted like the other three flags, so the ninth placeholder
                // always receives 0 or 1.
                final int _tmp_3;
                _tmp_3 = value.isSetUnLock() ? 1 : 0;
                stmt.bindLong(9, _tmp_3);
            }
        };
        this.__deletionAdapterOfCommLockInfo = new EntityDeletionOrUpdateAdapter<CommLockInfo>(__db) {
            @Override
            public String createQuery() {
                // Delete is keyed only on primeId; the other fields of the passed object are
                // ignored, so an object whose primeId is 0 or stale deletes nothing, or deletes
                // whichever row holds that id.
                return "DELETE FROM `lockInfo` WHERE `primeId` = ?";
            }
            
            @Override
            public void bind(SupportSQLiteStatement stmt, CommLockInfo value) {
                // primeId is the single bound value and fills the one placeholder in the delete
                // query.
                stmt.bindLong(1, value.getPrimeId());
            }
        };
        this.__preparedStmtOfUpdateLockStatus = new SharedSQLiteStatement(__db) {
            @Override
            public String createQuery() {
                // Updates every row whose packageName equals the bound name, not just one; with
                // duplicate package names all of them change together.
                final String _query = "Update lockInfo SET isLocked = ? where packageName = ?";
                return _query;
            }
        };
        this.__preparedStmtOfUpdateUnLockStatus = new SharedSQLiteStatement(__db) {
            @Override
            public String createQuery() {
                // Same shape as the lock update, but writes the isSetUnLock flag; isLocked is left
                // unchanged.
                final String _query = "Update lockInfo SET isSetUnLock = ? where packageName = ?";
                return _query;
            }
        };
    }
    
    // Suspend insert of one record. CoroutinesRoom.execute runs the callable with the
    // inTransaction flag set and hands the result back through the continuation, so callers see a
    // plain suspend function returning Unit.
    @Override
    public Object insertApp(final CommLockInfo commLockInfo,
            Continuation<? super Unit> continuation) {
        return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
            @Override
            public Unit call() throws Exception {
                // Begin, mark successful, then end in finally: if insert throws,
                // setTransactionSuccessful is skipped and endTransaction rolls back, so a failed
                // insert leaves no partial row.
                __db.beginTransaction();
                try {
                    __insertionAdapterOfCommLockInfo.insert(commLockInfo);
                    __db.setTransactionSuccessful();
                    return Unit.INSTANCE;
                } finally {
                    __db.endTransaction();
                }
            }
        }, continuation);
    }
    
    // Suspend bulk insert. All rows go in under one transaction, so either every row is written
    // or, if any insert throws, none are; an empty list commits without changing anything.
    @Override
    public Object insertApp(final List<? extends CommLockInfo> commLockInfoList,
            Continuation<? super Unit> continuation) {
        return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
            @Override
            public Unit call() throws Exception {
                __db.beginTransaction();
                try {
                    // The adapter binds and runs its insert statement once per list element, in
                    // list order; a later element that replaces the same key overwrites an earlier
                    // one.
                    __insertionAdapterOfCommLockInfo.insert(commLockInfoList);
                    __db.setTransactionSuccessful();
                    return Unit.INSTANCE;
                } finally {
                    __db.endTransaction();
                }
            }
        }, continuation);
    }
    
    // Suspend delete of several records at once, matched by primeId, all inside one transaction.
    @Override
    public Object deleteApp(final CommLockInfo[] commLockInfo,
            Continuation<? super Unit> continuation) {
        return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
            @Override
            public Unit call() throws Exception {
                __db.beginTransaction();
                try {
                    // handleMultiple runs the delete once per array element; elements with no
                    // matching row simply change nothing, and a duplicate element finds its row
                    // already gone.
                    __deletionAdapterOfCommLockInfo.handleMultiple(commLockInfo);
                    __db.setTransactionSuccessful();
                    return Unit.INSTANCE;
                } finally {
                    __db.endTransaction();
                }
            }
        }, continuation);
    }
    
    // Suspend update of isLocked for a package name; the Integer result is the number of rows
    // changed. Example: two rows with packageName "a" and a call with "a" returns 2, while an
    // unknown name returns 0.
    @Override
    public Object updateLockStatus(final String mPackageName, final boolean isLocked,
            Continuation<? super Integer> continuation) {
        return CoroutinesRoom.execute(__db, true, new Callable<Integer>() {
            @Override
            public Integer call() throws Exception {
                // Takes the shared statement from its holder; the finally block below releases it,
                // so it must not be kept after this call.
                final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateLockStatus.acquire();
                int _argIndex = 1;
                final int _tmp;
                // The boolean is stored as 1 or 0, matching how the insert adapter writes flags.
                _tmp = isLocked ? 1 : 0;
                _stmt.bindLong(_argIndex, _tmp);
                _argIndex = 2;
                // A null name binds NULL, and "packageName = NULL" is never true in SQL, so a null
                // argument updates no rows and returns 0.
                if (mPackageName == null) {
                    _stmt.bindNull(_argIndex);
                } else {
                    _stmt.bindString(_argIndex, mPackageName);
                }
                // The transaction starts only after binding, so the write itself is the only work
                // it covers.
                __db.beginTransaction();
                try {
                    // executeUpdateDelete returns the count of rows the UPDATE touched, which
                    // becomes the value returned to the caller.
                    final Integer _result = _stmt.executeUpdateDelete();
                    __db.setTransactionSuccessful();
                    return _result;
                } finally {
                    __db.endTransaction();
                    // The statement is released after the transaction ends, on both the success
                    // and the failure path, so the holder can hand it out again.
                    __preparedStmtOfUpdateLockStatus.release(_stmt);
                }
            }
        }, continuation);
    }
    
    // Suspend update of isSetUnLock for a package name; it works like updateLockStatus and also
    // returns the count of rows changed, with 0 for a null or unknown name.
    @Override
    public Object updateUnLockStatus(final String mPackageName, final boolean isSetUnLock,
            Continuation<? super Integer> continuation) {
        return CoroutinesRoom.execute(__db, true, new Callable<Integer>() {
            @Override
            public Integer call() throws Exception {
                // Acquired from its own holder, separate from the lock-status statement, so the
                // two updates never share one bound statement.
                final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateUnLockStatus.acquire();
                int _argIndex = 1;
                final int _tmp;
                _tmp = isSetUnLock ? 1 : 0;
                _stmt.bindLong(_argIndex, _tmp);
                _argIndex = 2;
                if (mPackageName == null) {
                    _stmt.bindNull(_argIndex);
                } else {
                    _stmt.bindString(_argIndex, mPackageName);
                }
                __db.beginTransaction();
                try {
                    // The count of updated rows is taken inside the transaction, before it is
                    // ended.
                    final Integer _result = _stmt.executeUpdateDelete();
                    __db.setTransactionSuccessful();
                    return _result;
                } finally {
                    __db.endTransaction();
                    // Release comes last, after endTransaction, mirroring updateLockStatus.
                    __preparedStmtOfUpdateUnLockStatus.release(_stmt);
                }
            }
        }, continuation);
    }
    
    // Blocking read of every row. ORDER BY isLocked DESC puts rows with isLocked 1 before those
    // with 0; within each group SQLite sets no particular order.
    @Override
    public List<CommLockInfo> getAllApps() {
        final String _sql = "Select * from lockInfo Order By isLocked Desc";
        // Zero bind arguments, since the query has no placeholders; the pooled statement is given
        // back in the finally block.
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
        // Room checks that this blocking query is not being run from within a suspending
        // transaction, and throws if it is.
        __db.assertNotSuspendingTransaction();
        // Opens the cursor with no cancellation signal; the cursor has to be closed by this
        // method, which the finally block does.
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
            // Column positions are looked up by name once per query rather than once per row; a
            // missing column throws before any row is read.
            final int _cursorIndexOfPrimeId = CursorUtil.getColumnIndexOrThrow(_cursor, "primeId");
            final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
            final int _cursorIndexOfPackageName = CursorUtil.getColumnIndexOrThrow(_cursor, "packageName");
            final int _cursorIndexOfAppName = CursorUtil.getColumnIndexOrThrow(_cursor, "appName");
            final int _cursorIndexOfIsLocked = CursorUtil.getColumnIndexOrThrow(_cursor, "isLocked");
            final int _cursorIndexOfIsFaviterApp = CursorUtil.getColumnIndexOrThrow(_cursor, "isFaviterApp");
            final int _cursorIndexOfIsSysApp = CursorUtil.getColumnIndexOrThrow(_cursor, "isSysApp");
            final int _cursorIndexOfTopTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "topTitle");
            final int _cursorIndexOfIsSetUnLock = CursorUtil.getColumnIndexOrThrow(_cursor, "isSetUnLock");
            // The list is sized to the row count up front, so for example 50 rows fill it without
            // it growing.
            final List<CommLockInfo> _result = new ArrayList<CommLockInfo>(_cursor.getCount());
            while(_cursor.moveToNext()) {
                final CommLockInfo _item;
                _item = new CommLockInfo();
                final int _tmpPrimeId;
                // primeId is read as an int and id as a long, matching the setters on
                // CommLockInfo.
                _tmpPrimeId = _cursor.getInt(_cursorIndexOfPrimeId);
                _item.setPrimeId(_tmpPrimeId);
                final long _tmpId;
                _tmpId = _cursor.getLong(_cursorIndexOfId);
                _item.setId(_tmpId);
                final String _tmpPackageName;
                // String columns are checked with isNull first, so a NULL in the table comes back
                // as a Java null rather than being read as text.
                if (_cursor.isNull(_cursorIndexOfPackageName)) {
                    _tmpPackageName = null;
                } else {
                    _tmpPackageName = _cursor.getString(_cursorIndexOfPackageName);
                }
                _item.setPackageName(_tmpPackageName);
                final String _tmpAppName;
                if (_cursor.isNull(_cursorIndexOfAppName)) {
                    _tmpAppName = null;
                } else {
                    _tmpAppName = _cursor.getString(_cursorIndexOfAppName);
                }
                _item.setAppName(_tmpAppName);
                final boolean _tmpIsLocked;
                final int _tmp;
                // Any non-zero integer reads as true, so a stored 1 (or a stray 2) gives true and
                // 0 gives false.
                _tmp = _cursor.getInt(_cursorIndexOfIsLocked);
                _tmpIsLocked = _tmp != 0;
                _item.setLocked(_tmpIsLocked);
                final boolean _tmpIsFaviterApp;
                final int _tmp_1;
                _tmp_1 = _cursor.getInt(_cursorIndexOfIsFaviterApp);
                _tmpIsFaviterApp = _tmp_1 != 0;
                _item.setFaviterApp(_tmpIsFaviterApp);
                final boolean _tmpIsSysApp;
                final int _tmp_2;
                _tmp_2 = _cursor.getInt(_cursorIndexOfIsSysApp);
                _tmpIsSysApp = _tmp_2 != 0;
                _item.setSysApp(_tmpIsSysApp);
                final String _tmpTopTitle;
                if (_cursor.isNull(_cursorIndexOfTopTitle)) {
                    _tmpTopTitle = null;
                } else {
                    _tmpTopTitle = _cursor.getString(_cursorIndexOfTopTitle);
                }
                _item.setTopTitle(_tmpTopTitle);
                final boolean _tmpIsSetUnLock;
                final int _tmp_3;
                _tmp_3 = _cursor.getInt(_cursorIndexOfIsSetUnLock);
                _tmpIsSetUnLock = _tmp_3 != 0;
                _item.setSetUnLock(_tmpIsSetUnLock);
                _result.add(_item);
            }
            // An empty table returns an empty list, never null.
            return _result;
        } finally {
            // Closing the cursor and releasing the statement run even when mapping throws, so
            // neither leaks.
            _cursor.close();
            _statement.release();
        }
    }
    
    // Blocking read by package name. "is ?" compares like = but also treats NULL as equal to NULL,
    // so passing null returns the rows whose packageName is NULL instead of none.
    @Override
    public List<CommLockInfo> getAllApps(final String mPackageName) {
        final String _sql = "Select * from lockInfo where packageName is ?";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
        int _argIndex = 1;
        if (mPackageName == null) {
            _statement.bindNull(_argIndex);
        } else {
            _statement.bindString(_argIndex, mPackageName);
        }
        __db.assertNotSuspendingTransaction();
        // Same cursor handling as the unfiltered getAllApps: no signal, closed in finally.
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
            final int _cursorIndexOfPrimeId = CursorUtil.getColumnIndexOrThrow(_cursor, "primeId");
            final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
            final int _cursorIndexOfPackageName = CursorUtil.getColumnIndexOrThrow(_cursor, "packageName");
            final int _cursorIndexOfAppName = CursorUtil.getColumnIndexOrThrow(_cursor, "appName");
            final int _cursorIndexOfIsLocked = CursorUtil.getColumnIndexOrThrow(_cursor, "isLocked");
            final int _cursorIndexOfIsFaviterApp = CursorUtil.getColumnIndexOrThrow(_cursor, "isFaviterApp");
            final int _cursorIndexOfIsSysApp = CursorUtil.getColumnIndexOrThrow(_cursor, "isSysApp");
            final int _cursorIndexOfTopTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "topTitle");
            final int _cursorIndexOfIsSetUnLock = CursorUtil.getColumnIndexOrThrow(_cursor, "isSetUnLock");
            // More than one row can match one package name, so the result is a list that can hold
            // several records, or none.
            final List<CommLockInfo> _result = new ArrayList<CommLockInfo>(_cursor.getCount());
            while(_cursor.moveToNext()) {
                final CommLockInfo _item;
                _item = new CommLockInfo();
                final int _tmpPrimeId;
                _tmpPrimeId = _cursor.getInt(_cursorIndexOfPrimeId);
                _item.setPrimeId(_tmpPrimeId);
                final long _tmpId;
                _tmpId = _cursor.getLong(_cursorIndexOfId);
                _item.setId(_tmpId);
                final String _tmpPackageName;
                if (_cursor.isNull(_cursorIndexOfPackageName)) {
                    _tmpPackageName = null;
                } else {
                    _tmpPackageName = _cursor.getString(_cursorIndexOfPackageName);
                }
                _item.setPackageName(_tmpPackageName);
                final String _tmpAppName;
                if (_cursor.isNull(_cursorIndexOfAppName)) {
                    _tmpAppName = null;
                } else {
                    _tmpAppName = _cursor.getString(_cursorIndexOfAppName);
                }
                _item.setAppName(_tmpAppName);
                final boolean _tmpIsLocked;
                final int _tmp;
                _tmp = _cursor.getInt(_cursorIndexOfIsLocked);
                _tmpIsLocked = _tmp != 0;
                _item.setLocked(_tmpIsLocked);
                final boolean _tmpIsFaviterApp;
                final int _tmp_1;
                _tmp_1 = _cursor.getInt(_cursorIndexOfIsFaviterApp);
                _tmpIsFaviterApp = _tmp_1 != 0;
                _item.setFaviterApp(_tmpIsFaviterApp);
                final boolean _tmpIsSysApp;
                final int _tmp_2;
                _tmp_2 = _cursor.getInt(_cursorIndexOfIsSysApp);
                _tmpIsSysApp = _tmp_2 != 0;
                _item.setSysApp(_tmpIsSysApp);
                final String _tmpTopTitle;
                if (_cursor.isNull(_cursorIndexOfTopTitle)) {
                    _tmpTopTitle = null;
                } else {
                    _tmpTopTitle = _cursor.getString(_cursorIndexOfTopTitle);
                }
                _item.setTopTitle(_tmpTopTitle);
                final boolean _tmpIsSetUnLock;
                final int _tmp_3;
                _tmp_3 = _cursor.getInt(_cursorIndexOfIsSetUnLock);
                _tmpIsSetUnLock = _tmp_3 != 0;
                _item.setSetUnLock(_tmpIsSetUnLock);
                // Rows come out in whatever order SQLite returns them, as this query has no ORDER
                // BY.
                _result.add(_item);
            }
            return _result;
        } finally {
            _cursor.close();
            _statement.release();
        }
    }
    
    // Suspend search among records with isLocked 0. The term is wrapped as '%' || term || '%', so
    // "cam" becomes the pattern %cam% and matches any appName containing it; SQLite LIKE ignores
    // ASCII case by default. An empty term matches every non-null appName. A null term makes the
    // pattern NULL, and LIKE NULL matches nothing.
    @Override
    public Object getUnLockAppList(final String search,
            Continuation<? super List<? extends CommLockInfo>> continuation) {
        // COLLATE NOCASE sorts names without regard to ASCII case, so "apple" and "Banana" order
        // as a then b.
        final String _sql = "SELECT * FROM lockInfo Where isLocked = 0 AND appName Like '%' || ? || '%' ORDER BY appName COLLATE NOCASE ASC";
        // The statement is bound before the callable runs and is released in the callable's
        // finally block once the cursor is closed.
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
        int _argIndex = 1;
        if (search == null) {
            _statement.bindNull(_argIndex);
        } else {
            _statement.bindString(_argIndex, search);
        }
        // A cancellation signal is created and handed to CoroutinesRoom.execute together with the
        // callable.
        final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
        // The false flag means the read runs without a transaction wrapper; the results reach the
        // caller through the continuation.
        return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<List<? extends CommLockInfo>>() {
            @Override
            public List<? extends CommLockInfo> call() throws Exception {
                final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
                try {
                    final int _cursorIndexOfPrimeId = CursorUtil.getColumnIndexOrThrow(_cursor, "primeId");
                    final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
                    final int _cursorIndexOfPackageName = CursorUtil.getColumnIndexOrThrow(_cursor, "packageName");
                    final int _cursorIndexOfAppName = CursorUtil.getColumnIndexOrThrow(_cursor, "appName");
                    final int _cursorIndexOfIsLocked = CursorUtil.getColumnIndexOrThrow(_cursor, "isLocked");
                    final int _cursorIndexOfIsFaviterApp = CursorUtil.getColumnIndexOrThrow(_cursor, "isFaviterApp");
                    final int _cursorIndexOfIsSysApp = CursorUtil.getColumnIndexOrThrow(_cursor, "isSysApp");
                    final int _cursorIndexOfTopTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "topTitle");
                    final int _cursorIndexOfIsSetUnLock = CursorUtil.getColumnIndexOrThrow(_cursor, "isSetUnLock");
                    // Rows whose appName is NULL never reach this list, because NULL LIKE a
                    // pattern is not true.
                    final List<CommLockInfo> _result = new ArrayList<CommLockInfo>(_cursor.getCount());
                    while(_cursor.moveToNext()) {
                        final CommLockInfo _item;
                        _item = new CommLockInfo();
                        final int _tmpPrimeId;
                        _tmpPrimeId = _cursor.getInt(_cursorIndexOfPrimeId);
                        _item.setPrimeId(_tmpPrimeId);
                        final long _tmpId;
                        _tmpId = _cursor.getLong(_cursorIndexOfId);
                        _item.setId(_tmpId);
                        final String _tmpPackageName;
                        if (_cursor.isNull(_cursorIndexOfPackageName)) {
                            _tmpPackageName = null;
                        } else {
                            _tmpPackageName = _cursor.getString(_cursorIndexOfPackageName);
                        }
                        _item.setPackageName(_tmpPackageName);
                        final String _tmpAppName;
                        if (_cursor.isNull(_cursorIndexOfAppName)) {
                            _tmpAppName = null;
                        } else {
                            _tmpAppName = _cursor.getString(_cursorIndexOfAppName);
                        }
                        _item.setAppName(_tmpAppName);
                        final boolean _tmpIsLocked;
                        final int _tmp;
                        _tmp = _cursor.getInt(_cursorIndexOfIsLocked);
                        _tmpIsLocked = _tmp != 0;
                        _item.setLocked(_tmpIsLocked);
                        final boolean _tmpIsFaviterApp;
                        final int _tmp_1;
                        _tmp_1 = _cursor.getInt(_cursorIndexOfIsFaviterApp);
                        _tmpIsFaviterApp = _tmp_1 != 0;
                        _item.setFaviterApp(_tmpIsFaviterApp);
                        final boolean _tmpIsSysApp;
                        final int _tmp_2;
                        _tmp_2 = _cursor.getInt(_cursorIndexOfIsSysApp);
                        _tmpIsSysApp = _tmp_2 != 0;
                        _item.setSysApp(_tmpIsSysApp);
                        final String _tmpTopTitle;
                        if (_cursor.isNull(_cursorIndexOfTopTitle)) {
                            _tmpTopTitle = null;
                        } else {
                            _tmpTopTitle = _cursor.getString(_cursorIndexOfTopTitle);
                        }
                        _item.setTopTitle(_tmpTopTitle);
                        final boolean _tmpIsSetUnLock;
                        final int _tmp_3;
                        _tmp_3 = _cursor.getInt(_cursorIndexOfIsSetUnLock);
                        _tmpIsSetUnLock = _tmp_3 != 0;
                        _item.setSetUnLock(_tmpIsSetUnLock);
                        _result.add(_item);
                    }
                    // With no matching row the caller gets an empty list.
                    return _result;
                } finally {
                    _cursor.close();
                    _statement.release();
                }
            }
        }, continuation);
    }
    
    // Suspend search among records with isLocked 1; the term wrapping, null handling and
    // case-insensitive name ordering match getUnLockAppList.
    @Override
    public Object getLockAppList(final String search,
            Continuation<? super List<? extends CommLockInfo>> continuation) {
        // Only the isLocked value in the WHERE clause differs from the unlocked search, so each
        // row that has a name containing the term lands in exactly one of the two lists, depending
        // on its flag.
        final String _sql = "SELECT * FROM lockInfo Where isLocked = 1 AND appName Like '%' || ? || '%' ORDER BY appName COLLATE NOCASE ASC";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
        int _argIndex = 1;
        if (search == null) {
            _statement.bindNull(_argIndex);
        } else {
            _statement.bindString(_argIndex, search);
        }
        // As in the unlocked search, the signal is passed to CoroutinesRoom.execute.
        final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
        return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<List<? extends CommLockInfo>>() {
            @Override
            public List<? extends CommLockInfo> call() throws Exception {
                final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
                try {
                    final int _cursorIndexOfPrimeId = CursorUtil.getColumnIndexOrThrow(_cursor, "primeId");
                    final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
                    final int _cursorIndexOfPackageName = CursorUtil.getColumnIndexOrThrow(_cursor, "packageName");
                    final int _cursorIndexOfAppName = CursorUtil.getColumnIndexOrThrow(_cursor, "appName");
                    final int _cursorIndexOfIsLocked = CursorUtil.getColumnIndexOrThrow(_cursor, "isLocked");
                    final int _cursorIndexOfIsFaviterApp = CursorUtil.getColumnIndexOrThrow(_cursor, "isFaviterApp");
                    final int _cursorIndexOfIsSysApp = CursorUtil.getColumnIndexOrThrow(_cursor, "isSysApp");
                    final int _cursorIndexOfTopTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "topTitle");
                    final int _cursorIndexOfIsSetUnLock = CursorUtil.getColumnIndexOrThrow(_cursor, "isSetUnLock");
                    // The list is sized to the number of matching rows.
                    final List<CommLockInfo> _result = new ArrayList<CommLockInfo>(_cursor.getCount());
                    while(_cursor.moveToNext()) {
                        final CommLockInfo _item;
                        _item = new CommLockInfo();
                        final int _tmpPrimeId;
                        _tmpPrimeId = _cursor.getInt(_cursorIndexOfPrimeId);
                        _item.setPrimeId(_tmpPrimeId);
                        final long _tmpId;
                        _tmpId = _cursor.getLong(_cursorIndexOfId);
                        _item.setId(_tmpId);
                        final String _tmpPackageName;
                        if (_cursor.isNull(_cursorIndexOfPackageName)) {
                            _tmpPackageName = null;
                        } else {
                            _tmpPackageName = _cursor.getString(_cursorIndexOfPackageName);
                        }
                        _item.setPackageName(_tmpPackageName);
                        final String _tmpAppName;
                        if (_cursor.isNull(_cursorIndexOfAppName)) {
                            _tmpAppName = null;
                        } else {
                            _tmpAppName = _cursor.getString(_cursorIndexOfAppName);
                        }
                        _item.setAppName(_tmpAppName);
                        final boolean _tmpIsLocked;
                        final int _tmp;
                        _tmp = _cursor.getInt(_cursorIndexOfIsLocked);
                        _tmpIsLocked = _tmp != 0;
                        _item.setLocked(_tmpIsLocked);
                        final boolean _tmpIsFaviterApp;
                        final int _tmp_1;
                        _tmp_1 = _cursor.getInt(_cursorIndexOfIsFaviterApp);
                        _tmpIsFaviterApp = _tmp_1 != 0;
                        _item.setFaviterApp(_tmpIsFaviterApp);
                        final boolean _tmpIsSysApp;
                        final int _tmp_2;
                        _tmp_2 = _cursor.getInt(_cursorIndexOfIsSysApp);
                        _tmpIsSysApp = _tmp_2 != 0;
                        _item.setSysApp(_tmpIsSysApp);
                        final String _tmpTopTitle;
                        if (_cursor.isNull(_cursorIndexOfTopTitle)) {
                            _tmpTopTitle = null;
                        } else {
                            _tmpTopTitle = _cursor.getString(_cursorIndexOfTopTitle);
                        }
                        _item.setTopTitle(_tmpTopTitle);
                        final boolean _tmpIsSetUnLock;
                        final int _tmp_3;
                        _tmp_3 = _cursor.getInt(_cursorIndexOfIsSetUnLock);
                        _tmpIsSetUnLock = _tmp_3 != 0;
                        _item.setSetUnLock(_tmpIsSetUnLock);
                        _result.add(_item);
                    }
                    // The statement used here is released together with the cursor in the finally
                    // block below.
                    return _result;
                } finally {
                    _cursor.close();
                    _statement.release();
                }
            }
        }, continuation);
    }
    
    // Paged version of the full list, sorted with locked rows first. LimitOffsetPagingSource adds
    // LIMIT and OFFSET to the query for each page, and the table name lets it invalidate itself
    // when lockInfo changes, so the UI loads fresh pages after an insert, update or delete.
    @Override
    public PagingSource<Integer, CommLockInfo> getPaginatedApps() {
        final String _sql = "SELECT * FROM lockInfo Order By isLocked Desc";
        // The statement is handed to the paging source, which is responsible for running it for
        // each page load.
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
        return new LimitOffsetPagingSource<CommLockInfo>(_statement, __db, "lockInfo") {
            @Override
            protected List<CommLockInfo> convertRows(Cursor cursor) {
                final int _cursorIndexOfPrimeId = CursorUtil.getColumnIndexOrThrow(cursor, "primeId");
                final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(cursor, "id");
                final int _cursorIndexOfPackageName = CursorUtil.getColumnIndexOrThrow(cursor, "packageName");
                final int _cursorIndexOfAppName = CursorUtil.getColumnIndexOrThrow(cursor, "appName");
                final int _cursorIndexOfIsLocked = CursorUtil.getColumnIndexOrThrow(cursor, "isLocked");
                final int _cursorIndexOfIsFaviterApp = CursorUtil.getColumnIndexOrThrow(cursor, "isFaviterApp");
                final int _cursorIndexOfIsSysApp = CursorUtil.getColumnIndexOrThrow(cursor, "isSysApp");
                final int _cursorIndexOfTopTitle = CursorUtil.getColumnIndexOrThrow(cursor, "topTitle");
                final int _cursorIndexOfIsSetUnLock = CursorUtil.getColumnIndexOrThrow(cursor, "isSetUnLock");
                // Sized to the rows in this page only, not to the whole table.
                final List<CommLockInfo> _result = new ArrayList<CommLockInfo>(cursor.getCount());
                while(cursor.moveToNext()) {
                    final CommLockInfo _item;
                    _item = new CommLockInfo();
                    final int _tmpPrimeId;
                    _tmpPrimeId = cursor.getInt(_cursorIndexOfPrimeId);
                    _item.setPrimeId(_tmpPrimeId);
                    final long _tmpId;
                    _tmpId = cursor.getLong(_cursorIndexOfId);
                    _item.setId(_tmpId);
                    final String _tmpPackageName;
                    if (cursor.isNull(_cursorIndexOfPackageName)) {
                        _tmpPackageName = null;
                    } else {
                        _tmpPackageName = cursor.getString(_cursorIndexOfPackageName);
                    }
                    _item.setPackageName(_tmpPackageName);
                    final String _tmpAppName;
                    if (cursor.isNull(_cursorIndexOfAppName)) {
                        _tmpAppName = null;
                    } else {
                        _tmpAppName = cursor.getString(_cursorIndexOfAppName);
                    }
                    _item.setAppName(_tmpAppName);
                    final boolean _tmpIsLocked;
                    final int _tmp;
                    // Flag columns are converted exactly as in the blocking readers, so paged and
                    // unpaged results agree.
                    _tmp = cursor.getInt(_cursorIndexOfIsLocked);
                    _tmpIsLocked = _tmp != 0;
                    _item.setLocked(_tmpIsLocked);
                    final boolean _tmpIsFaviterApp;
                    final int _tmp_1;
                    _tmp_1 = cursor.getInt(_cursorIndexOfIsFaviterApp);
                    _tmpIsFaviterApp = _tmp_1 != 0;
                    _item.setFaviterApp(_tmpIsFaviterApp);
                    final boolean _tmpIsSysApp;
                    final int _tmp_2;
                    _tmp_2 = cursor.getInt(_cursorIndexOfIsSysApp);
                    _tmpIsSysApp = _tmp_2 != 0;
                    _item.setSysApp(_tmpIsSysApp);
                    final String _tmpTopTitle;
                    if (cursor.isNull(_cursorIndexOfTopTitle)) {
                        _tmpTopTitle = null;
                    } else {
                        _tmpTopTitle = cursor.getString(_cursorIndexOfTopTitle);
                    }
                    _item.setTopTitle(_tmpTopTitle);
                    final boolean _tmpIsSetUnLock;
                    final int _tmp_3;
                    _tmp_3 = cursor.getInt(_cursorIndexOfIsSetUnLock);
                    _tmpIsSetUnLock = _tmp_3 != 0;
                    _item.setSetUnLock(_tmpIsSetUnLock);
                    _result.add(_item);
                }
                // An empty page yields an empty list, which the paging source treats as the end of
                // the data.
                return _result;
            }
        };
    }
    
    // Paged search with the term bound as is: no wildcards are added, so the caller must include
    // them. Example: "cam" matches only an appName equal to "cam" (ignoring ASCII case), while
    // "%cam%" matches any name containing it. A null term matches no rows.
    @Override
    public PagingSource<Integer, CommLockInfo> getPaginatedSearchApps(final String search) {
        final String _sql = "SELECT * FROM lockInfo Where appName Like ? Order By isLocked Desc";
        // One bind argument, filled just below before the paging source takes the statement.
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
        int _argIndex = 1;
        if (search == null) {
            _statement.bindNull(_argIndex);
        } else {
            _statement.bindString(_argIndex, search);
        }
        // Table-based invalidation works the same as in getPaginatedApps, so a lock change
        // refreshes search results as well.
        return new LimitOffsetPagingSource<CommLockInfo>(_statement, __db, "lockInfo") {
            @Override
            protected List<CommLockInfo> convertRows(Cursor cursor) {
                final int _cursorIndexOfPrimeId = CursorUtil.getColumnIndexOrThrow(cursor, "primeId");
                final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(cursor, "id");
                final int _cursorIndexOfPackageName = CursorUtil.getColumnIndexOrThrow(cursor, "packageName");
                final int _cursorIndexOfAppName = CursorUtil.getColumnIndexOrThrow(cursor, "appName");
                final int _cursorIndexOfIsLocked = CursorUtil.getColumnIndexOrThrow(cursor, "isLocked");
                final int _cursorIndexOfIsFaviterApp = CursorUtil.getColumnIndexOrThrow(cursor, "isFaviterApp");
                final int _cursorIndexOfIsSysApp = CursorUtil.getColumnIndexOrThrow(cursor, "isSysApp");
                final int _cursorIndexOfTopTitle = CursorUtil.getColumnIndexOrThrow(cursor, "topTitle");
                final int _cursorIndexOfIsSetUnLock = CursorUtil.getColumnIndexOrThrow(cursor, "isSetUnLock");
                final List<CommLockInfo> _result = new ArrayList<CommLockInfo>(cursor.getCount());
                while(cursor.moveToNext()) {
                    final CommLockInfo _item;
                    _item = new CommLockInfo();
                    final int _tmpPrimeId;
                    _tmpPrimeId = cursor.getInt(_cursorIndexOfPrimeId);
                    _item.setPrimeId(_tmpPrimeId);
                    final long _tmpId;
                    _tmpId = cursor.getLong(_cursorIndexOfId);
                    _item.setId(_tmpId);
                    final String _tmpPackageName;
                    if (cursor.isNull(_cursorIndexOfPackageName)) {
                        _tmpPackageName = null;
                    } else {
                        _tmpPackageName = cursor.getString(_cursorIndexOfPackageName);
                    }
                    _item.setPackageName(_tmpPackageName);
                    final String _tmpAppName;
                    if (cursor.isNull(_cursorIndexOfAppName)) {
                        _tmpAppName = null;
                    } else {
                        _tmpAppName = cursor.getString(_cursorIndexOfAppName);
                    }
                    _item.setAppName(_tmpAppName);
                    final boolean _tmpIsLocked;
                    final int _tmp;
                    _tmp = cursor.getInt(_cursorIndexOfIsLocked);
                    _tmpIsLocked = _tmp != 0;
                    // isLocked is read back as a boolean so callers can separate locked from
                    // unlocked rows within the page, which is already sorted with locked rows
                    // first.
                    _item.setLocked(_tmpIsLocked);
                    final boolean _tmpIsFaviterApp;
                    final int _tmp_1;
                    _tmp_1 = cursor.getInt(_cursorIndexOfIsFaviterApp);
                    _tmpIsFaviterApp = _tmp_1 != 0;
                    _item.setFaviterApp(_tmpIsFaviterApp);
                    final boolean _tmpIsSysApp;
                    final int _tmp_2;
                    _tmp_2 = cursor.getInt(_cursorIndexOfIsSysApp);
                    _tmpIsSysApp = _tmp_2 != 0;
                    _item.setSysApp(_tmpIsSysApp);
                    final String _tmpTopTitle;
                    if (cursor.isNull(_cursorIndexOfTopTitle)) {
                        _tmpTopTitle = null;
                    } else {
                        _tmpTopTitle = cursor.getString(_cursorIndexOfTopTitle);
                    }
                    _item.setTopTitle(_tmpTopTitle);
                    final boolean _tmpIsSetUnLock;
                    final int _tmp_3;
                    _tmp_3 = cursor.getInt(_cursorIndexOfIsSetUnLock);
                    _tmpIsSetUnLock = _tmp_3 != 0;
                    _item.setSetUnLock(_tmpIsSetUnLock);
                    _result.add(_item);
                }
                return _result;
            }
        };
    }
    
    // Blocking LIKE lookup by app name with the argument used as the whole pattern, so "Cam%"
    // finds names starting with "cam" in any ASCII case, and a plain name finds exact matches
    // only; a null argument returns an empty list.
    @Override
    public List<CommLockInfo> getAllAppsByName(final String appName) {
        final String _sql = "Select * from lockInfo where appName like ?";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
        int _argIndex = 1;
        if (appName == null) {
            _statement.bindNull(_argIndex);
        } else {
            _statement.bindString(_argIndex, appName);
        }
        // Same guard as the other blocking readers before the cursor opens.
        __db.assertNotSuspendingTransaction();
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
            final int _cursorIndexOfPrimeId = CursorUtil.getColumnIndexOrThrow(_cursor, "primeId");
            final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
            final int _cursorIndexOfPackageName = CursorUtil.getColumnIndexOrThrow(_cursor, "packageName");
            final int _cursorIndexOfAppName = CursorUtil.getColumnIndexOrThrow(_cursor, "appName");
            final int _cursorIndexOfIsLocked = CursorUtil.getColumnIndexOrThrow(_cursor, "isLocked");
            final int _cursorIndexOfIsFaviterApp = CursorUtil.getColumnIndexOrThrow(_cursor, "isFaviterApp");
            final int _cursorIndexOfIsSysApp = CursorUtil.getColumnIndexOrThrow(_cursor, "isSysApp");
            final int _cursorIndexOfTopTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "topTitle");
            final int _cursorIndexOfIsSetUnLock = CursorUtil.getColumnIndexOrThrow(_cursor, "isSetUnLock");
            // Sized to the count of rows whose names match the pattern.
            final List<CommLockInfo> _result = new ArrayList<CommLockInfo>(_cursor.getCount());
            while(_cursor.moveToNext()) {
                final CommLockInfo _item;
                _item = new CommLockInfo();
                final int _tmpPrimeId;
                _tmpPrimeId = _cursor.getInt(_cursorIndexOfPrimeId);
                _item.setPrimeId(_tmpPrimeId);
                final long _tmpId;
                _tmpId = _cursor.getLong(_cursorIndexOfId);
                _item.setId(_tmpId);
                final String _tmpPackageName;
                if (_cursor.isNull(_cursorIndexOfPackageName)) {
                    _tmpPackageName = null;
                } else {
                    _tmpPackageName = _cursor.getString(_cursorIndexOfPackageName);
                }
                _item.setPackageName(_tmpPackageName);
                final String _tmpAppName;
                if (_cursor.isNull(_cursorIndexOfAppName)) {
                    _tmpAppName = null;
                } else {
                    _tmpAppName = _cursor.getString(_cursorIndexOfAppName);
                }
                _item.setAppName(_tmpAppName);
                final boolean _tmpIsLocked;
                final int _tmp;
                _tmp = _cursor.getInt(_cursorIndexOfIsLocked);
                _tmpIsLocked = _tmp != 0;
                _item.setLocked(_tmpIsLocked);
                final boolean _tmpIsFaviterApp;
                final int _tmp_1;
                _tmp_1 = _cursor.getInt(_cursorIndexOfIsFaviterApp);
                _tmpIsFaviterApp = _tmp_1 != 0;
                _item.setFaviterApp(_tmpIsFaviterApp);
                final boolean _tmpIsSysApp;
                final int _tmp_2;
                _tmp_2 = _cursor.getInt(_cursorIndexOfIsSysApp);
                _tmpIsSysApp = _tmp_2 != 0;
                _item.setSysApp(_tmpIsSysApp);
                final String _tmpTopTitle;
                if (_cursor.isNull(_cursorIndexOfTopTitle)) {
                    _tmpTopTitle = null;
                } else {
                    _tmpTopTitle = _cursor.getString(_cursorIndexOfTopTitle);
                }
                _item.setTopTitle(_tmpTopTitle);
                final boolean _tmpIsSetUnLock;
                final int _tmp_3;
                _tmp_3 = _cursor.getInt(_cursorIndexOfIsSetUnLock);
                _tmpIsSetUnLock = _tmp_3 != 0;
                _item.setSetUnLock(_tmpIsSetUnLock);
                _result.add(_item);
            }
            // An unmatched pattern yields an empty list.
            return _result;
        } finally {
            _cursor.close();
            _statement.release();
        }
    }
    
    // Blocking read of locked rows. "isLocked is 1" behaves like = 1 here, so rows holding 0 or
    // NULL are left out; the result has no defined order.
    @Override
    public List<CommLockInfo> getAllLockedApps() {
        final String _sql = "Select * from lockInfo where isLocked is 1";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
        // Checked for the same suspending-transaction rule as the other blocking reads.
        __db.assertNotSuspendingTransaction();
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
            final int _cursorIndexOfPrimeId = CursorUtil.getColumnIndexOrThrow(_cursor, "primeId");
            final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
            final int _cursorIndexOfPackageName = CursorUtil.getColumnIndexOrThrow(_cursor, "packageName");
            final int _cursorIndexOfAppName = CursorUtil.getColumnIndexOrThrow(_cursor, "appName");
            final int _cursorIndexOfIsLocked = CursorUtil.getColumnIndexOrThrow(_cursor, "isLocked");
            final int _cursorIndexOfIsFaviterApp = CursorUtil.getColumnIndexOrThrow(_cursor, "isFaviterApp");
            final int _cursorIndexOfIsSysApp = CursorUtil.getColumnIndexOrThrow(_cursor, "isSysApp");
            final int _cursorIndexOfTopTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "topTitle");
            final int _cursorIndexOfIsSetUnLock = CursorUtil.getColumnIndexOrThrow(_cursor, "isSetUnLock");
            // Every row in this list has isLocked stored as 1, so each mapped record comes back
            // with isLocked true.
            final List<CommLockInfo> _result = new ArrayList<CommLockInfo>(_cursor.getCount());
            while(_cursor.moveToNext()) {
                final CommLockInfo _item;
                _item = new CommLockInfo();
                final int _tmpPrimeId;
                _tmpPrimeId = _cursor.getInt(_cursorIndexOfPrimeId);
                _item.setPrimeId(_tmpPrimeId);
                final long _tmpId;
                _tmpId = _cursor.getLong(_cursorIndexOfId);
                _item.setId(_tmpId);
                final String _tmpPackageName;
                if (_cursor.isNull(_cursorIndexOfPackageName)) {
                    _tmpPackageName = null;
                } else {
                    _tmpPackageName = _cursor.getString(_cursorIndexOfPackageName);
                }
                _item.setPackageName(_tmpPackageName);
                final String _tmpAppName;
                if (_cursor.isNull(_cursorIndexOfAppName)) {
                    _tmpAppName = null;
                } else {
                    _tmpAppName = _cursor.getString(_cursorIndexOfAppName);
                }
                _item.setAppName(_tmpAppName);
                final boolean _tmpIsLocked;
                final int _tmp;
                _tmp = _cursor.getInt(_cursorIndexOfIsLocked);
                _tmpIsLocked = _tmp != 0;
                _item.setLocked(_tmpIsLocked);
                final boolean _tmpIsFaviterApp;
                final int _tmp_1;
                _tmp_1 = _cursor.getInt(_cursorIndexOfIsFaviterApp);
                _tmpIsFaviterApp = _tmp_1 != 0;
                _item.setFaviterApp(_tmpIsFaviterApp);
                final boolean _tmpIsSysApp;
                final int _tmp_2;
                _tmp_2 = _cursor.getInt(_cursorIndexOfIsSysApp);
                _tmpIsSysApp = _tmp_2 != 0;
                _item.setSysApp(_tmpIsSysApp);
                final String _tmpTopTitle;
                if (_cursor.isNull(_cursorIndexOfTopTitle)) {
                    _tmpTopTitle = null;
                } else {
                    _tmpTopTitle = _cursor.getString(_cursorIndexOfTopTitle);
                }
                _item.setTopTitle(_tmpTopTitle);
                final boolean _tmpIsSetUnLock;
                final int _tmp_3;
                _tmp_3 = _cursor.getInt(_cursorIndexOfIsSetUnLock);
                _tmpIsSetUnLock = _tmp_3 != 0;
                _item.setSetUnLock(_tmpIsSetUnLock);
                _result.add(_item);
            }
            // With no locked apps the list is empty.
            return _result;
        } finally {
            _cursor.close();
            _statement.release();
        }
    }
    
    // Blocking lookup by package name using the same "is ?" query as getAllApps(String), so a null
    // name matches rows with a NULL packageName; callers get a list, empty when nothing matches.
    @Override
    public List<CommLockInfo> findApp(final String mPackageName) {
        final String _sql = "Select * from lockInfo where packageName is ?";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
        int _argIndex = 1;
        if (mPackageName == null) {
            _statement.bindNull(_argIndex);
        } else {
            _statement.bindString(_argIndex, mPackageName);
        }
        __db.assertNotSuspendingTransaction();
        // Cursor opened without a signal and closed in the finally block, like the other blocking
        // reads.
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
            final int _cursorIndexOfPrimeId = CursorUtil.getColumnIndexOrThrow(_cursor, "primeId");
            final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
            final int _cursorIndexOfPackageName = CursorUtil.getColumnIndexOrThrow(_cursor, "packageName");
            final int _cursorIndexOfAppName = CursorUtil.getColumnIndexOrThrow(_cursor, "appName");
            final int _cursorIndexOfIsLocked = CursorUtil.getColumnIndexOrThrow(_cursor, "isLocked");
            final int _cursorIndexOfIsFaviterApp = CursorUtil.getColumnIndexOrThrow(_cursor, "isFaviterApp");
            final int _cursorIndexOfIsSysApp = CursorUtil.getColumnIndexOrThrow(_cursor, "isSysApp");
            final int _cursorIndexOfTopTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "topTitle");
            final int _cursorIndexOfIsSetUnLock = CursorUtil.getColumnIndexOrThrow(_cursor, "isSetUnLock");
            final List<CommLockInfo> _result = new ArrayList<CommLockInfo>(_cursor.getCount());
            while(_cursor.moveToNext()) {
                final CommLockInfo _item;
                _item = new CommLockInfo();
                final int _tmpPrimeId;
                _tmpPrimeId = _cursor.getInt(_cursorIndexOfPrimeId);
                _item.setPrimeId(_tmpPrimeId);
                final long _tmpId;
                _tmpId = _cursor.getLong(_cursorIndexOfId);
                _item.setId(_tmpId);
                final String _tmpPackageName;
                if (_cursor.isNull(_cursorIndexOfPackageName)) {
                    _tmpPackageName = null;
                } else {
                    _tmpPackageName = _cursor.getString(_cursorIndexOfPackageName);
                }
                _item.setPackageName(_tmpPackageName);
                final String _tmpAppName;
                if (_cursor.isNull(_cursorIndexOfAppName)) {
                    _tmpAppName = null;
                } else {
                    _tmpAppName = _cursor.getString(_cursorIndexOfAppName);
                }
                _item.setAppName(_tmpAppName);
                final boolean _tmpIsLocked;
                final int _tmp;
                _tmp = _cursor.getInt(_cursorIndexOfIsLocked);
                _tmpIsLocked = _tmp != 0;
                _item.setLocked(_tmpIsLocked);
                final boolean _tmpIsFaviterApp;
                final int _tmp_1;
                _tmp_1 = _cursor.getInt(_cursorIndexOfIsFaviterApp);
                _tmpIsFaviterApp = _tmp_1 != 0;
                _item.setFaviterApp(_tmpIsFaviterApp);
                final boolean _tmpIsSysApp;
                final int _tmp_2;
                _tmp_2 = _cursor.getInt(_cursorIndexOfIsSysApp);
                _tmpIsSysApp = _tmp_2 != 0;
                _item.setSysApp(_tmpIsSysApp);
                final String _tmpTopTitle;
                if (_cursor.isNull(_cursorIndexOfTopTitle)) {
                    _tmpTopTitle = null;
                } else {
                    _tmpTopTitle = _cursor.getString(_cursorIndexOfTopTitle);
                }
                _item.setTopTitle(_tmpTopTitle);
                final boolean _tmpIsSetUnLock;
                final int _tmp_3;
                _tmp_3 = _cursor.getInt(_cursorIndexOfIsSetUnLock);
                _tmpIsSetUnLock = _tmp_3 != 0;
                _item.setSetUnLock(_tmpIsSetUnLock);
                _result.add(_item);
            }
            // The list can hold more than one record if several rows share the package name.
            return _result;
        } finally {
            _cursor.close();
            _statement.release();
        }
    }
    
    // Returns an empty list, since every column here is read and written with the cursor's own
    // int, long and string accessors.
    public static List<Class<?>> getRequiredConverters() {
        return Collections.emptyList();
    }
}
