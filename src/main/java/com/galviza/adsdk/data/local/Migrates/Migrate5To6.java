/*
 * Room migration that adds five nullable TEXT columns for text ads (content, font size, font
 * color, scroll speed, background color) to ad_detail.
 */
package com.galviza.adsdk.data.local.Migrates;

import androidx.annotation.NonNull;
import androidx.room.migration.Migration;
import androidx.sqlite.db.SupportSQLiteDatabase;

public class Migrate5To6 extends Migration {
    /**
     * Unlike the later migrations, the version range comes from the caller; the database builder
     * passes 5 and 6, and other numbers would attach these steps to a different upgrade.
     */
    public Migrate5To6(int startVersion, int endVersion) {
        super(startVersion, endVersion);
    }

    @Override
    public void migrate(@NonNull SupportSQLiteDatabase database) {
        database.execSQL("ALTER TABLE ad_detail " +
                " ADD COLUMN text_content TEXT");
        database.execSQL("ALTER TABLE ad_detail " +
                " ADD COLUMN text_font_size TEXT");
        database.execSQL("ALTER TABLE ad_detail " +
                " ADD COLUMN text_font_color TEXT");
        database.execSQL("ALTER TABLE ad_detail " +
                " ADD COLUMN text_scroll_speed TEXT");
        database.execSQL("ALTER TABLE ad_detail " +
                " ADD COLUMN background_color TEXT");
    }
}
