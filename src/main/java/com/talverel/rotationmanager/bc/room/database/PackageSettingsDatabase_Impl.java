/*
 * Implements the settings database on Room's runtime. createOpenHelper gives a RoomOpenHelper
 * delegate to the configured SQLite helper factory. That delegate creates, opens and validates one
 * package_settings table, keyed by package name and holding an integer orientation. The
 * invalidation tracker observes that same table, clearAllTables empties it, and settingsDao lazily
 * builds one shared DAO over this database. No type converters, auto-migrations or migration specs
 * are declared.
 */
package com.talverel.rotationmanager.bc.room.database;

import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomOpenHelper;
import androidx.room.migration.AutoMigrationSpec;
import androidx.room.migration.Migration;
import androidx.room.util.DBUtil;
import androidx.room.util.TableInfo;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import app.settings.db.PackageSettingDao;
import app.settings.db.PackageSettingsDaoImpl;

import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.Set;

public final class PackageSettingsDatabase_Impl extends PackageSettingsDatabase {
    /**
     * Volatile so that a thread taking the unlocked fast path in settingsDao sees a fully
     * constructed DAO published by another thread; it stays null until the first call.
     */
    public volatile PackageSettingDao cachedPackageSettingDao;
    @Override
    public SupportSQLiteOpenHelper createOpenHelper(final DatabaseConfiguration configuration) {
        // Schema version 1 is passed to the delegate. The two strings after it are the identity
        // hash written into room_master_table and a legacy hash, which RoomOpenHelper checks
        // against the opened file.
        final RoomOpenHelper openHelper = new RoomOpenHelper(configuration, new RoomOpenHelper.Delegate(1) {
            @Override
            public void createAllTables(final SupportSQLiteDatabase _db) {
                // package_name is the primary key, so there is one row per package, and both
                // columns reject NULL.
                _db.execSQL("CREATE TABLE IF NOT EXISTS `package_settings` (`package_name` TEXT NOT NULL, `orientation` INTEGER NOT NULL, PRIMARY KEY(`package_name`))");
                _db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
                // INSERT OR REPLACE keeps a single master row, so a rerun overwrites the stored
                // hash instead of adding a row.
                _db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '9ecdf77245e29a067c80fd043e212491')");
            }

            @Override
            public void dropAllTables(final SupportSQLiteDatabase _db) {
                // Only package_settings is dropped here; room_master_table is not touched by this
                // method.
                _db.execSQL("DROP TABLE IF EXISTS `package_settings`");
                if (PackageSettingsDatabase_Impl.this.mCallbacks != null) {
                    for (int _i = 0, _size = PackageSettingsDatabase_Impl.this.mCallbacks.size(); _i < _size; _i++) {
                        Objects.requireNonNull(PackageSettingsDatabase_Impl.this.mCallbacks.get(_i));
                    }
                }
            }

            @Override
            public void onCreate(final SupportSQLiteDatabase _db) {
                if (PackageSettingsDatabase_Impl.this.mCallbacks != null) {
                    for (int _i = 0, _size = PackageSettingsDatabase_Impl.this.mCallbacks.size(); _i < _size; _i++) {
                        Objects.requireNonNull(PackageSettingsDatabase_Impl.this.mCallbacks.get(_i));
                    }
                }
            }

            @Override
            public void onOpen(final SupportSQLiteDatabase _db) {
                // The handle is stored before the invalidation tracker is set up and before
                // callbacks run, so anything they reach that reads mDatabase finds the open
                // database.
                PackageSettingsDatabase_Impl.this.mDatabase = _db;
                PackageSettingsDatabase_Impl.this.internalInitInvalidationTracker(_db);
                if (PackageSettingsDatabase_Impl.this.mCallbacks != null) {
                    for (int _i = 0, _size = PackageSettingsDatabase_Impl.this.mCallbacks.size(); _i < _size; _i++) {
                        PackageSettingsDatabase_Impl.this.mCallbacks.get(_i).onOpen(_db);
                    }
                }
            }

            @Override
            public void onPostMigrate(final SupportSQLiteDatabase _db) {
            }

            @Override
            public void onPreMigrate(final SupportSQLiteDatabase _db) {
                // Runs before any migration so that DBUtil can remove FTS sync triggers first.
                DBUtil.dropFtsSyncTriggers(_db);
            }

            @Override
            public RoomOpenHelper.ValidationResult onValidateSchema(final SupportSQLiteDatabase _db) {
                // Expected shape: package_name is TEXT NOT NULL at primary-key position 1, and
                // orientation is INTEGER NOT NULL at position 0, meaning not part of the key.
                // Neither has a default, and the table has no foreign keys or indices.
                final HashMap<String, TableInfo.Column> _columnsPackageSettings = new HashMap<String, TableInfo.Column>(2);
                _columnsPackageSettings.put("package_name", new TableInfo.Column("package_name", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsPackageSettings.put("orientation", new TableInfo.Column("orientation", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                final HashSet<TableInfo.ForeignKey> _foreignKeysPackageSettings = new HashSet<TableInfo.ForeignKey>(0);
                final HashSet<TableInfo.Index> _indicesPackageSettings = new HashSet<TableInfo.Index>(0);
                final TableInfo _infoPackageSettings = new TableInfo("package_settings", _columnsPackageSettings, _foreignKeysPackageSettings, _indicesPackageSettings);
                // TableInfo.read inspects the live file, and equality compares columns, foreign
                // keys and indices, so a nullable orientation column or an extra index fails
                // validation.
                final TableInfo _existingPackageSettings = TableInfo.read(_db, "package_settings");
                if (!_infoPackageSettings.equals(_existingPackageSettings)) {
                    // A failed result carries both the expected and the found description, and
                    // RoomOpenHelper reports it as an error instead of opening a mismatched
                    // schema.
                    return new RoomOpenHelper.ValidationResult(false, "package_settings(com.talverel.rotationmanager.bc.room.entity.PackageSettingEntity).\n"
                            + " Expected:\n" + _infoPackageSettings + "\n"
                            + " Found:\n" + _existingPackageSettings);
                }
                return new RoomOpenHelper.ValidationResult(true, null);
            }
        }, "9ecdf77245e29a067c80fd043e212491", "511470c4d684eb93c956f5c8b0f67e3b");
        // The delegate is installed as the SQLite callback, so create, open and migrate events
        // reach the methods above; the file name comes from the Room configuration.
        final SupportSQLiteOpenHelper.Configuration _sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(configuration.context)
                .name(configuration.name)
                .callback(openHelper)
                .build();
        final SupportSQLiteOpenHelper _helper = configuration.sqliteOpenHelperFactory.create(_sqliteConfig);
        return _helper;
    }

    @Override
    public InvalidationTracker createInvalidationTracker() {
        // Both maps are empty because there are no FTS shadow tables and no views, so only
        // package_settings is observed for changes.
        final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
        final HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
        return new InvalidationTracker(this, _shadowTablesMap, _viewTables, "package_settings");
    }

    @Override
    public void clearAllTables() {
        // Throws when called on the main thread, because the delete, checkpoint and VACUUM below
        // block on disk I/O.
        super.assertNotMainThread();
        final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
        try {
            super.beginTransaction();
            _db.execSQL("DELETE FROM `package_settings`");
            super.setTransactionSuccessful();
        } finally {
            super.endTransaction();
            // Runs in finally even if the delete fails: a FULL WAL checkpoint flushes the log into
            // the main file, and its cursor is closed at once.
            _db.query("PRAGMA wal_checkpoint(FULL)").close();
            // SQLite refuses VACUUM inside a transaction, so when the caller already holds an
            // outer transaction the file is left unshrunk.
            if (!_db.inTransaction()) {
                _db.execSQL("VACUUM");
            }
        }
    }

    @Override
    public Map<Class<?>, List<Class<?>>> getRequiredTypeConverters() {
        final HashMap<Class<?>, List<Class<?>>> _typeConvertersMap = new HashMap<Class<?>, List<Class<?>>>();
        // The DAO needs no type converters, hence the empty list.
        _typeConvertersMap.put(PackageSettingDao.class, Collections.emptyList());
        return _typeConvertersMap;
    }

    @Override
    public Set<Class<? extends AutoMigrationSpec>> getRequiredAutoMigrationSpecs() {
        final HashSet<Class<? extends AutoMigrationSpec>> _autoMigrationSpecsSet = new HashSet<Class<? extends AutoMigrationSpec>>();
        return _autoMigrationSpecsSet;
    }

    @Override
    public List<Migration> getAutoMigrations(
            final Map<Class<? extends AutoMigrationSpec>, AutoMigrationSpec> autoMigrationSpecs) {
        // No auto-migrations, which matches the empty spec set above.
        return Arrays.asList();
    }

    @Override
    public PackageSettingDao settingsDao() {
        // Double-checked locking: the unlocked read skips synchronization once the DAO exists. The
        // second null check under the lock stops two threads from each building one.
        if (cachedPackageSettingDao != null) {
            return cachedPackageSettingDao;
        } else {
            synchronized(this) {
                if(cachedPackageSettingDao == null) {
                    cachedPackageSettingDao = new PackageSettingsDaoImpl(this);
                }
                return cachedPackageSettingDao;
            }
        }
    }
}
