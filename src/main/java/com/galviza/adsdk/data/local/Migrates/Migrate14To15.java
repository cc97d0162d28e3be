/*
 * Room migration from schema 14 to 15 that adds one nullable TEXT column for a dark-theme
 * secondary image to ad_detail.
 */
package com.galviza.adsdk.data.local.Migrates;

import androidx.annotation.NonNull;
import androidx.room.migration.Migration;
import androidx.sqlite.db.SupportSQLiteDatabase;

public class Migrate14To15 extends Migration {
    public Migrate14To15() {
        super(14,15);
    }

    @Override
    public void migrate(@NonNull SupportSQLiteDatabase database) {
        database.execSQL("ALTER TABLE ad_detail " +
                " ADD COLUMN secondary_image_url_dark TEXT");
    }
}
