/*
 * Room DAO for request_contacts: insert, delete and update of single entities by their composite
 * key, per-member lists ordered by create_time newest first, and a delete by member pair.
 */
package com.galviza.jalrevo.core.db.dao;

import androidx.room.Dao;
import androidx.room.Delete;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.Query;
import androidx.room.Update;

import com.galviza.jalrevo.core.db.entity.RequestContact;

import java.util.List;

@Dao
public interface RequestContactDao {

    /**
     * REPLACE overwrites an existing row with the same key pair and returns the row id.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    long insert(RequestContact requestContact);

    @Delete
    int delete(RequestContact requestContact);

    @Update
    int update(RequestContact requestContact);

    @Query("SELECT * FROM request_contacts WHERE own_member_id = :memberId Order By create_time desc")
    List<RequestContact> queryRequestContactList(String memberId);
    /**
     * Only rows strictly later than lastTime are returned, so a row at exactly lastTime is left
     * out.
     */
    @Query("SELECT * FROM request_contacts WHERE own_member_id = :memberId AND create_time > :lastTime Order By create_time desc")
    List<RequestContact> queryRequestContactList(String memberId, long lastTime);
    @Query("DELETE FROM request_contacts WHERE own_member_id = :ownMemberId AND contact_member_id = :contactMemberId")
    int deleteContactByMemberId(String ownMemberId, String contactMemberId);
}
