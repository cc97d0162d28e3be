/*
 * Room data access for the ad_detail table. It reads ads by slot and country, by id or across all
 * rows, deletes them, and toggles current_enable so that a whole slot can be switched off and back
 * on without deleting rows.
 */
package com.galviza.adsdk.data.local.dao;

import androidx.room.Dao;
import androidx.room.Delete;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.Query;
import androidx.room.Update;

import com.galviza.adsdk.data.local.entity.AdEntity;

import java.util.List;

@Dao
public interface AdDao {

    /**
     * Only enabled rows for the slot and country, newest update_time first, capped at count rows.
     */
    @Query("SELECT * FROM ad_detail WHERE ad_slot_id == (:slotId) AND country_code == (:countryCode) AND current_enable == 1 ORDER BY update_time DESC LIMIT (:count)")
    List<AdEntity> queryBySlotIdLimitCount(String slotId, String countryCode, int count);

    /**
     * Same query as above but ignores current_enable, so disabled rows are included.
     */
    @Query("SELECT * FROM ad_detail WHERE ad_slot_id == (:slotId) AND country_code == (:countryCode) ORDER BY update_time DESC LIMIT (:count)")
    List<AdEntity> queryAllIdBySlotIdLimitCount(String slotId, String countryCode, int count);

    @Query("SELECT * FROM ad_detail WHERE ad_slot_id == (:slotId) AND country_code == (:countryCode) AND current_enable == 1 ORDER BY update_time DESC")
    List<AdEntity> queryBySlotId(String slotId, String countryCode);

    /**
     * Returns null when no row has this id.
     */
    @Query("SELECT * FROM ad_detail WHERE ad_id == (:adId)")
    AdEntity queryByAdId(String adId);

    /**
     * Enabled rows sorted by display_order; rows that came through the 16 to 17 migration all have
     * 0, so their relative order is not set by this query.
     */
    @Query("SELECT * FROM ad_detail WHERE ad_slot_id == (:slotId) AND country_code == (:countryCode) AND current_enable == 1 ORDER BY display_order ASC")
    List<AdEntity> queryBySlotIdWithOrder(String slotId, String countryCode);

    /**
     * Newest rows across every slot and country.
     */
    @Query("SELECT * FROM ad_detail ORDER BY update_time DESC LIMIT (:count)")
    List<AdEntity> query(int count);

    @Delete
    void deleteBatch(List<AdEntity> adEntityList);

    @Query("DELETE FROM ad_detail WHERE ad_slot_id == (:slotId)")
    void deleteBySlotId(String slotId);

    @Query("DELETE FROM ad_detail WHERE ad_id == (:adId)")
    void deleteByAdId(String adId);

    @Query("DELETE FROM ad_detail")
    void deleteAll();

    /**
     * Marks every enabled row of the slot as disabled; paired with enableAllData(slotId) to hide
     * and then restore one slot's ads.
     */
    @Query("UPDATE ad_detail SET current_enable = 0 WHERE current_enable = 1 AND ad_slot_id == (:slotId)")
    void disableAllData(String slotId);

    @Query("UPDATE ad_detail SET current_enable = 0 WHERE current_enable = 1")
    void disableAllData();

    @Query("UPDATE ad_detail SET current_enable = 1 WHERE current_enable = 0 AND ad_slot_id == (:slotId)")
    void enableAllData(String slotId);

    /**
     * REPLACE means inserting an ad whose primary key already exists overwrites that row.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    void insert(AdEntity ad);

    /**
     * Matches the row by primary key and changes nothing if no such row exists.
     */
    @Update
    void update(AdEntity ad);

}
