/*
 * Declares a Room database whose only accessor returns a PackageSettingDao.
 */
package com.talverel.rotationmanager.bc.room.database

import androidx.room.RoomDatabase
import app.settings.db.PackageSettingDao

abstract class PackageSettingsDatabase : RoomDatabase() {
    abstract fun settingsDao(): PackageSettingDao
}
