/*
 * Supplies Room with one fixed SQL statement for the biller search, request contact or ad detail
 * tables, chosen by the kind given at construction. Room calls createQuery when it prepares the
 * shared statement, and the caller binds each ? before executing it.
 */
package app.common.error;

import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;

public final class AdQueryStatement extends SharedSQLiteStatement {
    public final int kind;

    @Override
    public String createQuery() {
        // kind never changes, so an instance always yields the same SQL; any value outside 0 to 7,
        // such as 8 or -1, deletes every ad_detail row.
        switch (this.kind) {
            case 0:
                return "DELETE FROM biller_search_record WHERE memberId LIKE ?";
            case 1:
                return "DELETE FROM biller_search_record WHERE searchText LIKE ?";
            case 2:
                return "DELETE FROM request_contacts WHERE own_member_id = ? AND contact_member_id = ?";
            case 3:
                return "DELETE FROM ad_detail WHERE ad_slot_id == (?)";
            case 4:
                return "DELETE FROM ad_detail WHERE ad_id == (?)";
            case 5:
                return "UPDATE ad_detail SET current_enable = 1 WHERE current_enable = 0 AND ad_slot_id == (?)";
            case 6:
                return "UPDATE ad_detail SET current_enable = 0 WHERE current_enable = 1 AND ad_slot_id == (?)";
            case 7:
                return "UPDATE ad_detail SET current_enable = 0 WHERE current_enable = 1";
            default:
                return "DELETE FROM ad_detail";
        }
    }

    public AdQueryStatement(RoomDatabase roomDatabase, int i) {
        super(roomDatabase);
        this.kind = i;
    }
}
