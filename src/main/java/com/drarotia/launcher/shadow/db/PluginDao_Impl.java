/*
 * Maps PluginBean objects to rows of the PluginBean table and back through Room. The constructor
 * builds three statement adapters over the shared database: an insert-or-replace, a delete keyed
 * on uid, and an update keyed on uid. Each adapter binds bean values to numbered slots in a fixed
 * order. The three write methods run an adapter inside a transaction through CoroutinesRoom.
 * queryPlugins blocks the calling thread, findPlugin suspends, and both rebuild beans column by
 * column from a cursor. Every method wraps its database work in a Sentry child span when a parent
 * span is active.
 */
package com.drarotia.launcher.shadow.db;

import android.database.Cursor;
import android.os.CancellationSignal;

import androidx.room.CoroutinesRoom;
import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.drarotia.launcher.shadow.bean.PluginBean;

import io.sentry.ISpan;
import io.sentry.Sentry;
import io.sentry.SpanStatus;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

public final class PluginDao_Impl implements PluginDao {
  /**
   * Database handle shared by every adapter and query below; the write methods open and close
   * their transactions on it.
   */
  public final RoomDatabase __db;

  /**
   * Reusable compiled insert statement built from createQuery and filled by bind for each bean.
   */
  public final EntityInsertionAdapter<PluginBean> __insertionAdapterOfPluginBean;

  public final EntityDeletionOrUpdateAdapter<PluginBean> __deletionAdapterOfPluginBean;

  /**
   * Update adapter whose WHERE clause matches on uid, so it only changes an existing row with that
   * uid.
   */
  public final EntityDeletionOrUpdateAdapter<PluginBean> __updateAdapterOfPluginBean;

  public PluginDao_Impl(PluginDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfPluginBean = new EntityInsertionAdapter<PluginBean>(__db) {
      @Override
      public String createQuery() {
        // With OR REPLACE, a new row that violates a uniqueness constraint on the table replaces
        // the conflicting row instead of failing the insert.
        return "INSERT OR REPLACE INTO `PluginBean` (`uid`,`partKey`,`compressedPackageUnZippedPath`,`compressedPackageName`,`hash`,`version`,`activityClassName`,`isUsing`,`applyTimeStamp`,`updateTimeStamp`,`themeId`,`disableSetWallpaper`,`enableRadio`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, PluginBean value) {
        if (value.getUid() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getUid());
        }
        if (value.getPartKey() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getPartKey());
        }
        if (value.getCompressedPackageUnZippedPath() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getCompressedPackageUnZippedPath());
        }
        if (value.getCompressedPackageName() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getCompressedPackageName());
        }
        if (value.getHash() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getHash());
        }
        // version, the two timestamps and themeId are bound with no null branch.
        stmt.bindLong(6, value.getVersion());
        if (value.getActivityClassName() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getActivityClassName());
        }
        // SQLite has no boolean type, so true is stored as 1 and false as 0; the queries below
        // read any non-zero value back as true.
        final int _tmp = value.isUsing() ? 1 : 0;
        stmt.bindLong(8, _tmp);
        stmt.bindLong(9, value.getApplyTimeStamp());
        stmt.bindLong(10, value.getUpdateTimeStamp());
        stmt.bindLong(11, value.getThemeId());
        final int _tmp_1 = value.getDisableSetWallpaper() ? 1 : 0;
        stmt.bindLong(12, _tmp_1);
        final int _tmp_2 = value.getEnableRadio() ? 1 : 0;
        stmt.bindLong(13, _tmp_2);
      }
    };
    this.__deletionAdapterOfPluginBean = new EntityDeletionOrUpdateAdapter<PluginBean>(__db) {
      @Override
      public String createQuery() {
        return "DELETE FROM `PluginBean` WHERE `uid` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, PluginBean value) {
        // A null uid binds NULL, and uid = NULL is never true in SQL, so such a bean deletes
        // nothing.
        if (value.getUid() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getUid());
        }
      }
    };
    this.__updateAdapterOfPluginBean = new EntityDeletionOrUpdateAdapter<PluginBean>(__db) {
      @Override
      public String createQuery() {
        // OR ABORT makes a constraint violation fail this statement and undo its changes. uid
        // appears in SET and in WHERE, and both take the bean's own uid.
        return "UPDATE OR ABORT `PluginBean` SET `uid` = ?,`partKey` = ?,`compressedPackageUnZippedPath` = ?,`compressedPackageName` = ?,`hash` = ?,`version` = ?,`activityClassName` = ?,`isUsing` = ?,`applyTimeStamp` = ?,`updateTimeStamp` = ?,`themeId` = ?,`disableSetWallpaper` = ?,`enableRadio` = ? WHERE `uid` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, PluginBean value) {
        if (value.getUid() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getUid());
        }
        if (value.getPartKey() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getPartKey());
        }
        if (value.getCompressedPackageUnZippedPath() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getCompressedPackageUnZippedPath());
        }
        if (value.getCompressedPackageName() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getCompressedPackageName());
        }
        if (value.getHash() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getHash());
        }
        stmt.bindLong(6, value.getVersion());
        if (value.getActivityClassName() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getActivityClassName());
        }
        final int _tmp = value.isUsing() ? 1 : 0;
        stmt.bindLong(8, _tmp);
        stmt.bindLong(9, value.getApplyTimeStamp());
        stmt.bindLong(10, value.getUpdateTimeStamp());
        stmt.bindLong(11, value.getThemeId());
        final int _tmp_1 = value.getDisableSetWallpaper() ? 1 : 0;
        stmt.bindLong(12, _tmp_1);
        final int _tmp_2 = value.getEnableRadio() ? 1 : 0;
        stmt.bindLong(13, _tmp_2);
        // Slot 14 is the WHERE key. It reuses the bean's uid, so an update can rewrite every
        // column but never moves which row it targets. A uid that matches no row changes nothing
        // and raises no error.
        if (value.getUid() == null) {
          stmt.bindNull(14);
        } else {
          stmt.bindString(14, value.getUid());
        }
      }
    };
    new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM PluginBean";
        return _query;
      }
    };
    new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM PluginBean WHERE partKey = ?";
        return _query;
      }
    };
  }

  @Override
  public Object insertPlugin(final PluginBean plugin, final Continuation<? super Unit> continuation) {
    // The true flag runs the callable in a transaction context, and the method suspends until call
    // returns Unit.
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        // A child span is opened only when Sentry reports an active span; otherwise spanChild
        // stays null and every span step below is skipped.
        ISpan iSpan = Sentry.getSpan();
        ISpan spanChild;
        if (iSpan != null) {
          spanChild = iSpan.startChild("db.sql.room", "com.drarotia.launcher.shadow.db.PluginDao");
        } else {
          spanChild = null;
        }

        // If insert throws, setTransactionSuccessful is never reached, so endTransaction in
        // finally rolls the write back.
        __db.beginTransaction();
        try {
          __insertionAdapterOfPluginBean.insert(plugin);
          __db.setTransactionSuccessful();
          // The span is marked OK only after the write succeeds; on an exception it is finished
          // with no status set.
          if (spanChild != null) {
            spanChild.setStatus(SpanStatus.OK);
          }
          return Unit.INSTANCE;
        } finally {
          // endTransaction sits in finally so a failed write never leaves the transaction open on
          // the shared database.
          __db.endTransaction();
          if (spanChild != null) {
            spanChild.finish();
          }
        }
      }
    }, continuation);
  }

  @Override
  public Object insertPlugins(final List<PluginBean> plugins, final Continuation<? super Unit> continuation) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        ISpan iSpan = Sentry.getSpan();
        ISpan spanChild;
        if (iSpan != null) {
          spanChild = iSpan.startChild("db.sql.room", "com.drarotia.launcher.shadow.db.PluginDao");
        } else {
          spanChild = null;
        }

        // The whole list is handled in one transaction, so an exception partway through rolls back
        // the rows already handled.
        __db.beginTransaction();
        try {
          __deletionAdapterOfPluginBean.handleMultiple(plugins);
          __db.setTransactionSuccessful();
          if (spanChild != null) {
            spanChild.setStatus(SpanStatus.OK);
          }
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
          if (spanChild != null) {
            spanChild.finish();
          }
        }
      }
    }, continuation);
  }

  @Override
  public Object updatePlugin(final PluginBean plugin, final Continuation<? super Unit> continuation) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        ISpan iSpan = Sentry.getSpan();
        ISpan spanChild;
        if (iSpan != null) {
          spanChild = iSpan.startChild("db.sql.room", "com.drarotia.launcher.shadow.db.PluginDao");
        } else {
          spanChild = null;
        }

        __db.beginTransaction();
        try {
          // handle returns the number of changed rows, but that count is dropped, so callers
          // cannot tell a matched uid from an unmatched one.
          __updateAdapterOfPluginBean.handle(plugin);
          __db.setTransactionSuccessful();
          if (spanChild != null) {
            spanChild.setStatus(SpanStatus.OK);
          }
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
          if (spanChild != null) {
            spanChild.finish();
          }
        }
      }
    }, continuation);
  }

  /**
   * Blocking query. It returns every row with the given `partKey` whose `compressedPackageName`
   * differs from the given one (the theme's other versions).
   */
  @Override
  public ArrayList<PluginBean> queryPlugins(final String partKey, final String compressedPackageName) {
    // The span opens before the statement is built and finishes in the finally block, but unlike
    // the write methods it never gets a status.
    ISpan iSpan = Sentry.getSpan();
    ISpan spanChild = null;
    if (iSpan != null) {
      spanChild = iSpan.startChild("db.sql.room", "com.drarotia.launcher.shadow.db.PluginDao");
    }
    // SQL comparisons with NULL are never true, so passing null for either argument returns an
    // empty list.
    final String _sql = "SELECT * FROM PluginBean WHERE partKey = ? AND compressedPackageName != ?";
    // acquire takes a pooled query object sized for two arguments; the release in finally returns
    // it to the pool.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    if (partKey == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, partKey);
    }
    _argIndex = 2;
    if (compressedPackageName == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, compressedPackageName);
    }
    // Throws if called from a context inherited from a suspending transaction, because this
    // blocking read would run outside that transaction.
    __db.assertNotSuspendingTransaction();
    // The false flag reads straight from the query cursor without copying it first, and null means
    // no cancellation signal.
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Indices are looked up by name once, before the loop, so the table's physical column order
      // does not matter; a missing column makes getColumnIndexOrThrow throw.
      final int _cursorIndexOfUid = CursorUtil.getColumnIndexOrThrow(_cursor, "uid");
      final int _cursorIndexOfPartKey = CursorUtil.getColumnIndexOrThrow(_cursor, "partKey");
      final int _cursorIndexOfCompressedPackageUnZippedPath = CursorUtil.getColumnIndexOrThrow(_cursor, "compressedPackageUnZippedPath");
      final int _cursorIndexOfCompressedPackageName = CursorUtil.getColumnIndexOrThrow(_cursor, "compressedPackageName");
      final int _cursorIndexOfHash = CursorUtil.getColumnIndexOrThrow(_cursor, "hash");
      final int _cursorIndexOfVersion = CursorUtil.getColumnIndexOrThrow(_cursor, "version");
      final int _cursorIndexOfActivityClassName = CursorUtil.getColumnIndexOrThrow(_cursor, "activityClassName");
      final int _cursorIndexOfIsUsing = CursorUtil.getColumnIndexOrThrow(_cursor, "isUsing");
      final int _cursorIndexOfApplyTimeStamp = CursorUtil.getColumnIndexOrThrow(_cursor, "applyTimeStamp");
      final int _cursorIndexOfUpdateTimeStamp = CursorUtil.getColumnIndexOrThrow(_cursor, "updateTimeStamp");
      final int _cursorIndexOfThemeId = CursorUtil.getColumnIndexOrThrow(_cursor, "themeId");
      final int _cursorIndexOfDisableSetWallpaper = CursorUtil.getColumnIndexOrThrow(_cursor, "disableSetWallpaper");
      final int _cursorIndexOfEnableRadio = CursorUtil.getColumnIndexOrThrow(_cursor, "enableRadio");
      // getCount presizes the list. With no match the loop never runs and an empty list, not null,
      // is returned.
      final ArrayList<PluginBean> _result = new ArrayList<PluginBean>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final PluginBean _item;
        final String _tmpUid;
        if (_cursor.isNull(_cursorIndexOfUid)) {
          _tmpUid = null;
        } else {
          _tmpUid = _cursor.getString(_cursorIndexOfUid);
        }
        final String _tmpPartKey;
        if (_cursor.isNull(_cursorIndexOfPartKey)) {
          _tmpPartKey = null;
        } else {
          _tmpPartKey = _cursor.getString(_cursorIndexOfPartKey);
        }
        final String _tmpCompressedPackageUnZippedPath;
        if (_cursor.isNull(_cursorIndexOfCompressedPackageUnZippedPath)) {
          _tmpCompressedPackageUnZippedPath = null;
        } else {
          _tmpCompressedPackageUnZippedPath = _cursor.getString(_cursorIndexOfCompressedPackageUnZippedPath);
        }
        final String _tmpCompressedPackageName;
        if (_cursor.isNull(_cursorIndexOfCompressedPackageName)) {
          _tmpCompressedPackageName = null;
        } else {
          _tmpCompressedPackageName = _cursor.getString(_cursorIndexOfCompressedPackageName);
        }
        final String _tmpHash;
        if (_cursor.isNull(_cursorIndexOfHash)) {
          _tmpHash = null;
        } else {
          _tmpHash = _cursor.getString(_cursorIndexOfHash);
        }
        final int _tmpVersion;
        // version, themeId and the timestamps are read without an isNull check, unlike the string
        // columns.
        _tmpVersion = _cursor.getInt(_cursorIndexOfVersion);
        final String _tmpActivityClassName;
        if (_cursor.isNull(_cursorIndexOfActivityClassName)) {
          _tmpActivityClassName = null;
        } else {
          _tmpActivityClassName = _cursor.getString(_cursorIndexOfActivityClassName);
        }
        final boolean _tmpIsUsing;
        final int _tmp;
        _tmp = _cursor.getInt(_cursorIndexOfIsUsing);
        // Any non-zero stored value maps to true: 1 gives true and 0 gives false.
        _tmpIsUsing = _tmp != 0;
        final long _tmpApplyTimeStamp;
        _tmpApplyTimeStamp = _cursor.getLong(_cursorIndexOfApplyTimeStamp);
        final long _tmpUpdateTimeStamp;
        _tmpUpdateTimeStamp = _cursor.getLong(_cursorIndexOfUpdateTimeStamp);
        final int _tmpThemeId;
        _tmpThemeId = _cursor.getInt(_cursorIndexOfThemeId);
        final boolean _tmpDisableSetWallpaper;
        final int _tmp_1;
        _tmp_1 = _cursor.getInt(_cursorIndexOfDisableSetWallpaper);
        _tmpDisableSetWallpaper = _tmp_1 != 0;
        final boolean _tmpEnableRadio;
        final int _tmp_2;
        _tmp_2 = _cursor.getInt(_cursorIndexOfEnableRadio);
        _tmpEnableRadio = _tmp_2 != 0;
        // Arguments follow PluginBean's constructor order; swapping two same-typed values here,
        // such as the two timestamps, would still compile.
        _item = new PluginBean(_tmpUid,_tmpPartKey,_tmpCompressedPackageUnZippedPath,_tmpCompressedPackageName,_tmpHash,_tmpVersion,_tmpActivityClassName,_tmpIsUsing,_tmpApplyTimeStamp,_tmpUpdateTimeStamp,_tmpThemeId,_tmpDisableSetWallpaper,_tmpEnableRadio);
        _result.add(_item);
      }
      return _result;
    } finally {
      // The cursor, span and pooled statement are all cleaned up in finally, so they are released
      // even when a column lookup throws.
      _cursor.close();
      if (spanChild != null) {
        spanChild.finish();
      }
      _statement.release();
    }
  }

  @Override
  public Object findPlugin(final String plugin, final Continuation<? super PluginBean> continuation) {
    final String _sql = "SELECT * FROM PluginBean WHERE uid = ?";
    // The statement is bound here on the caller's side but released inside call's finally, so it
    // is used exactly once by the callable.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (plugin == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, plugin);
    }
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    // The false flag runs the read without a transaction, and the method suspends until call
    // returns the bean or null.
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<PluginBean>() {
      @Override
      public PluginBean call() throws Exception {
        ISpan iSpan = Sentry.getSpan();
        ISpan spanChild;
        {
          if (iSpan != null) {
            spanChild = iSpan.startChild("db.sql.room", "com.drarotia.launcher.shadow.db.PluginDao");
          } else {
            spanChild = null;
          }
        }
        // The cursor is queried inside call, so the database read happens where CoroutinesRoom
        // runs the callable, not on the caller's thread.
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfUid = CursorUtil.getColumnIndexOrThrow(_cursor, "uid");
          final int _cursorIndexOfPartKey = CursorUtil.getColumnIndexOrThrow(_cursor, "partKey");
          final int _cursorIndexOfCompressedPackageUnZippedPath = CursorUtil.getColumnIndexOrThrow(_cursor, "compressedPackageUnZippedPath");
          final int _cursorIndexOfCompressedPackageName = CursorUtil.getColumnIndexOrThrow(_cursor, "compressedPackageName");
          final int _cursorIndexOfHash = CursorUtil.getColumnIndexOrThrow(_cursor, "hash");
          final int _cursorIndexOfVersion = CursorUtil.getColumnIndexOrThrow(_cursor, "version");
          final int _cursorIndexOfActivityClassName = CursorUtil.getColumnIndexOrThrow(_cursor, "activityClassName");
          final int _cursorIndexOfIsUsing = CursorUtil.getColumnIndexOrThrow(_cursor, "isUsing");
          final int _cursorIndexOfApplyTimeStamp = CursorUtil.getColumnIndexOrThrow(_cursor, "applyTimeStamp");
          final int _cursorIndexOfUpdateTimeStamp = CursorUtil.getColumnIndexOrThrow(_cursor, "updateTimeStamp");
          final int _cursorIndexOfThemeId = CursorUtil.getColumnIndexOrThrow(_cursor, "themeId");
          final int _cursorIndexOfDisableSetWallpaper = CursorUtil.getColumnIndexOrThrow(_cursor, "disableSetWallpaper");
          final int _cursorIndexOfEnableRadio = CursorUtil.getColumnIndexOrThrow(_cursor, "enableRadio");
          final PluginBean _result;
          // Only the first row is read. With no row, the result is null, so callers must handle an
          // unknown uid; any further rows with the same uid are ignored.
          if (_cursor.moveToFirst()) {
            final String _tmpUid;
            if (_cursor.isNull(_cursorIndexOfUid)) {
              _tmpUid = null;
            } else {
              _tmpUid = _cursor.getString(_cursorIndexOfUid);
            }
            final String _tmpPartKey;
            if (_cursor.isNull(_cursorIndexOfPartKey)) {
              _tmpPartKey = null;
            } else {
              _tmpPartKey = _cursor.getString(_cursorIndexOfPartKey);
            }
            final String _tmpCompressedPackageUnZippedPath;
            if (_cursor.isNull(_cursorIndexOfCompressedPackageUnZippedPath)) {
              _tmpCompressedPackageUnZippedPath = null;
            } else {
              _tmpCompressedPackageUnZippedPath = _cursor.getString(_cursorIndexOfCompressedPackageUnZippedPath);
            }
            final String _tmpCompressedPackageName;
            if (_cursor.isNull(_cursorIndexOfCompressedPackageName)) {
              _tmpCompressedPackageName = null;
            } else {
              _tmpCompressedPackageName = _cursor.getString(_cursorIndexOfCompressedPackageName);
            }
            final String _tmpHash;
            if (_cursor.isNull(_cursorIndexOfHash)) {
              _tmpHash = null;
            } else {
              _tmpHash = _cursor.getString(_cursorIndexOfHash);
            }
            final int _tmpVersion;
            _tmpVersion = _cursor.getInt(_cursorIndexOfVersion);
            final String _tmpActivityClassName;
            if (_cursor.isNull(_cursorIndexOfActivityClassName)) {
              _tmpActivityClassName = null;
            } else {
              _tmpActivityClassName = _cursor.getString(_cursorIndexOfActivityClassName);
            }
            final boolean _tmpIsUsing;
            final int _tmp;
            _tmp = _cursor.getInt(_cursorIndexOfIsUsing);
            _tmpIsUsing = _tmp != 0;
            final long _tmpApplyTimeStamp;
            _tmpApplyTimeStamp = _cursor.getLong(_cursorIndexOfApplyTimeStamp);
            final long _tmpUpdateTimeStamp;
            _tmpUpdateTimeStamp = _cursor.getLong(_cursorIndexOfUpdateTimeStamp);
            final int _tmpThemeId;
            _tmpThemeId = _cursor.getInt(_cursorIndexOfThemeId);
            final boolean _tmpDisableSetWallpaper;
            final int _tmp_1;
            _tmp_1 = _cursor.getInt(_cursorIndexOfDisableSetWallpaper);
            _tmpDisableSetWallpaper = _tmp_1 != 0;
            final boolean _tmpEnableRadio;
            final int _tmp_2;
            _tmp_2 = _cursor.getInt(_cursorIndexOfEnableRadio);
            _tmpEnableRadio = _tmp_2 != 0;
            _result = new PluginBean(_tmpUid,_tmpPartKey,_tmpCompressedPackageUnZippedPath,_tmpCompressedPackageName,_tmpHash,_tmpVersion,_tmpActivityClassName,_tmpIsUsing,_tmpApplyTimeStamp,_tmpUpdateTimeStamp,_tmpThemeId,_tmpDisableSetWallpaper,_tmpEnableRadio);
          } else {
            _result = null;
          }
          return _result;
        } finally {
          // Same cleanup order as queryPlugins: close the cursor, finish the span, then return the
          // statement to the pool.
          _cursor.close();
          if (spanChild != null) {
            spanChild.finish();
          }
          _statement.release();
        }
      }
    }, continuation);
  }
}
