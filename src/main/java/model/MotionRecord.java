package model;

import java.util.ArrayList;
import java.util.List;

/**
 * One touch or hover event of a behaviour trace: its time, its masked action and, per pointer, the
 * position, size and pressure. fastjson serialises it through the getters for upload.
 */
public class MotionRecord {
    private long eventTime;
    private int action;
    private final List<List<Float>> coordinate = new ArrayList<>();
    private final List<Float> size = new ArrayList<>();
    private final List<Float> pressure = new ArrayList<>();

    public long getEventTime() {
        return eventTime;
    }

    public void setEventTime(long eventTime) {
        this.eventTime = eventTime;
    }

    public int getAction() {
        return action;
    }

    public void setAction(int action) {
        this.action = action;
    }

    public List<List<Float>> getCoordinate() {
        return coordinate;
    }

    public List<Float> getSize() {
        return size;
    }

    public List<Float> getPressure() {
        return pressure;
    }
}
