/*
 * Room migration from schema 16 to 17 that adds the display_order column to ad_detail, used by the
 * ordered slot query.
 */
package com.galviza.adsdk.data.local.Migrates;

import androidx.annotation.NonNull;
import androidx.room.migration.Migration;
import androidx.sqlite.db.SupportSQLiteDatabase;

public class Migrate16To17 extends Migration {
    public Migrate16To17() {
        super(16,17);
    }

    @Override
    public void migrate(@NonNull SupportSQLiteDatabase database) {
        // SQLite rejects adding a NOT NULL column without a default, so existing rows all get
        // order 0.
        database.execSQL("ALTER TABLE ad_detail " +
                " ADD COLUMN display_order INTEGER NOT NULL DEFAULT 0");
    }
}
