/*
 * Implements AppDbDao over a Room database, storing each AppDbModel as a row in app_db_table keyed
 * by packageName. Writes go through Room insertion and update adapters or a shared prepared
 * statement, and each write runs in its own transaction. getAll returns LiveData that Room's
 * invalidation tracker re-queries whenever the table changes. The DeviceAppModel field is stored
 * as a string through one AppDbConverter instance shared by the insert, update and read paths, so
 * toJson and fromJson must stay symmetric.
 */
package uk.co.peldaria.mail.allemailaccess.data.room;

import android.database.Cursor;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.LiveData;
import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

import uk.co.peldaria.mail.allemailaccess.data.DeviceAppModel;

@SuppressWarnings({"unchecked", "deprecation"})
public final class AppDbDaoImpl implements AppDbDao {
  private final RoomDatabase __db;

  // One converter instance serves insert, update and getAll. getRequiredConverters returns an
  // empty list because Room is not asked to supply this converter.
  private final AppDbConverter __appDbConverter = new AppDbConverter();

  private final EntityInsertionAdapter<AppDbModel> __insertionAdapterOfAppDbModel;

  private final EntityDeletionOrUpdateAdapter<AppDbModel> __updateAdapterOfAppDbModel;

  private final SharedSQLiteStatement __preparedStmtOfDeleteByPackageName;

  public AppDbDaoImpl(@NonNull final RoomDatabase __db) {
    this.__db = __db;
    // INSERT OR REPLACE means inserting a packageName that is already present replaces that row.
    // For example, inserting a.b with clickCount 1 and then a.b with clickCount 5 leaves one row
    // with 5.
    this.__insertionAdapterOfAppDbModel = new EntityInsertionAdapter<AppDbModel>(__db) {
      @Override
      @NonNull
      protected String createQuery() {
        return "INSERT OR REPLACE INTO `app_db_table` (`deviceAppModel`,`clickCount`,`lastClickedTime`,`packageName`) VALUES (?,?,?,?)";
      }

      @Override
      protected void bind(@NonNull final SupportSQLiteStatement statement,
          final AppDbModel entity) {
        // Parameter positions 1 to 4 must match the column list in createQuery. A null converted
        // string or a null package name is bound as SQL NULL.
        final String _tmp = __appDbConverter.toJson(entity.getDeviceAppModel());
        if (_tmp == null) {
          statement.bindNull(1);
        } else {
          statement.bindString(1, _tmp);
        }
        statement.bindLong(2, entity.getClickCount());
        statement.bindLong(3, entity.getLastClickedTime());
        if (entity.getPackageName() == null) {
          statement.bindNull(4);
        } else {
          statement.bindString(4, entity.getPackageName());
        }
      }
    };
    // The update matches rows by the entity's own packageName, bound at both 4 and 5, so the key
    // is rewritten to itself. An entity whose package has no row updates nothing and raises no
    // error.
    this.__updateAdapterOfAppDbModel = new EntityDeletionOrUpdateAdapter<AppDbModel>(__db) {
      @Override
      @NonNull
      protected String createQuery() {
        return "UPDATE OR ABORT `app_db_table` SET `deviceAppModel` = ?,`clickCount` = ?,`lastClickedTime` = ?,`packageName` = ? WHERE `packageName` = ?";
      }

      @Override
      protected void bind(@NonNull final SupportSQLiteStatement statement,
          final AppDbModel entity) {
        final String _tmp = __appDbConverter.toJson(entity.getDeviceAppModel());
        if (_tmp == null) {
          statement.bindNull(1);
        } else {
          statement.bindString(1, _tmp);
        }
        statement.bindLong(2, entity.getClickCount());
        statement.bindLong(3, entity.getLastClickedTime());
        if (entity.getPackageName() == null) {
          statement.bindNull(4);
        } else {
          statement.bindString(4, entity.getPackageName());
        }
        if (entity.getPackageName() == null) {
          statement.bindNull(5);
        } else {
          statement.bindString(5, entity.getPackageName());
        }
      }
    };
    this.__preparedStmtOfDeleteByPackageName = new SharedSQLiteStatement(__db) {
      @NonNull
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM app_db_table WHERE packageName = ?";
        return _query;
      }
    };
  }

  @NonNull
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }

  @Override
  public void insert(final AppDbModel item) {
    // Room checks that this blocking call is not made inside a suspending transaction. The write
    // then commits only if setTransactionSuccessful is reached before endTransaction.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfAppDbModel.insert(item);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void update(final AppDbModel item) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // handle returns the number of rows changed, and that count is discarded here, so callers
      // cannot tell a missing row from a successful update.
      __updateAdapterOfAppDbModel.handle(item);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void deleteByPackageName(final String packageName) {
    __db.assertNotSuspendingTransaction();
    // The shared statement is acquired once and returned in the outer finally, so it goes back to
    // Room even when the delete or the transaction throws.
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteByPackageName.acquire();
    if (packageName == null) {
      _stmt.bindNull(1);
    } else {
      _stmt.bindString(1, packageName);
    }
    try {
      __db.beginTransaction();
      try {
        // Deleting a package name that has no row is not an error; it simply changes zero rows.
        _stmt.executeUpdateDelete();
        __db.setTransactionSuccessful();
      } finally {
        __db.endTransaction();
      }
    } finally {
      __preparedStmtOfDeleteByPackageName.release(_stmt);
    }
  }

  @Override
  public LiveData<List<AppDbModel>> getAll() {
    final String _sql = "SELECT * FROM app_db_table";
    // The query takes no arguments (count 0) and is reused for every recomputation of the
    // LiveData, so it is released only when the callable is finalized.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // The LiveData observes only app_db_table, with inTransaction false. While it is active, each
    // insert, update or deleteByPackageName triggers a fresh call of this Callable.
    return __db.getInvalidationTracker().createLiveData(new String[] {"app_db_table"}, false, new Callable<List<AppDbModel>>() {
      @Override
      @Nullable
      public List<AppDbModel> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          // Columns are located by name, so the column order of SELECT * does not matter. A
          // missing column throws instead of reading the wrong index.
          final int _cursorIndexOfDeviceAppModel = CursorUtil.getColumnIndexOrThrow(_cursor, "deviceAppModel");
          final int _cursorIndexOfClickCount = CursorUtil.getColumnIndexOrThrow(_cursor, "clickCount");
          final int _cursorIndexOfLastClickedTime = CursorUtil.getColumnIndexOrThrow(_cursor, "lastClickedTime");
          final int _cursorIndexOfPackageName = CursorUtil.getColumnIndexOrThrow(_cursor, "packageName");
          // The list is presized with the row count. An empty table yields an empty list, not
          // null.
          final List<AppDbModel> _result = new ArrayList<AppDbModel>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            final AppDbModel _item;
            final String _tmp;
            if (_cursor.isNull(_cursorIndexOfDeviceAppModel)) {
              _tmp = null;
            } else {
              _tmp = _cursor.getString(_cursorIndexOfDeviceAppModel);
            }
            final DeviceAppModel _tmpDeviceAppModel = __appDbConverter.fromJson(_tmp);
            final int _tmpClickCount;
            _tmpClickCount = _cursor.getInt(_cursorIndexOfClickCount);
            final long _tmpLastClickedTime;
            _tmpLastClickedTime = _cursor.getLong(_cursorIndexOfLastClickedTime);
            // The constructor takes only three fields, so packageName is filled in afterwards with
            // the setter before the item is added.
            _item = new AppDbModel(_tmpDeviceAppModel,_tmpClickCount,_tmpLastClickedTime);
            final String _tmpPackageName;
            if (_cursor.isNull(_cursorIndexOfPackageName)) {
              _tmpPackageName = null;
            } else {
              _tmpPackageName = _cursor.getString(_cursorIndexOfPackageName);
            }
            _item.setPackageName(_tmpPackageName);
            _result.add(_item);
          }
          return _result;
        } finally {
          // Closing in finally releases the cursor even when fromJson or a column read throws.
          _cursor.close();
        }
      }

      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }
}
