/*
 * Lets Firebase register Crashlytics components only in the app's primary process. Other processes
 * get an empty list, so no Crashlytics component is set up there.
 */
package com.google.firebase.crashlytics;

import logging.Logger2;

import com.google.firebase.components.Component;
import com.galviza.jalrevo.core.base.BaseApplication;

import java.util.ArrayList;
import java.util.List;

public class WrapCrashlyticsRegistrar extends CrashlyticsRegistrar {
    @Override // com.google.firebase.crashlytics.CrashlyticsRegistrar
    public List<Component<?>> getComponents() {
        // The cached process check picks the branch, and each branch logs which one ran under the
        // Crashlytics tag.
        if (BaseApplication.get().isPrimaryProcessCached()) {
            Logger2.log("Crashlytics", 3, "getComponents: main");
            return super.getComponents();
        }
        Logger2.log("Crashlytics", 3, "getComponents: sub");
        return new ArrayList<>();
    }
}
