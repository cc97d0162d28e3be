/*
 * Room DAO for the data_bundle_record table: it inserts and deletes single rows, and it reads or
 * clears rows by member id or by phone number.
 */
package com.galviza.jalrevo.teller.db.dao;

import androidx.room.Dao;
import androidx.room.Delete;
import androidx.room.Insert;
import androidx.room.Query;

import entity.DataBundleRecordTb;

import java.util.List;

@Dao
public interface DataBundleRecordDao {

    @Insert
    long insert(DataBundleRecordTb dataBundleRecordTb);

    @Delete
    void delete(DataBundleRecordTb dataBundleRecordTb);

    /**
     * LIKE matches the argument as a pattern, so an argument without % or _ selects equal values.
     * Rows come back newest recordId first.
     */
    @Query("SELECT * FROM data_bundle_record WHERE memberId LIKE :memberId Order By recordId desc")
    List<DataBundleRecordTb> queryTopupRecord(String memberId);

    /**
     * Returns how many rows were removed, which is 0 when the member has none.
     */
    @Query("DELETE FROM data_bundle_record WHERE memberId LIKE :memberId")
    int clearHistoryByMemberId(String memberId);

    @Query("SELECT * FROM data_bundle_record WHERE phone_number LIKE :phoneNumber")
    List<DataBundleRecordTb> queryByPhoneNumber(String phoneNumber);

    @Query("DELETE FROM data_bundle_record WHERE phone_number LIKE :phone")
    int deleteByPhoneNumber(String phone);

}
