/*
 * Room migration from schema 9 to 10 that adds three NOT NULL integer columns to ad_detail for
 * close time, maximum close count and current close count.
 */
package com.galviza.adsdk.data.local.Migrates;

import androidx.annotation.NonNull;
import androidx.room.migration.Migration;
import androidx.sqlite.db.SupportSQLiteDatabase;

public class Migrate9To10 extends Migration {
    public Migrate9To10() {
        super(9,10);
    }

    @Override
    public void migrate(@NonNull SupportSQLiteDatabase database) {
        // The default of 0 lets existing rows satisfy NOT NULL.
        database.execSQL("ALTER TABLE ad_detail " +
                " ADD COLUMN close_time INTEGER NOT NULL DEFAULT 0");
        database.execSQL("ALTER TABLE ad_detail " +
                " ADD COLUMN max_close_count INTEGER NOT NULL DEFAULT 0");
        database.execSQL("ALTER TABLE ad_detail " +
                " ADD COLUMN close_count INTEGER NOT NULL DEFAULT 0");
    }
}
