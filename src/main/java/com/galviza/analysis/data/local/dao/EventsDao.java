package com.galviza.analysis.data.local.dao;

import androidx.room.Dao;
import androidx.room.Delete;
import androidx.room.Insert;
import androidx.room.Query;

import com.galviza.analysis.data.local.entity.EventsEntity;

import java.util.List;

@Dao
public interface EventsDao {

    @Insert
    void insert(EventsEntity event);

    @Delete
    void deleteBatch(List<EventsEntity> deleteData);

    /**
     * The newest num events of one type (0 ad events, 1 page events).
     */
    @Query("SELECT * FROM events WHERE type == (:type) ORDER BY id DESC LIMIT (:num)")
    List<EventsEntity> query(int type, int num);
}
