// Stand-in for the event tracker of the Transsion push SDK (com.transsion.push), which no registry serves. It
// records each push event (shown, arrived, clicked, converted, delivered, uninstalled) with its time in memory,
// up to the last 500; tracks() would upload them to the push server, which is not reachable from here, so they
// are kept and the log says how many wait.
package com.transsion.push.tracker;

import com.transsion.push.utils.PushLogUtils;

import java.util.LinkedList;

public final class Tracker {

    private static final int MAX_EVENTS = 500;
    private static final Tracker INSTANCE = new Tracker();

    private final LinkedList<Event> events = new LinkedList<>();

    private Tracker() {
    }

    public static Tracker getInstance() {
        return INSTANCE;
    }

    public void trackShow(long messageId, int type, String timeStamp, boolean notificationEnabled, int reason) {
        add(new Event("show", messageId, type, timeStamp, "notification_enabled=" + notificationEnabled + " reason=" + reason));
    }

    public void trackTarget(long messageId, int type, String timeStamp, String rpkg, String result) {
        add(new Event("target", messageId, type, timeStamp, "rpkg=" + rpkg + " result=" + result));
    }

    public void trackClick(long messageId) {
        add(new Event("click", messageId, -1, null, ""));
    }

    public void trackConversion(long messageId) {
        add(new Event("conversion", messageId, -1, null, ""));
    }

    public void trackMessage(long messageId, int type, String timeStamp, String result, int code) {
        add(new Event("message", messageId, type, timeStamp, "result=" + result + " code=" + code));
    }

    public void trackUninstall(long messageId, String packageName) {
        add(new Event("uninstall", messageId, -1, null, "package=" + packageName));
    }

    public void tracks() {
        int waiting;
        synchronized (events) {
            waiting = events.size();
        }
        PushLogUtils.LOG.info(waiting + " push events not uploaded: no push server is reachable");
    }

    private void add(Event event) {
        synchronized (events) {
            events.addLast(event);
            while (events.size() > MAX_EVENTS) {
                events.removeFirst();
            }
        }
    }

    public static final class Event {
        public final String name;
        public final long messageId;
        public final int type;
        public final String timeStamp;
        public final String detail;
        public final long recordedAt = System.currentTimeMillis();

        Event(String name, long messageId, int type, String timeStamp, String detail) {
            this.name = name;
            this.messageId = messageId;
            this.type = type;
            this.timeStamp = timeStamp;
            this.detail = detail;
        }
    }
}
