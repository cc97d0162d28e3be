package app.push;

import com.galviza.jalrevo.service.PushMainService;

import kotlin.jvm.functions.Function0;

/**
 * kind 0 builds a PushServiceConnection, and any other value builds the MainServiceStub binder. Each
 * invoke returns a new object.
 */
public final class PushServiceFactory implements Function0 {
    public final int kind;
    public final PushMainService service;

    public PushServiceFactory(PushMainService pushMainService, int i10) {
        this.kind = i10;
        this.service = pushMainService;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        PushMainService service = this.service;
        // kind selects which helper object is created for the service
        switch (this.kind) {
            case 0:
                return new PushServiceConnection(service);
            default:
                return new MainServiceStub(service);
        }
    }
}
