/*
 * Room DAO for biller_search_record: it inserts, deletes and updates single rows, reads the ten
 * most recently updated rows for a member or a search text, and bulk-deletes by either column.
 */
package com.galviza.jalrevo.teller.db.dao;

import SearchRecordHolder.BillerSearchRecord;

import androidx.room.Dao;
import androidx.room.Delete;
import androidx.room.Insert;
import androidx.room.Query;
import androidx.room.Update;

import java.util.List;

@Dao
public interface BillerSearchRecordDao {

    @Insert
    long insert(BillerSearchRecord searchRecord);

    @Delete
    void delete(BillerSearchRecord searchRecord);

    @Update
    int update(BillerSearchRecord searchRecord);


    /**
     * LIKE without wildcards compares whole values and ignores ASCII case; a % or _ in the
     * argument widens the match.
     */
    @Query("SELECT * FROM biller_search_record WHERE memberId LIKE :memberId Order By updateTime desc limit 10")
    List<BillerSearchRecord> querySearchRecord(String memberId);

    @Query("SELECT * FROM biller_search_record WHERE searchText LIKE :searchText Order By updateTime desc limit 10")
    List<BillerSearchRecord> querySearchRecordByText(String searchText);

    @Query("DELETE FROM biller_search_record WHERE searchText LIKE :searchText")
    int deleteBySearchText(String searchText);


    @Query("DELETE FROM biller_search_record WHERE memberId LIKE :memberId")
    int clearSearchHistoryByMemberId(String memberId);

}
