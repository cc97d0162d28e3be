/*
 * Mutable params holder with one boolean flag, false until set.
 */
package app.params;

import com.galviza.jalrevo.core.base.SingleLiveData;

public final class FlagParams implements SingleLiveData.Params {
    public boolean enabled;
}
