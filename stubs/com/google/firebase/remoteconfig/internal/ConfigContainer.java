// Stand-in for the config container of Firebase Remote Config (firebase-config), which no registry here
// serves. It holds one set of parameter values and the time they were fetched.
package com.google.firebase.remoteconfig.internal;

import java.util.Collections;
import java.util.Date;
import java.util.HashMap;
import java.util.Map;

public final class ConfigContainer {

    private final Map<String, String> configs;
    private final Date fetchTime;

    public ConfigContainer(Map<String, String> configs, Date fetchTime) {
        this.configs = Collections.unmodifiableMap(new HashMap<>(configs));
        this.fetchTime = new Date(fetchTime.getTime());
    }

    public Map<String, String> getConfigs() {
        return configs;
    }

    public Date getFetchTime() {
        return new Date(fetchTime.getTime());
    }
}
