package rom;

/** Name and version of the device's system ROM, as found by {@link DeviceRomDetector}. */
public class RomInfo {

    public String name;
    public String version;

    public RomInfo() {
    }

    public String getName() {
        return name;
    }

    public String getVersion() {
        return version;
    }

    @Override
    public String toString() {
        return "ROM Name: " + name + "\nROM Version: " + version;
    }
}
