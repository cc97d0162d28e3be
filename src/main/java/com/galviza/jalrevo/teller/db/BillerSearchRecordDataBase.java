/*
 * Declares a Room database at schema version 1, with no exported schema, whose only entity is
 * BillerSearchRecord and whose DAO comes from an abstract getter.
 */
package com.galviza.jalrevo.teller.db;

import SearchRecordHolder.BillerSearchRecord;

import androidx.room.Database;
import androidx.room.RoomDatabase;

import com.galviza.jalrevo.teller.db.dao.BillerSearchRecordDao;

@Database( entities = { BillerSearchRecord.class },
        version = 1, exportSchema = false )

public abstract class BillerSearchRecordDataBase extends RoomDatabase {

    public static volatile BillerSearchRecordDataBase instance;

    public abstract BillerSearchRecordDao getSearchRecordDao();
}
