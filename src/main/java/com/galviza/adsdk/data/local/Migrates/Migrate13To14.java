/*
 * Room migration from schema 13 to 14 that adds four nullable TEXT columns for dark-theme image,
 * font color, background color and text icon to ad_detail.
 */
package com.galviza.adsdk.data.local.Migrates;

import androidx.annotation.NonNull;
import androidx.room.migration.Migration;
import androidx.sqlite.db.SupportSQLiteDatabase;

public class Migrate13To14 extends Migration {
    public Migrate13To14() {
        super(13,14);
    }

    @Override
    public void migrate(@NonNull SupportSQLiteDatabase database) {
        // Each statement adds one column because SQLite's ALTER TABLE adds only one column at a
        // time; rows that already exist get NULL.
        database.execSQL("ALTER TABLE ad_detail " +
                " ADD COLUMN image_url_dark TEXT");
        database.execSQL("ALTER TABLE ad_detail " +
                " ADD COLUMN text_font_color_dark TEXT");
        database.execSQL("ALTER TABLE ad_detail " +
                " ADD COLUMN background_color_dark TEXT");
        database.execSQL("ALTER TABLE ad_detail " +
                " ADD COLUMN text_icon_url_dark TEXT");
    }
}
