/*
 * At component setup, registers this package's a_2 with the tracking SDK as the loader factory for
 * the CircleEvent and CustomAmountItemProvider type pair.
 */
package com.growingio.android.circler;

import android.content.Context;

import app.common.view.CircleEvent;
import circle.CustomAmountItemProvider;
import app.modelloader.ModelLoaderRegistry;
import com.growingio.sdk.annotation.GIOLibraryModule;

@GIOLibraryModule
public class CirclerLibraryGioModule extends com.growingio.android.sdk.b_2 {
    @Override // com.growingio.android.sdk.b_2
    public final void registerComponents(Context context, ModelLoaderRegistry modelLoaderRegistry) {
        modelLoaderRegistry.register(CircleEvent.class, CustomAmountItemProvider.class, new a_2());
    }
}
