// The debugger's web-socket service, reached from inside its package. It hands the app's calls on to the
// served DebuggerService, whose message sending is visible only inside this package.
package com.growingio.android.debugger;

public final class DebuggerServiceAccess {

    private final DebuggerService service;

    public DebuggerServiceAccess(DebuggerService service) {
        this.service = service;
    }

    /** Sends one message over the debugger's web socket; with no open socket the message is dropped. */
    public void send(String message) {
        service.sendMessage(message);
    }
}
