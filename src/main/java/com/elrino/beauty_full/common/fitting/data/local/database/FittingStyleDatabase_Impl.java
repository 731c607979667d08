package com.elrino.beauty_full.common.fitting.data.local.database;

import A2.g_2;
import A2.q_2;
import A2.s_2;

import E2.h_2;

import dao.FittingStyleDao;
import dao.FittingStyleDao_Impl;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

public final class FittingStyleDatabase_Impl extends FittingStyleDatabase {
  private volatile FittingStyleDao _styleDao;

  @Override
  protected h_2 h(final g_2 config) {
    // Schema version 1; the identity hash is stored in room_master_table and checked on open
    final s_2 _openCallback = new s_2(config, new s_2.b_2(1) {
      @Override
      public void a(final E2.g_2 db) {
        db.C("CREATE TABLE IF NOT EXISTS `style_items` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `name` TEXT NOT NULL, `thumbnailUrl` TEXT NOT NULL, `categoryId` TEXT NOT NULL, `categoryName` TEXT NOT NULL, `clothType` TEXT NOT NULL)");
        // Inserting a second row with the same thumbnailUrl and categoryName pair violates this
        // index; the expected index built below must match it.
        db.C("CREATE UNIQUE INDEX IF NOT EXISTS `index_style_items_thumbnailUrl_categoryName` ON `style_items` (`thumbnailUrl`, `categoryName`)");
        db.C("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        // This hash must equal the first string passed to the callback constructor; a schema
        // change that updates one literal but not the other breaks the check on open.
        db.C("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, 'c29d7b3fc5b18b696cd57bc2b806eac9')");
      }

      @Override
      public void b(final E2.g_2 db) {
        // All stored style rows are lost here before the registered callbacks run.
        db.C("DROP TABLE IF EXISTS `style_items`");
        final List<? extends q_2.b_2> _callbacks = FittingStyleDatabase_Impl.this.h;
        if (_callbacks != null) {
          for (q_2.b_2 _callback : _callbacks) {
            _callback.b(db);
          }
        }
      }

      @Override
      public void c(final E2.g_2 db) {
        final List<? extends q_2.b_2> _callbacks = FittingStyleDatabase_Impl.this.h;
        if (_callbacks != null) {
          for (q_2.b_2 _callback : _callbacks) {
            _callback.a(db);
          }
        }
      }

      @Override
      public void d(final E2.g_2 db) {
        // The database is stored before w and the callbacks run, so they can rely on it being set.
        FittingStyleDatabase_Impl.this.a = db;
        FittingStyleDatabase_Impl.this.w(db);
        final List<? extends q_2.b_2> _callbacks = FittingStyleDatabase_Impl.this.h;
        if (_callbacks != null) {
          for (q_2.b_2 _callback : _callbacks) {
            _callback.c(db);
          }
        }
      }

      @Override
      public void e(final E2.g_2 db) {
      }

      @Override
      public void f(final E2.g_2 db) {
        C2.b_2.b(db);
      }

      @Override
      public s_2.c_2 g(final E2.g_2 db) {
        // These entries must mirror the CREATE TABLE statement: every column is NOT NULL and only
        // id sits in the primary key.
        final HashMap<String, C2.e_2.a_2> _columnsStyleItems = new HashMap<String, C2.e_2.a_2>(6);
        _columnsStyleItems.put("id", new C2.e_2.a_2("id", "INTEGER", true, 1, null, 1));
        _columnsStyleItems.put("name", new C2.e_2.a_2("name", "TEXT", true, 0, null, 1));
        _columnsStyleItems.put("thumbnailUrl", new C2.e_2.a_2("thumbnailUrl", "TEXT", true, 0, null, 1));
        _columnsStyleItems.put("categoryId", new C2.e_2.a_2("categoryId", "TEXT", true, 0, null, 1));
        _columnsStyleItems.put("categoryName", new C2.e_2.a_2("categoryName", "TEXT", true, 0, null, 1));
        _columnsStyleItems.put("clothType", new C2.e_2.a_2("clothType", "TEXT", true, 0, null, 1));
        final HashSet _foreignKeysStyleItems = new HashSet<>(0);
        final HashSet<C2.e_2.e_3> _indicesStyleItems = new HashSet<C2.e_2.e_3>(1);
        _indicesStyleItems.add(new C2.e_2.e_3("index_style_items_thumbnailUrl_categoryName", true, Arrays.asList("thumbnailUrl", "categoryName"), Arrays.asList("ASC", "ASC")));
        final C2.e_2 _infoStyleItems = new C2.e_2("style_items", _columnsStyleItems, _foreignKeysStyleItems, _indicesStyleItems);
        final C2.e_2 _existingStyleItems = C2.e_2.a(db, "style_items");
        // Any difference in columns, indices or foreign keys between the expected and the actual
        // table gives a false result carrying both descriptions.
        if (!_infoStyleItems.equals(_existingStyleItems)) {
          return new s_2.c_2(false, "style_items(com.elrino.beauty_full.common.fitting.data.local.database.entity.StyleItemEntity).\n"
                  + " Expected:\n" + _infoStyleItems + "\n"
                  + " Found:\n" + _existingStyleItems);
        }
        return new s_2.c_2(true, null);
      }
    }, "c29d7b3fc5b18b696cd57bc2b806eac9", "2df4e0d83a5af8d6f7fec2873e29bc39");
    final h_2.b_2 _sqliteConfig = h_2.b_2.a(config.a).c(config.b).b(_openCallback).a();
    final h_2 _helper = config.c.a(_sqliteConfig);
    return _helper;
  }

  @Override
  protected androidx.room.d_2 g() {
    final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
    final HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
    // With no views or shadow tables, style_items is the only table passed in.
    return new androidx.room.d_2(this, _shadowTablesMap, _viewTables, "style_items");
  }

  @Override
  protected Map<Class<?>, List<Class<?>>> q() {
    final HashMap<Class<?>, List<Class<?>>> _typeConvertersMap = new HashMap<Class<?>, List<Class<?>>>();
    _typeConvertersMap.put(FittingStyleDao.class, FittingStyleDao_Impl.getRequiredConverters());
    return _typeConvertersMap;
  }

  @Override
  public Set p() {
    final HashSet _autoMigrationSpecsSet = new HashSet<>();
    return _autoMigrationSpecsSet;
  }

  @Override
  public List j(final Map autoMigrationSpecs) {
    // No auto migrations exist, so only schema version 1 is supported.
    final List _autoMigrations = new ArrayList<>();
    return _autoMigrations;
  }

  @Override
  public FittingStyleDao getFittingStyleDao() {
    // Lazily creates the DAO once, guarded by double-checked locking
    if (_styleDao != null) {
      return _styleDao;
    } else {
      synchronized(this) {
        // Rechecked under the lock because another thread may have created the DAO after the first
        // check; the volatile field makes that instance visible here.
        if(_styleDao == null) {
          _styleDao = new FittingStyleDao_Impl(this);
        }
        return _styleDao;
      }
    }
  }
}
