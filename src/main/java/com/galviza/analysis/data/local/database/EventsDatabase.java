/*
 * Holds one process-wide Room database for the events table, built lazily on the first getInstance
 * call. Callers reach the table only through eventsDao(), so every caller shares one connection
 * pool.
 */
package com.galviza.analysis.data.local.database;

import android.content.Context;

import androidx.room.Database;
import androidx.room.Room;
import androidx.room.RoomDatabase;

import com.galviza.analysis.data.local.dao.EventsDao;
import com.galviza.analysis.data.local.entity.EventsEntity;
import com.galviza.analysis.data.local.migrates.Migrate1To2;

@Database(entities = {EventsEntity.class}, version = 2, exportSchema = false)
public abstract class EventsDatabase extends RoomDatabase {

    // volatile makes a fully built instance visible to other threads once the first check below
    // sees it as non-null.
    private static volatile EventsDatabase INSTANCE;

    public abstract EventsDao eventsDao();

    public static EventsDatabase getInstance(Context context) {
        if (INSTANCE == null) {
            synchronized (EventsDatabase.class) {
                if (INSTANCE == null) {
                    // Registering the 1-to-2 migration lets Room open an existing version 1 file
                    // instead of throwing when no migration path exists.
                    INSTANCE = Room.databaseBuilder(context.getApplicationContext(),
                                    EventsDatabase.class, "galviza_analysis.db")
                            .addMigrations(new Migrate1To2(1, 2))
                            .build();
                }
            }
        }
        return INSTANCE;
    }


}
