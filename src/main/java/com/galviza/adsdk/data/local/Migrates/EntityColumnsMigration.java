package com.galviza.adsdk.data.local.Migrates;

import android.database.Cursor;

import androidx.annotation.NonNull;
import androidx.room.migration.Migration;
import androidx.sqlite.db.SupportSQLiteDatabase;

import java.util.HashSet;
import java.util.Set;

/**
 * A step of ad_detail whose own column list is not kept: it adds every AdEntity column the table
 * still lacks, except the columns a later kept step (5 to 6, 9 to 10, 13 to 14, 14 to 15, 16 to
 * 17) adds itself, so those steps still find their columns missing; it also makes sure of the
 * entity's unique ad_id index.
 */
public class EntityColumnsMigration extends Migration {

    /** AdEntity's columns after the primary key, with the type Room expects for each field. */
    private static final String[][] COLUMNS = {
            {"ad_slot_id", "TEXT"},
            {"application_id", "TEXT"},
            {"jump_params", "TEXT"},
            {"image_url", "TEXT"},
            {"image_url_dark", "TEXT"},
            {"secondary_image_url", "TEXT"},
            {"multiple_imageUrl", "TEXT"},
            {"secondary_image_url_dark", "TEXT"},
            {"text_icon_url", "TEXT"},
            {"text_icon_url_dark", "TEXT"},
            {"text_content", "TEXT"},
            {"native_ad_title", "TEXT"},
            {"native_ad_content", "TEXT"},
            {"native_ad_photo", "TEXT"},
            {"image_dimention", "TEXT"},
            {"text_font_color", "TEXT"},
            {"text_font_color_dark", "TEXT"},
            {"background_color", "TEXT"},
            {"background_color_dark", "TEXT"},
            {"alpha", "INTEGER NOT NULL DEFAULT 0"},
            {"jump_type", "TEXT"},
            {"relative_url", "TEXT"},
            {"text_font_size", "TEXT"},
            {"text_scroll_speed", "TEXT"},
            {"ad_type", "INTEGER NOT NULL DEFAULT 0"},
            {"valid_start_time", "INTEGER NOT NULL DEFAULT 0"},
            {"valid_end_time", "INTEGER NOT NULL DEFAULT 0"},
            {"show_times_condition", "INTEGER"},
            {"show_times", "INTEGER NOT NULL DEFAULT 0"},
            {"show_dates", "TEXT"},
            {"has_show_times", "INTEGER NOT NULL DEFAULT 0"},
            {"display_order", "INTEGER NOT NULL DEFAULT 0"},
            {"close_time", "INTEGER NOT NULL DEFAULT 0"},
            {"max_close_count", "INTEGER NOT NULL DEFAULT 0"},
            {"close_count", "INTEGER NOT NULL DEFAULT 0"},
            {"update_time", "INTEGER NOT NULL DEFAULT 0"},
            {"create_time", "INTEGER NOT NULL DEFAULT 0"},
            {"current_enable", "INTEGER NOT NULL DEFAULT 0"},
            {"click_frequency", "INTEGER"},
            {"click_date", "INTEGER NOT NULL DEFAULT 0"},
            {"show_close_button", "INTEGER NOT NULL DEFAULT 0"},
            {"country_code", "TEXT"},
            {"default_img_res", "INTEGER NOT NULL DEFAULT 0"},
            {"show_date", "INTEGER NOT NULL DEFAULT 0"},
    };

    public EntityColumnsMigration(int startVersion, int endVersion) {
        super(startVersion, endVersion);
    }

    /** The columns the kept step starting at {@code version} adds, or none. */
    private static String[] columnsOfKeptStep(int version) {
        switch (version) {
            case 5:
                return new String[]{"text_content", "text_font_size", "text_font_color", "text_scroll_speed", "background_color"};
            case 9:
                return new String[]{"close_time", "max_close_count", "close_count"};
            case 13:
                return new String[]{"image_url_dark", "text_font_color_dark", "background_color_dark", "text_icon_url_dark"};
            case 14:
                return new String[]{"secondary_image_url_dark"};
            case 16:
                return new String[]{"display_order"};
            default:
                return new String[0];
        }
    }

    @Override
    public void migrate(@NonNull SupportSQLiteDatabase database) {
        Set<String> present = new HashSet<>();
        Cursor cursor = database.query("PRAGMA table_info(ad_detail)");
        try {
            int nameIndex = cursor.getColumnIndex("name");
            while (cursor.moveToNext()) {
                present.add(cursor.getString(nameIndex));
            }
        } finally {
            cursor.close();
        }
        for (int version = endVersion; version < 17; version++) {
            for (String column : columnsOfKeptStep(version)) {
                present.add(column);
            }
        }
        for (String[] column : COLUMNS) {
            if (!present.contains(column[0])) {
                database.execSQL("ALTER TABLE ad_detail ADD COLUMN " + column[0] + " " + column[1]);
            }
        }
        // AdEntity's unique ad_id index, under the name Room gives it.
        database.execSQL("CREATE UNIQUE INDEX IF NOT EXISTS index_ad_detail_ad_id ON ad_detail (ad_id)");
    }
}
