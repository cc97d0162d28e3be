package com.growingio.android.sdk.autotrack;

import com.growingio.android.sdk.AppGioModule;
import com.growingio.sdk.annotation.GIOAppModule;

/**
 * The app's GrowingIO module: the autotracker, configured by AutotrackConfig.
 */
@GIOAppModule(name = "GrowingAutotracker", config = AutotrackConfig.class)
public class GrowingAppModule extends AppGioModule {
}
