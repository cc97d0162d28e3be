/*
 * Both constructors pass 0 to BaseVersionHolder, whatever argument is given.
 */
package android.sdk;

import device.BaseVersionHolder;

public final class DefaultVersionHolder
extends BaseVersionHolder {
    public DefaultVersionHolder() {
        super(0);
    }

    public DefaultVersionHolder(int n10) {
        super(0);
    }
}
