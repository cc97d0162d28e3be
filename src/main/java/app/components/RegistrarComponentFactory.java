/*
 * Builds one component from a ComponentContainer by dispatching on an index fixed at construction.
 * Each create call hands the container to one static registrar method picked by registrarIndex and
 * returns that method's result unchanged. Indices 0 to 9 each pick a distinct method, and any
 * other value falls to the user-agent publisher.
 */
package app.components;

import com.google.firebase.abt.component.AbtRegistrar;
import com.google.firebase.components.ComponentContainer;
import com.google.firebase.components.ComponentFactory;
import com.google.firebase.concurrent.ExecutorsRegistrar;
import com.google.firebase.datatransport.TransportRegistrar;
import com.google.firebase.installations.FirebaseInstallationsRegistrar;
import com.google.firebase.perf.FirebasePerfRegistrar;
import com.google.firebase.platforminfo.DefaultUserAgentPublisher;

public final class RegistrarComponentFactory implements ComponentFactory {

    // Selects which registrar's component this factory builds
    public final int registrarIndex;


    /**
     * The index is stored once and never changes, so one instance always builds the same kind of
     * component.
     */
    public RegistrarComponentFactory(int i) {
        this.registrarIndex = i;
    }

    @Override
    public final Object create(ComponentContainer container) {
        switch (registrarIndex) {
            case 0:
                return AbtRegistrar.a(container);
            case 1:
                return TransportRegistrar.c(container);
            case 2:
                return TransportRegistrar.b(container);
            case 3:
                return TransportRegistrar.a(container);
            case 4:
                return FirebasePerfRegistrar.a(container);
            case 5:
                return ExecutorsRegistrar.g(container);
            case 6:
                return ExecutorsRegistrar.e(container);
            case 7:
                return ExecutorsRegistrar.a(container);
            case 8:
                return ExecutorsRegistrar.d(container);
            case 9:
                return FirebaseInstallationsRegistrar.a(container);
            // Reached for any index outside 0 to 9, for example 10 or -1, so an unexpected index
            // yields a user-agent publisher rather than an exception.
            default:
                return DefaultUserAgentPublisher.a(container);
        }
    }
}
