/*
 * Creates one shared TrackMainDispatcher, and with it its thread, when this class initializes.
 */
package resources;

public abstract class TrackerHolder {

    public static final TrackMainDispatcher manager = new TrackMainDispatcher();
}
