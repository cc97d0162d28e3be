/*
 * Drains cached SDK log records on the handler's thread, turns them into one JSON batch, hands it
 * to logSink and schedules itself again. Called from another thread, flushLogs only posts
 * flushTask to the handler. On the handler's thread, it takes and clears the CacheLogger's
 * records, maps priorities to level names, builds a payload with msgType, sdkVersion and a data
 * array, and calls disposeLog. Each run on that thread ends by replacing any pending flushTask
 * with one due 500 ms later, so flushes repeat. handler must be set before the first call, or
 * getLooper throws.
 */
package logging;

import app.dispatch.DispatchRunnable;
import com.growingio.android.sdk.track.log.CacheLogger;
import com.growingio.android.sdk.track.log.LogItem;
import com.growingio.android.sdk.track.log.Logger;
import logging.Logger2;

import android.os.Handler;
import android.os.Looper;

import com.growingio.android.sdk.track.log.ILogger;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public final class LogUploader {

    public static Handler handler;

    /**
     * Stays null when the logger registered under CacheLogger.TYPE is of another type. In that
     * case a flush only reschedules itself.
     */
    public CacheLogger cacheLogger;
    public final DispatchRunnable flushTask = new DispatchRunnable(this, 7);
    public volatile com.growingio.android.sdk.track.webservices.log.WsLogger.Callback logSink;

    public final void flushLogs() {
        List<LogItem> list;
        // Comparing against the handler's Looper keeps cache reads and JSON work on that one
        // thread.
        if (Looper.myLooper() != handler.getLooper()) {
            handler.post(flushTask);
            return;
        }
        CacheLogger cacheLogger = this.cacheLogger;
        if (cacheLogger != null) {
            // Copied and cleared under the logger's lock, so a record is not taken into two
            // batches.
            list = cacheLogger.getCacheLogsAndClear();
            // With no logSink set, the records already taken are dropped, not put back.
            if (list != null && !list.isEmpty() && this.logSink != null) {
                ArrayList entries = new ArrayList(list.size());
                for (int i = 0; i < list.size(); i++) {
                    LogItem logRecord = list.get(i);
                    String level = "OTHER";
                    // Priorities 2 to 6 match the android.util.Log levels, 7 is labelled ALARM,
                    // and any other value, such as 1 or 8, stays OTHER.
                    switch (logRecord.getPriority()) {
                        case 2:
                            level = "VERBOSE";
                            break;
                        case 3:
                            level = "DEBUG";
                            break;
                        case 4:
                            level = "INFO";
                            break;
                        case 5:
                            level = "WARN";
                            break;
                        case 6:
                            level = "ERROR";
                            break;
                        case 7:
                            level = "ALARM";
                            break;
                    }
                    entries.add(new LogEntry(level, logRecord.getMessage(), logRecord.getTimeStamp()));
                }
                JSONObject payload = new JSONObject();
                try {
                    payload.put("msgType", "logger_data");
                    payload.put("sdkVersion", "3.3.6");
                    JSONArray data = new JSONArray();
                    Iterator it = entries.iterator();
                    while (it.hasNext()) {
                        LogEntry logEntry = (LogEntry) it.next();
                        logEntry.getClass();
                        JSONObject entryJson = new JSONObject();
                        try {
                            entryJson.put("type", logEntry.type);
                            // subType is always the literal text subType.
                            entryJson.put("subType", "subType");
                            entryJson.put("message", logEntry.message);
                            entryJson.put("time", logEntry.time);
                        } catch (JSONException ignored) {
                        }
                        data.put(entryJson);
                    }
                    payload.put("data", data);
                } catch (JSONException e) {
                }
                // If building the payload fails, the payload is still sent with whatever fields
                // were already put.
                logSink.disposeLog(payload.toString());
            }
        }
        // Removing the task first keeps at most one pending flushTask, even when flushLogs is
        // called several times.
        handler.removeCallbacks(flushTask);
        handler.postDelayed(flushTask, 500L);
    }

    public LogUploader() {
        ILogger iLogger = Logger.getLogger(CacheLogger.TYPE);
        if (iLogger instanceof CacheLogger) {
            this.cacheLogger = (CacheLogger) iLogger;
        }
    }
}
