/*
 * Room row for the events table; id is filled in by SQLite on insert while it is zero.
 */
package com.galviza.analysis.data.local.entity;

import androidx.room.Entity;
import androidx.room.PrimaryKey;

@Entity(tableName = "events")
public class EventsEntity {

    @PrimaryKey(autoGenerate = true)
    public long id;

    public int type;

    public String data;

    public long create_time;

}
