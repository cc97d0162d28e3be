package com.galviza.analysis.data.local.migrates;

import androidx.annotation.NonNull;
import androidx.room.migration.Migration;
import androidx.sqlite.db.SupportSQLiteDatabase;

public class Migrate1To2 extends Migration {
    /**
     * The versions come from the caller; EventsDatabase passes 1 and 2.
     */
    public Migrate1To2(int startVersion, int endVersion) {
        super(startVersion, endVersion);
    }

    @Override
    public void migrate(@NonNull SupportSQLiteDatabase database) {
        // Version 2 keeps ad events (type 0) and page events (type 1) in one table. Rows stored
        // before the split were ad events, so they read type 0.
        database.execSQL("ALTER TABLE events " +
                " ADD COLUMN type INTEGER NOT NULL DEFAULT 0");
    }
}
