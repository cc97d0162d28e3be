package glide;

// Holds the state ActionRunnable kind 5 reads on each animation frame: entry (a weak reference to
// the owner that must still be alive), written (the drawable to redraw) and registering (whether
// the loop should go on).
public final class RegistrySupplier {
    public Object entry;
    public Object written;
    public boolean registering;

    public RegistrySupplier() {}
}
