package app.risk.sdk;

/**
 * Holds the risk SDK options while LateInitTask2 fills them in.
 */
public final class SdkConfigHolder {

    public final int kind;

    public final boolean locked;

    public Object value;

    public SdkConfigHolder(int kind, boolean locked) {
        this.kind = kind;
        this.locked = locked;
    }
}
