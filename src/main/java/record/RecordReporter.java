package record;

import com.alipay.mobile.security.bio.common.record.MetaRecord;

import java.util.HashMap;
import java.util.Map;

/**
 * The behaviour captcha's diagnostic reporter, taken from BioServiceManager: the record kinds it
 * knows by action id, and the writer that records them.
 */
public class RecordReporter {
    public final Map<String, MetaRecord> metaRecords = new HashMap<>();
    public final RecordWriter recordWriter = new RecordWriter();

    public RecordReporter() {
        metaRecords.put("zbehaviorClientError", new MetaRecord("zbehaviorClientError"));
    }
}
