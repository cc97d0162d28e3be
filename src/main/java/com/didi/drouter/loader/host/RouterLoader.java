package com.didi.drouter.loader.host;

import com.didi.drouter.store.MetaLoader;

import java.util.Map;

/**
 * The host's routes table, which DRouter loads together with ServiceLoader's (it drops the whole table, bridges
 * included, when this class is missing). The app registers no DRouter routes.
 */
public class RouterLoader extends MetaLoader {

    @Override
    public void load(Map data) {
    }
}
