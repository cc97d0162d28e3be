package app.playservice;

import app.bridge3.AppServiceProvider;

/**
 * The location client's permission request: the permissions it needs, the rationale shown first
 * (null for none) and the provider that asks.
 */
public final class PlayServicePermissionRequest {
    public final String[] permissions;
    public final PlayServiceHelper rationale;
    public AppServiceProvider provider;

    public PlayServicePermissionRequest(String[] permissions, PlayServiceHelper rationale) {
        this.permissions = permissions;
        this.rationale = rationale;
    }
}
