package entity;

import androidx.room.ColumnInfo;
import androidx.room.Entity;
import androidx.room.PrimaryKey;

/**
 * One data bundle recipient a member topped up, kept in data_bundle_record; the newest record has
 * the highest recordId.
 */
@Entity(tableName = "data_bundle_record")
public class DataBundleRecordTb {

    @PrimaryKey(autoGenerate = true)
    public int recordId;

    public String memberId;

    @ColumnInfo(name = "phone_number")
    public String phoneNumber;
}
