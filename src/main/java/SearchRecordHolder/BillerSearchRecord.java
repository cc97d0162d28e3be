package SearchRecordHolder;

import androidx.room.Entity;
import androidx.room.PrimaryKey;

/**
 * One biller search typed by a member, kept in biller_search_record. updateTime is the last time
 * the text was searched; the newest ten are shown.
 */
@Entity(tableName = "biller_search_record")
public class BillerSearchRecord {

    @PrimaryKey(autoGenerate = true)
    public int recordId;

    public String memberId;

    public String searchText;

    public long updateTime;
}
