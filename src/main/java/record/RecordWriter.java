package record;

import android.util.Log;

import com.alipay.mobile.security.bio.common.record.MetaRecord;
import com.alipay.mobile.security.bio.utils.BioLog;

import java.util.Map;

/**
 * Writes one diagnostic record (its action id and values) to the SDK's diagnostic log.
 */
public class RecordWriter {
    public void write(MetaRecord record, Map<String, String> values) {
        if (record == null) {
            return;
        }
        Log.i(BioLog.DIAGNOSE, record.actionId + " " + values);
    }
}
