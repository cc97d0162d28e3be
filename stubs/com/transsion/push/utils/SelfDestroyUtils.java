// Stand-in for the self-destroy helper of the Transsion push SDK (com.transsion.push), which no registry serves.
// The push server can switch the SDK off ("self-destroying"); the stored switch is read here.
package com.transsion.push.utils;

import com.transsion.push.config.PushRepository;

public final class SelfDestroyUtils {

    private SelfDestroyUtils() {
    }

    public static boolean isSelfDestroying() {
        Boolean on = PushRepository.getInstance().getSpValue("push_self_destroying", Boolean.FALSE);
        return on != null && on;
    }
}
