package track;

import com.growingio.android.sdk.track.middleware.IEventNetSender;
import com.growingio.android.sdk.track.middleware.SendResponse;

public final class EventHttpSender implements IEventNetSender {

    // 0: ROM info, 1: name(version), 2: event sender configured from the tracker
    public final int type;
    public String version;
    public String name;

    // Type 2 sends through the tracker's own HTTP sender, which reads the project and server from
    // the tracker configuration itself.
    private com.growingio.android.sdk.track.middleware.EventHttpSender trackerSender;

    public EventHttpSender(int type) {
        this.type = type;
    }

    public EventHttpSender(String name, String version) {
        this.type = 1;
        this.name = name;
        this.version = version;
    }

    @Override
    public SendResponse send(byte[] bytes, String url) {
        if (trackerSender == null) {
            trackerSender = new com.growingio.android.sdk.track.middleware.EventHttpSender();
        }
        return trackerSender.send(bytes, url);
    }

    @Override
    public String toString() {
        // Type 2 falls back to the default Object text.
        switch (type) {
            case 0:
                return "RomInfo{name=" + name + ", version=" + version + "}";
            case 1:
                return name + "(" + version + ")";
            default:
                return super.toString();
        }
    }
}
