/*
 * Supplies the Room database for app_db_table. It opens SQLite through RoomOpenHelper at schema
 * version 2, creates or validates the single table, and hands out one shared AppDbDaoImpl. On open
 * it stores the database handle and starts the invalidation tracker before running registered
 * callbacks, which lets the DAO's LiveData refresh after writes. The table name appears in
 * createAllTables, onValidateSchema, createInvalidationTracker and the DAO queries, so a rename
 * must change all of them together.
 */
package uk.co.peldaria.mail.allemailaccess.data.room;

import androidx.annotation.NonNull;
import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomDatabase;
import androidx.room.RoomOpenHelper;
import androidx.room.util.DBUtil;
import androidx.room.util.TableInfo;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

@SuppressWarnings({"unchecked", "deprecation"})
public final class AppDbDatabase_Impl extends AppDbDatabase {
  // The field is volatile so that threads reading it without locking see a DAO created under the
  // lock in dao() fully built.
  private volatile AppDbDao _appDbDao;

  @Override
  protected SupportSQLiteOpenHelper createOpenHelper(@NonNull final DatabaseConfiguration configuration) {
    // The delegate's version 2 and the two hash strings are handed to RoomOpenHelper, which uses
    // them when deciding whether to create, migrate or validate the database file.
    final RoomOpenHelper _openCallback = new RoomOpenHelper(configuration, new RoomOpenHelper.Delegate(2) {
      @Override
      public void createAllTables(@NonNull final SupportSQLiteDatabase db) {
        // All four columns are NOT NULL and packageName is the primary key, so the table holds at
        // most one row per package.
        db.execSQL("CREATE TABLE IF NOT EXISTS `app_db_table` (`deviceAppModel` TEXT NOT NULL, `clickCount` INTEGER NOT NULL, `lastClickedTime` INTEGER NOT NULL, `packageName` TEXT NOT NULL, PRIMARY KEY(`packageName`))");
        db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        // Stores the schema identity hash in Room's master table; it is the same first string
        // passed to RoomOpenHelper below.
        db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '751c40fb6fff99825d8d42b513554481')");
      }

      @Override
      public void dropAllTables(@NonNull final SupportSQLiteDatabase db) {
        // Only app_db_table is dropped, and then each registered callback is told of the
        // destructive migration.
        db.execSQL("DROP TABLE IF EXISTS `app_db_table`");
        final List<? extends RoomDatabase.Callback> _callbacks = AppDbDatabase_Impl.this.mCallbacks;
        if (_callbacks != null) {
          for (RoomDatabase.Callback _callback : _callbacks) {
            _callback.onDestructiveMigration(db);
          }
        }
      }

      @Override
      public void onCreate(@NonNull final SupportSQLiteDatabase db) {
        final List<? extends RoomDatabase.Callback> _callbacks = AppDbDatabase_Impl.this.mCallbacks;
        if (_callbacks != null) {
          for (RoomDatabase.Callback _callback : _callbacks) {
            _callback.onCreate(db);
          }
        }
      }

      @Override
      public void onOpen(@NonNull final SupportSQLiteDatabase db) {
        // The handle must be stored and the invalidation tracker initialized before callbacks run,
        // so that callbacks which query or observe see a working database.
        AppDbDatabase_Impl.this.mDatabase = db;
        AppDbDatabase_Impl.this.internalInitInvalidationTracker(db);
        final List<? extends RoomDatabase.Callback> _callbacks = AppDbDatabase_Impl.this.mCallbacks;
        if (_callbacks != null) {
          for (RoomDatabase.Callback _callback : _callbacks) {
            _callback.onOpen(db);
          }
        }
      }

      @Override
      public void onPostMigrate(@NonNull final SupportSQLiteDatabase db) {
      }

      @Override
      public void onPreMigrate(@NonNull final SupportSQLiteDatabase db) {
        // Removes any full-text-search sync triggers before migration steps run.
        DBUtil.dropFtsSyncTriggers(db);
      }

      // Compares the table found in the database with the expected schema.
      @Override
      @NonNull
      public RoomOpenHelper.ValidationResult onValidateSchema(@NonNull final SupportSQLiteDatabase db) {
        final HashMap<String, TableInfo.Column> _columnsAppDbTable = new HashMap<String, TableInfo.Column>(4);
        // Each column is described by name, type, not-null true, primary key position (1 only for
        // packageName, 0 otherwise), no default value and created-from value 1. These must mirror
        // createAllTables exactly, or validation fails.
        _columnsAppDbTable.put("deviceAppModel", new TableInfo.Column("deviceAppModel", "TEXT", true, 0, null, 1));
        _columnsAppDbTable.put("clickCount", new TableInfo.Column("clickCount", "INTEGER", true, 0, null, 1));
        _columnsAppDbTable.put("lastClickedTime", new TableInfo.Column("lastClickedTime", "INTEGER", true, 0, null, 1));
        _columnsAppDbTable.put("packageName", new TableInfo.Column("packageName", "TEXT", true, 1, null, 1));
        final HashSet<TableInfo.ForeignKey> _foreignKeysAppDbTable = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesAppDbTable = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoAppDbTable = new TableInfo("app_db_table", _columnsAppDbTable, _foreignKeysAppDbTable, _indicesAppDbTable);
        // Reads the live table's columns, foreign keys and indices. No foreign keys or indices are
        // expected here.
        final TableInfo _existingAppDbTable = TableInfo.read(db, "app_db_table");
        if (! _infoAppDbTable.equals(_existingAppDbTable)) {
          // On a mismatch the message lists the expected and found schemas side by side, and the
          // false result makes RoomOpenHelper refuse to open the database.
          return new RoomOpenHelper.ValidationResult(false, "app_db_table(uk.co.peldaria.mail.allemailaccess.data.room.AppDbModel).\n"
                  + " Expected:\n" + _infoAppDbTable + "\n"
                  + " Found:\n" + _existingAppDbTable);
        }
        return new RoomOpenHelper.ValidationResult(true, null);
      }
    }, "751c40fb6fff99825d8d42b513554481", "c7fe8993fc61ee5eb555e130ffeee73f");
    // The configured factory builds the helper with this database's name and the RoomOpenHelper as
    // its callback.
    final SupportSQLiteOpenHelper.Configuration _sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(configuration.context).name(configuration.name).callback(_openCallback).build();
    final SupportSQLiteOpenHelper _helper = configuration.sqliteOpenHelperFactory.create(_sqliteConfig);
    return _helper;
  }

  @Override
  @NonNull
  protected InvalidationTracker createInvalidationTracker() {
    final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
    final HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
    // There are no shadow tables or views, and only app_db_table is tracked, which is the table
    // named by the DAO's getAll LiveData.
    return new InvalidationTracker(this, _shadowTablesMap, _viewTables, "app_db_table");
  }

  @Override
  @NonNull
  protected Map<Class<?>, List<Class<?>>> getRequiredTypeConverters() {
    final HashMap<Class<?>, List<Class<?>>> _typeConvertersMap = new HashMap<Class<?>, List<Class<?>>>();
    // Maps the DAO to its empty converter list, because the DAO builds its own AppDbConverter.
    _typeConvertersMap.put(AppDbDao.class, AppDbDaoImpl.getRequiredConverters());
    return _typeConvertersMap;
  }

  @Override
  @NonNull
  public Set getRequiredAutoMigrationSpecs() {
    // No auto-migration specs or auto migrations are declared, so both collections are returned
    // empty.
    final HashSet _autoMigrationSpecsSet = new HashSet<>();
    return _autoMigrationSpecsSet;
  }

  @Override
  @NonNull
  public List getAutoMigrations(
      @NonNull final Map autoMigrationSpecsMap) {
    final List _autoMigrations = new ArrayList<>();
    return _autoMigrations;
  }

  @Override
  public AppDbDao dao() {
    // Double-checked creation: the unlocked read skips the lock once the DAO exists, and the
    // second check inside the lock stops two racing threads from each building one.
    if (_appDbDao != null) {
      return _appDbDao;
    } else {
      synchronized(this) {
        if(_appDbDao == null) {
          _appDbDao = new AppDbDaoImpl(this);
        }
        return _appDbDao;
      }
    }
  }
}
