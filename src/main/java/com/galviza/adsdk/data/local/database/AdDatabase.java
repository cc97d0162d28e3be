/*
 * Process-wide Room database holding the ad_detail table, opened once through a double-checked
 * singleton. It registers upgrade steps from every schema version from 1 up to 17. When the SDK's
 * AdManager supplies an executor, Room's query and transaction work runs on that executor.
 */
package com.galviza.adsdk.data.local.database;

import android.content.Context;

import androidx.room.Database;
import androidx.room.Room;
import androidx.room.RoomDatabase;

import com.galviza.adsdk.AdManager;
import com.galviza.adsdk.data.local.Migrates.Migrate10To11;
import com.galviza.adsdk.data.local.Migrates.Migrate11To12;
import com.galviza.adsdk.data.local.Migrates.Migrate12To13;
import com.galviza.adsdk.data.local.Migrates.Migrate13To14;
import com.galviza.adsdk.data.local.Migrates.Migrate14To15;
import com.galviza.adsdk.data.local.Migrates.Migrate15To16;
import com.galviza.adsdk.data.local.Migrates.Migrate16To17;
import com.galviza.adsdk.data.local.Migrates.Migrate1To2;
import com.galviza.adsdk.data.local.Migrates.Migrate2To3;
import com.galviza.adsdk.data.local.Migrates.Migrate3To4;
import com.galviza.adsdk.data.local.Migrates.Migrate4To5;
import com.galviza.adsdk.data.local.Migrates.Migrate5To6;
import com.galviza.adsdk.data.local.Migrates.Migrate6To7;
import com.galviza.adsdk.data.local.Migrates.Migrate7To8;
import com.galviza.adsdk.data.local.Migrates.Migrate8To9;
import com.galviza.adsdk.data.local.Migrates.Migrate9To10;
import com.galviza.adsdk.data.local.dao.AdDao;
import com.galviza.adsdk.data.local.entity.AdEntity;

import java.util.concurrent.ExecutorService;

/**
 * The version must equal the end of the last registered migration; with no fallback set, Room
 * fails to open a database whose upgrade path has a gap.
 */
@Database(entities = {AdEntity.class}, version = 17, exportSchema = false)
public abstract class AdDatabase extends RoomDatabase {
    // volatile so that other threads see a fully built instance once the unlocked null check
    // passes.
    private static volatile AdDatabase INSTANCE;

    // The first call does the building under the class lock. Later calls return the cached
    // instance and ignore the context they pass.
    public static AdDatabase getInstance(Context context) {
        if (INSTANCE == null) {
            synchronized (AdDatabase.class) {
                if (INSTANCE == null) {
                    // The application context keeps the singleton from holding onto an activity.
                    // Each migration covers one version step, so Room chains them; for example a
                    // version 9 file runs 9 to 10, then 10 to 11, and so on through 16 to 17.
                    RoomDatabase.Builder<AdDatabase> builder = Room.databaseBuilder(
                            context.getApplicationContext(),
                            AdDatabase.class, "galviza_ad.db")
                            .addMigrations(new Migrate1To2(1, 2))
                            .addMigrations(new Migrate2To3(2, 3))
                            .addMigrations(new Migrate3To4(3, 4))
                            .addMigrations(new Migrate4To5(4, 5))
                            .addMigrations(new Migrate5To6(5, 6))
                            .addMigrations(new Migrate6To7(6, 7))
                            .addMigrations(new Migrate7To8(7, 8))
                            .addMigrations(new Migrate8To9(8, 9))
                            .addMigrations(new Migrate9To10())
                            .addMigrations(new Migrate10To11())
                            .addMigrations(new Migrate11To12())
                            .addMigrations(new Migrate12To13())
                            .addMigrations(new Migrate13To14())
                            .addMigrations(new Migrate14To15())
                            .addMigrations(new Migrate15To16())
                            .addMigrations(new Migrate16To17())
                            ;
                    // If AdManager has no executor yet, Room keeps its own default executors;
                    // whichever is chosen here stays for the life of the instance.
                    ExecutorService dbExecutor = AdManager.get().getExecutor();
                    if (dbExecutor != null) {
                        builder.setTransactionExecutor(dbExecutor)
                                .setQueryExecutor(dbExecutor)
                        ;
                    }
                    // Assigned only after build returns, so no thread can see a half-configured
                    // builder result.
                    INSTANCE = builder.build();
                }
            }
        }
        return INSTANCE;
    }

    // Room generates the implementation of this DAO.
    public abstract AdDao adDao();
}
