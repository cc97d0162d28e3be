// Stand-in for the A/B Testing component of Firebase (firebase-abt), which no registry here serves. Experiments
// come from the Firebase backend, which is not here, so the component only holds the app context it was made for.
package com.google.firebase.abt.component;

import android.content.Context;

public final class AbtComponent {

    private final Context context;

    public AbtComponent(Context context) {
        this.context = context;
    }

    public Context getContext() {
        return context;
    }
}
