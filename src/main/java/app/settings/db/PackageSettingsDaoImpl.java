/*
 * Room data-access implementation for the package_settings table, whose rows pair a package name
 * with an orientation int. The two writes use an insertion adapter and a shared delete statement,
 * both built once in the constructor and reused on every call, and each write runs in its own
 * transaction. The read runs a one-off query. Every method first asserts that it is not inside a
 * suspending transaction.
 */
package app.settings.db;

import android.database.Cursor;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import rotation.settings.entity.PackageSettingEntity;

import java.util.ArrayList;
import java.util.List;

@SuppressWarnings({"unchecked", "deprecation"})
public final class PackageSettingsDaoImpl implements PackageSettingDao {
  public final RoomDatabase __db;

  // Uses INSERT OR REPLACE, so a row is replaced only when a key or unique constraint on the table
  // collides. Otherwise a new row is added.
  public final EntityInsertionAdapter<PackageSettingEntity> __insertionAdapterOfPackageSettingEntity;

  public final SharedSQLiteStatement __preparedStmtOfDeleteByPackage;

  public PackageSettingsDaoImpl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfPackageSettingEntity = new EntityInsertionAdapter<PackageSettingEntity>(__db) {
            @Override
      public String createQuery() {
        return "INSERT OR REPLACE INTO `package_settings` (`package_name`,`orientation`) VALUES (?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, PackageSettingEntity value) {
        // A null package name is bound as SQL NULL rather than raising an error.
        if (value.packageName == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.packageName);
        }
        // Bound at position 2, matching the column order in the INSERT.
        stmt.bindLong(2, value.orientation);
      }
    };
    this.__preparedStmtOfDeleteByPackage = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM package_settings WHERE package_name = ?";
        return _query;
      }
    };
  }

  @Override
  public void insert(PackageSettingEntity setting) {
    __db.assertNotSuspendingTransaction();
    // endTransaction in the finally block rolls back unless setTransactionSuccessful was reached,
    // so the insert is all or nothing.
    __db.beginTransaction();
    try {
      __insertionAdapterOfPackageSettingEntity.insert(setting);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public List<PackageSettingEntity> getAll() {
    final String _sql = "SELECT * FROM package_settings";
    // Acquired with zero arguments because the query has no placeholders.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Column indexes are looked up by name once, before the loop, and the lookup throws if a
      // column is missing.
      final int _cursorIndexOfPackageName = CursorUtil.getColumnIndexOrThrow(_cursor, "package_name");
      final int _cursorIndexOfOrientation = CursorUtil.getColumnIndexOrThrow(_cursor, "orientation");
      // Sized to the row count. An empty table gives an empty list, never null.
      final List<PackageSettingEntity> _result = new ArrayList<PackageSettingEntity>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final PackageSettingEntity _item;
        final String _tmpPackageName;
        if (_cursor.isNull(_cursorIndexOfPackageName)) {
          _tmpPackageName = null;
        } else {
          _tmpPackageName = _cursor.getString(_cursorIndexOfPackageName);
        }
        final int _tmpOrientation;
        _tmpOrientation = _cursor.getInt(_cursorIndexOfOrientation);
        _item = new PackageSettingEntity(_tmpPackageName,_tmpOrientation);
        _result.add(_item);
      }
      return _result;
    } finally {
      // The cursor is closed and the pooled query released even if reading throws.
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public void deleteByPackage(String packageName) {
    __db.assertNotSuspendingTransaction();
    // The statement is borrowed from the shared pool and always returned in finally. It is bound
    // before the transaction starts.
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteByPackage.acquire();
    int _argIndex = 1;
    // A null name binds NULL. In SQL, = never matches NULL, so this call then deletes no rows.
    if (packageName == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, packageName);
    }
    __db.beginTransaction();
    try {
      // The count of deleted rows is discarded, so deleting a package that has no row is not an
      // error.
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeleteByPackage.release(_stmt);
    }
  }
}
