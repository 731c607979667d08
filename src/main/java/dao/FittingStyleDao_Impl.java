/*
 * Every call runs through CoroutinesRoom. Reads turn a query's cursor into entities through
 * readAll: getAll suspends for one result, and observeAll re-runs the same query whenever
 * style_items changes. Writes run inside a transaction: insertAll goes through an insertion
 * adapter built once in the constructor, and deleteByIds sizes its IN list to the number of ids.
 */
package dao;

import android.database.Cursor;
import androidx.room.CoroutinesRoom;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.room.util.StringUtil;
import androidx.sqlite.db.SupportSQLiteStatement;
import data.style.StyleItemEntity;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlinx.coroutines.flow.Flow;

/**
 * StyleDao on the Room runtime, written as Room's annotation processor writes a DAO (the build runs no
 * Room compiler).
 */
public final class FittingStyleDao_Impl implements StyleDao {
  private final RoomDatabase __db;

  /**
   * Built once and reused by every insertAll; its createQuery and bind fix the column order that
   * the placeholders follow.
   */
  private final EntityInsertionAdapter<StyleItemEntity> __insertionAdapterOfStyleItemEntity;

  public FittingStyleDao_Impl(final RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfStyleItemEntity = new EntityInsertionAdapter<StyleItemEntity>(__db) {
      @Override
      protected String createQuery() {
        // nullif(?, 0) turns an id of 0 into NULL, so an entity with id 0 is written without an id
        // of its own while id 7 is written as 7. With OR REPLACE, a row that clashes with a stored
        // one takes its place.
        return "INSERT OR REPLACE INTO `style_items` (`id`,`name`,`thumbnailUrl`,`categoryId`,`categoryName`,`clothType`) VALUES (nullif(?, 0),?,?,?,?,?)";
      }

      @Override
      protected void bind(final SupportSQLiteStatement statement, final StyleItemEntity entity) {
        // Placeholders are 1-based and follow the column list above: 1 is id and 6 is clothType.
        statement.bindLong(1, entity.getId());
        statement.bindString(2, entity.getName());
        statement.bindString(3, entity.getThumbnailUrl());
        statement.bindString(4, entity.getCategoryId());
        statement.bindString(5, entity.getCategoryName());
        statement.bindString(6, entity.getClothType());
      }
    };
  }

  @Override
  public Object getAll(final Continuation<? super List<StyleItemEntity>> $completion) {
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT * FROM style_items", 0);
    // The false means the query runs outside a transaction; the cancellation signal lets the query
    // stop if the calling coroutine is cancelled.
    return CoroutinesRoom.execute(__db, false, DBUtil.createCancellationSignal(), () -> {
      final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
      try {
        return readAll(_cursor);
      } finally {
        // The cursor and the pooled query are both given back here, whether the read succeeds or
        // fails.
        _cursor.close();
        _statement.release();
      }
    }, $completion);
  }

  @Override
  public Flow<List<StyleItemEntity>> observeAll() {
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT * FROM style_items", 0);
    // The flow re-runs this callable each time style_items is invalidated, so the query is kept
    // and not released after each read.
    return CoroutinesRoom.createFlow(__db, false, new String[] {"style_items"}, () -> {
      final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
      try {
        return readAll(_cursor);
      } finally {
        _cursor.close();
      }
    });
  }

  @Override
  public Object insertAll(final List<StyleItemEntity> items, final Continuation<? super Unit> $completion) {
    // The explicit transaction makes the whole list land together. If one row fails,
    // endTransaction runs without setTransactionSuccessful and rolls every row back.
    return CoroutinesRoom.execute(__db, true, () -> {
      __db.beginTransaction();
      try {
        __insertionAdapterOfStyleItemEntity.insert(items);
        __db.setTransactionSuccessful();
        return Unit.INSTANCE;
      } finally {
        __db.endTransaction();
      }
    }, $completion);
  }

  @Override
  public Object deleteByIds(final List<Long> ids, final Continuation<? super Unit> $completion) {
    return CoroutinesRoom.execute(__db, true, () -> {
      final StringBuilder _sql = StringUtil.newStringBuilder();
      _sql.append("DELETE FROM style_items WHERE id IN (");
      // For three ids this builds "DELETE FROM style_items WHERE id IN (?,?,?)", and the loop then
      // binds the ids to slots 1 to 3 in list order.
      StringUtil.appendPlaceholders(_sql, ids.size());
      _sql.append(")");
      final SupportSQLiteStatement _stmt = __db.compileStatement(_sql.toString());
      int _argIndex = 1;
      for (Long _item : ids) {
        _stmt.bindLong(_argIndex, _item);
        _argIndex++;
      }
      __db.beginTransaction();
      try {
        _stmt.executeUpdateDelete();
        __db.setTransactionSuccessful();
        return Unit.INSTANCE;
      } finally {
        __db.endTransaction();
      }
    }, $completion);
  }

  private static List<StyleItemEntity> readAll(final Cursor _cursor) {
    // Column indexes are found by name once per cursor, and a missing column throws instead of
    // reading the wrong one.
    final int _id = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
    final int _name = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
    final int _thumbnailUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "thumbnailUrl");
    final int _categoryId = CursorUtil.getColumnIndexOrThrow(_cursor, "categoryId");
    final int _categoryName = CursorUtil.getColumnIndexOrThrow(_cursor, "categoryName");
    final int _clothType = CursorUtil.getColumnIndexOrThrow(_cursor, "clothType");
    final List<StyleItemEntity> _result = new ArrayList<StyleItemEntity>(_cursor.getCount());
    while (_cursor.moveToNext()) {
      // The constructor's argument order matches the insert's column order: id, name,
      // thumbnailUrl, categoryId, categoryName, clothType.
      _result.add(new StyleItemEntity(_cursor.getLong(_id), _cursor.getString(_name),
          _cursor.getString(_thumbnailUrl), _cursor.getString(_categoryId),
          _cursor.getString(_categoryName), _cursor.getString(_clothType)));
    }
    return _result;
  }

  /**
   * No type converters are needed, since every column is read and written as a long or a string.
   */
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
