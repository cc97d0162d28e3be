/*
 * Declares the Room database that holds only the request_contacts table at schema version 1, gives
 * access to its DAO, and keeps a public volatile static field for a shared instance.
 */
package com.galviza.jalrevo.core.db;

import androidx.room.Database;
import androidx.room.RoomDatabase;

import com.galviza.jalrevo.core.db.dao.RequestContactDao;
import com.galviza.jalrevo.core.db.entity.RequestContact;

@Database(entities = {RequestContact.class}, version = 1, exportSchema = false)
public abstract class RequestContactDB extends RoomDatabase {

    public abstract RequestContactDao getRequestContactDao();

    public static volatile RequestContactDB instance;
}
