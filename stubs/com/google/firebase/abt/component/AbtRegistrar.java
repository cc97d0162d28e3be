// Stand-in for the component registrar of Firebase A/B Testing (com.google.firebase:firebase-abt), which no
// registry here serves. Its component factory hands out an AbtComponent for the app's context.
package com.google.firebase.abt.component;

import android.content.Context;

import com.google.firebase.components.ComponentContainer;

public final class AbtRegistrar {

    private AbtRegistrar() {
    }

    public static Object a(ComponentContainer container) {
        return new AbtComponent(container.get(Context.class));
    }
}
