package cn.zenbedex.android.binding;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

public final class RecordList {

    private boolean hasPrimary = false;
    private List<Record> records = new ArrayList<Record>();

    // Records with data go first; remembers whether any such record was added.
    public final void add(final Record record) {
        if (record == null || record.isEmpty()) {
            return;
        }
        if (record.hasData()) {
            records.add(0, record);
        } else {
            records.add(record);
        }
        hasPrimary |= record.hasData();
    }

    public final JSONObject toJson() {
        if (records.isEmpty()) {
            return null;
        }
        Record capsule = null;
        for (Record cont : records) {
            if (cont != null && ((hasPrimary && cont.name != null) || (!hasPrimary && cont.tag != null))) {
                capsule = cont;
                break;
            }
        }
        return capsule != null ? capsule.toJson() : new JSONObject();
    }

}
