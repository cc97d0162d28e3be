// Stand-in for the manager of the Sensors Data analytics SDK, which no registry serves. There is no SDK here to
// send events to; it holds the collection switch the app sets.
package tracking;

public final class SensorsDataAPIManager {

    private static final SensorsDataAPIManager INSTANCE = new SensorsDataAPIManager();

    private volatile boolean enabled;

    private SensorsDataAPIManager() {
    }

    public static SensorsDataAPIManager getInstance() {
        return INSTANCE;
    }

    public void setEnabled(boolean enabled) {
        this.enabled = enabled;
    }
}
