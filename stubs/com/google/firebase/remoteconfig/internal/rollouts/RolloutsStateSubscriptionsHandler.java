// Stand-in for the rollouts subscription handler of Firebase Remote Config (firebase-config), which no
// registry here serves. It keeps the subscribers and tells each the rollouts of the active values; values
// that did not come from the Remote Config backend (the only kind here) carry no rollouts.
package com.google.firebase.remoteconfig.internal.rollouts;

import com.google.firebase.remoteconfig.internal.ConfigContainer;
import com.google.firebase.remoteconfig.interop.rollouts.RolloutAssignment;
import com.google.firebase.remoteconfig.interop.rollouts.RolloutsState;
import com.google.firebase.remoteconfig.interop.rollouts.RolloutsStateSubscriber;

import java.util.Collections;
import java.util.Set;
import java.util.concurrent.CopyOnWriteArraySet;

public final class RolloutsStateSubscriptionsHandler {

    private final Set<RolloutsStateSubscriber> subscribers = new CopyOnWriteArraySet<>();

    public void publishActiveRolloutsState(ConfigContainer container) {
        RolloutsState state = RolloutsState.create(Collections.<RolloutAssignment>emptySet());
        for (RolloutsStateSubscriber subscriber : subscribers) {
            subscriber.onRolloutsStateChanged(state);
        }
    }
}
