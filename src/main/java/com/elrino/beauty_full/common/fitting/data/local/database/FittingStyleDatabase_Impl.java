/*
 * Implements a Room database with one table, style_items, and hands out a single DAO over it.
 * createOpenHelper builds the SQLite open helper, whose delegate creates the table and its unique
 * index, checks the on-disk schema against the expected columns and index, and on open records the
 * database handle and starts invalidation tracking before notifying registered callbacks. The
 * invalidation tracker watches style_items so observers learn of writes. clearAllTables empties
 * the table inside a transaction, then checkpoints the log and vacuums the file.
 */
package com.elrino.beauty_full.common.fitting.data.local.database;

import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomDatabase;
import androidx.room.RoomOpenHelper;
import androidx.room.util.DBUtil;
import androidx.room.util.TableInfo;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import dao.FittingStyleDao_Impl;
import dao.StyleDao;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

public final class FittingStyleDatabase_Impl extends FittingStyleDatabase {
  /**
   * Volatile so a DAO published by one thread is fully visible to others on the unlocked fast path
   * in getFittingStyleDao.
   */
  private volatile StyleDao _styleDao;

  @Override
  protected SupportSQLiteOpenHelper createOpenHelper(final DatabaseConfiguration config) {
    // Schema version 1; the identity hash is stored in room_master_table and checked on open
    final RoomOpenHelper _openCallback = new RoomOpenHelper(config, new RoomOpenHelper.Delegate(1) {
      @Override
      public void createAllTables(final SupportSQLiteDatabase db) {
        db.execSQL("CREATE TABLE IF NOT EXISTS `style_items` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `name` TEXT NOT NULL, `thumbnailUrl` TEXT NOT NULL, `categoryId` TEXT NOT NULL, `categoryName` TEXT NOT NULL, `clothType` TEXT NOT NULL)");
        // Rows may not share both thumbnailUrl and categoryName: the same URL under two category
        // names is allowed, but the same URL twice in one category violates the index.
        db.execSQL("CREATE UNIQUE INDEX IF NOT EXISTS `index_style_items_thumbnailUrl_categoryName` ON `style_items` (`thumbnailUrl`, `categoryName`)");
        db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        // A fixed row id keeps a single hash row, which INSERT OR REPLACE overwrites; the stored
        // hash must match the one passed to RoomOpenHelper below or the open fails its identity
        // check.
        db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, 'c29d7b3fc5b18b696cd57bc2b806eac9')");
      }

      @Override
      public void dropAllTables(final SupportSQLiteDatabase db) {
        // Only the data table is dropped; callbacks are then told of the destructive migration so
        // they can react to the lost rows.
        db.execSQL("DROP TABLE IF EXISTS `style_items`");
        final List<? extends RoomDatabase.Callback> _callbacks = FittingStyleDatabase_Impl.this.mCallbacks;
        if (_callbacks != null) {
          for (RoomDatabase.Callback _callback : _callbacks) {
            _callback.onDestructiveMigration(db);
          }
        }
      }

      @Override
      public void onCreate(final SupportSQLiteDatabase db) {
        final List<? extends RoomDatabase.Callback> _callbacks = FittingStyleDatabase_Impl.this.mCallbacks;
        if (_callbacks != null) {
          for (RoomDatabase.Callback _callback : _callbacks) {
            _callback.onCreate(db);
          }
        }
      }

      @Override
      public void onOpen(final SupportSQLiteDatabase db) {
        // The handle and invalidation tracker are set up before callbacks run, so any database
        // work a callback starts finds an open, tracked database.
        FittingStyleDatabase_Impl.this.mDatabase = db;
        FittingStyleDatabase_Impl.this.internalInitInvalidationTracker(db);
        final List<? extends RoomDatabase.Callback> _callbacks = FittingStyleDatabase_Impl.this.mCallbacks;
        if (_callbacks != null) {
          for (RoomDatabase.Callback _callback : _callbacks) {
            _callback.onOpen(db);
          }
        }
      }

      @Override
      public void onPreMigrate(final SupportSQLiteDatabase db) {
      }

      @Override
      public void onPostMigrate(final SupportSQLiteDatabase db) {
        DBUtil.dropFtsSyncTriggers(db);
      }

      @Override
      public RoomOpenHelper.ValidationResult onValidateSchema(final SupportSQLiteDatabase db) {
        final HashMap<String, TableInfo.Column> _columnsStyleItems = new HashMap<String, TableInfo.Column>(6);
        // Arguments are name, SQL type, not-null, primary-key position (1 for id, 0 for every
        // other column), and default value.
        _columnsStyleItems.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, 1));
        _columnsStyleItems.put("name", new TableInfo.Column("name", "TEXT", true, 0, null, 1));
        _columnsStyleItems.put("thumbnailUrl", new TableInfo.Column("thumbnailUrl", "TEXT", true, 0, null, 1));
        _columnsStyleItems.put("categoryId", new TableInfo.Column("categoryId", "TEXT", true, 0, null, 1));
        _columnsStyleItems.put("categoryName", new TableInfo.Column("categoryName", "TEXT", true, 0, null, 1));
        _columnsStyleItems.put("clothType", new TableInfo.Column("clothType", "TEXT", true, 0, null, 1));
        final HashSet _foreignKeysStyleItems = new HashSet<>(0);
        final HashSet<TableInfo.Index> _indicesStyleItems = new HashSet<TableInfo.Index>(1);
        _indicesStyleItems.add(new TableInfo.Index("index_style_items_thumbnailUrl_categoryName", true, Arrays.asList("thumbnailUrl", "categoryName"), Arrays.asList("ASC", "ASC")));
        final TableInfo _infoStyleItems = new TableInfo("style_items", _columnsStyleItems, _foreignKeysStyleItems, _indicesStyleItems);
        final TableInfo _existingStyleItems = TableInfo.read(db, "style_items");
        // Any difference, such as an extra column, changed nullability or a missing index, fails
        // the comparison; the message includes both the expected and the found table descriptions
        // so the mismatch can be read.
        if (!_infoStyleItems.equals(_existingStyleItems)) {
          return new RoomOpenHelper.ValidationResult(false, "style_items(com.elrino.beauty_full.common.fitting.data.local.database.entity.StyleItemEntity).\n"
                  + " Expected:\n" + _infoStyleItems + "\n"
                  + " Found:\n" + _existingStyleItems);
        }
        return new RoomOpenHelper.ValidationResult(true, null);
      }
    }, "c29d7b3fc5b18b696cd57bc2b806eac9", "2df4e0d83a5af8d6f7fec2873e29bc39");
    // The helper comes from the configured factory under the configured file name, with the open
    // callback above driving creation, migration, validation and opening.
    final SupportSQLiteOpenHelper.Configuration _sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(config.context).name(config.name).callback(_openCallback).build();
    final SupportSQLiteOpenHelper _helper = config.sqliteOpenHelperFactory.create(_sqliteConfig);
    return _helper;
  }

  @Override
  protected InvalidationTracker createInvalidationTracker() {
    final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
    final HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
    // Both maps are empty because the schema has no FTS shadow tables and no views; only
    // style_items is observed.
    return new InvalidationTracker(this, _shadowTablesMap, _viewTables, "style_items");
  }

  @Override
  public void clearAllTables() {
    // Fails if called on the main thread, since the delete, checkpoint and VACUUM can block.
    super.assertNotMainThread();
    final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
    try {
      super.beginTransaction();
      _db.execSQL("DELETE FROM `style_items`");
      super.setTransactionSuccessful();
    } finally {
      super.endTransaction();
      // A full WAL checkpoint writes the deletions back into the main database file; VACUUM runs
      // only when no outer transaction is still open, because SQLite rejects VACUUM inside a
      // transaction.
      _db.query("PRAGMA wal_checkpoint(FULL)").close();
      if (!_db.inTransaction()) {
        _db.execSQL("VACUUM");
      }
    }
  }

  @Override
  protected Map<Class<?>, List<Class<?>>> getRequiredTypeConverters() {
    final HashMap<Class<?>, List<Class<?>>> _typeConvertersMap = new HashMap<Class<?>, List<Class<?>>>();
    // Maps the DAO interface to the converter classes its implementation needs, so the base class
    // can check that they were supplied.
    _typeConvertersMap.put(StyleDao.class, FittingStyleDao_Impl.getRequiredConverters());
    return _typeConvertersMap;
  }

  @Override
  public Set getRequiredAutoMigrationSpecs() {
    // No auto-migration specs or auto-migrations are declared, so both methods return empty
    // collections.
    final HashSet _autoMigrationSpecsSet = new HashSet<>();
    return _autoMigrationSpecsSet;
  }

  @Override
  public List getAutoMigrations(final Map autoMigrationSpecs) {
    final List _autoMigrations = new ArrayList<>();
    return _autoMigrations;
  }

  @Override
  public StyleDao getFittingStyleDao() {
    // Lazily creates the DAO once, guarded by double-checked locking
    if (_styleDao != null) {
      return _styleDao;
    } else {
      synchronized(this) {
        if(_styleDao == null) {
          _styleDao = new FittingStyleDao_Impl(this);
        }
        return _styleDao;
      }
    }
  }
}
