/*
 * Wraps a lambda as a Room Migration between two versions, so migrate hands the database straight
 * to migrateCallback.
 */
package app.db

import androidx.room.migration.Migration
import androidx.sqlite.db.SupportSQLiteDatabase

class CallbackMigration(
    startVersion: Int,
    endVersion: Int,
    val migrateCallback: (SupportSQLiteDatabase) -> Unit,
) : Migration(startVersion, endVersion) {

    override fun migrate(db: SupportSQLiteDatabase) = migrateCallback(db)
}
