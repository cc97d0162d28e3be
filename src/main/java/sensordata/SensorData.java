package sensordata;

/**
 * The latest reading of one sensor: the first three axes, the whole value vector and the time it
 * was taken (wall clock, ms).
 */
public class SensorData {
    private float x;
    private float y;
    private float z;
    private float[] vector;
    private long timestamp;

    public float getX() {
        return x;
    }

    public void setX(float x) {
        this.x = x;
    }

    public float getY() {
        return y;
    }

    public void setY(float y) {
        this.y = y;
    }

    public float getZ() {
        return z;
    }

    public void setZ(float z) {
        this.z = z;
    }

    public float[] getVector() {
        return vector;
    }

    public void setVector(float[] vector) {
        this.vector = vector == null ? null : vector.clone();
    }

    public long getTimestamp() {
        return timestamp;
    }

    public void setTimestamp(long timestamp) {
        this.timestamp = timestamp;
    }
}
