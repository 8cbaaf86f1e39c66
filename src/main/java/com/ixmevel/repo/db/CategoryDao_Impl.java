package com.ixmevel.repo.db;

import android.database.Cursor;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.LiveData;
import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.ixmevel.model.Category;
import com.ixmevel.model.Phrase;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.concurrent.Callable;

@SuppressWarnings({"unchecked", "deprecation"})
public final class CategoryDao_Impl implements CategoryDao {
  private final RoomDatabase __db;

  private final EntityInsertionAdapter<Category> __insertionAdapterOfCategory;

  // Converts the name map and the phrase list to and from their JSON text columns.
  private final Convertor __convertor = new Convertor();

  private final EntityDeletionOrUpdateAdapter<Category> __updateAdapterOfCategory;

  public CategoryDao_Impl(@NonNull final RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfCategory = new EntityInsertionAdapter<Category>(__db) {
      @Override
      @NonNull
      protected String createQuery() {
        // An id of 0 binds NULL, so SQLite picks the next id.
        return "INSERT OR ABORT INTO `category` (`category`,`categoryMap`,`phrases`,`mode`,`id`) VALUES (?,?,?,?,nullif(?, 0))";
      }

      @Override
      protected void bind(@NonNull final SupportSQLiteStatement statement, @NonNull final Category entity) {
        bindColumns(statement, entity);
      }
    };
    this.__updateAdapterOfCategory = new EntityDeletionOrUpdateAdapter<Category>(__db) {
      @Override
      @NonNull
      protected String createQuery() {
        return "UPDATE OR ABORT `category` SET `category` = ?,`categoryMap` = ?,`phrases` = ?,`mode` = ?,`id` = ? WHERE `id` = ?";
      }

      @Override
      protected void bind(@NonNull final SupportSQLiteStatement statement, @NonNull final Category entity) {
        bindColumns(statement, entity);
        statement.bindLong(6, entity.getId());
      }
    };
  }

  private void bindColumns(final SupportSQLiteStatement statement, final Category entity) {
    statement.bindString(1, entity.getCategory());
    statement.bindString(2, __convertor.fromMap(entity.getCategoryMap()));
    statement.bindString(3, __convertor.fromPhrases(entity.getPhrases()));
    statement.bindString(4, entity.getMode());
    statement.bindLong(5, entity.getId());
  }

  @Override
  public void insert(final Category... category) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfCategory.insert(category);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void update(final Category... category) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __updateAdapterOfCategory.handleMultiple(category);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public List<Category> findByMode(final String mode) {
    final String _sql = "SELECT * FROM category WHERE mode = ? ORDER BY id";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    _statement.bindString(1, mode);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      return readCategories(_cursor);
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public LiveData<List<Category>> observeByMode(final String mode) {
    final String _sql = "SELECT * FROM category WHERE mode = ? ORDER BY id";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    _statement.bindString(1, mode);
    // The query re-runs on a background thread whenever the category table changes while the
    // LiveData is observed.
    return __db.getInvalidationTracker().createLiveData(new String[] {"category"}, false, new Callable<List<Category>>() {
      @Override
      @Nullable
      public List<Category> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          return readCategories(_cursor);
        } finally {
          _cursor.close();
        }
      }

      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  private List<Category> readCategories(final Cursor _cursor) {
    final int _cursorIndexOfCategory = CursorUtil.getColumnIndexOrThrow(_cursor, "category");
    final int _cursorIndexOfCategoryMap = CursorUtil.getColumnIndexOrThrow(_cursor, "categoryMap");
    final int _cursorIndexOfPhrases = CursorUtil.getColumnIndexOrThrow(_cursor, "phrases");
    final int _cursorIndexOfMode = CursorUtil.getColumnIndexOrThrow(_cursor, "mode");
    final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
    final List<Category> _result = new ArrayList<Category>(_cursor.getCount());
    while (_cursor.moveToNext()) {
      final HashMap<String, String> _tmpCategoryMap = __convertor.toMap(_cursor.getString(_cursorIndexOfCategoryMap));
      final List<Phrase> _tmpPhrases = __convertor.toPhrases(_cursor.getString(_cursorIndexOfPhrases));
      _result.add(new Category(_cursor.getString(_cursorIndexOfCategory), _tmpCategoryMap, _tmpPhrases,
          _cursor.getString(_cursorIndexOfMode), _cursor.getInt(_cursorIndexOfId)));
    }
    return _result;
  }

  @NonNull
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
