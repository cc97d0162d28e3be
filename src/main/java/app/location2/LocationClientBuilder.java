/*
 * Validates and completes a location client configuration, returning it as a new builder instance.
 */
package app.location2;

import app.notify.ActionHandler;
import app.photo2.PhotoSaveLoader;
import app.playservice.NoOpCheckTask;

public final class LocationClientBuilder {
    public LocationProviderConfig providerConfig;
    public ActionHandler clientConfig;
    public LocationSettings settings;

    /**
     * Requires providerConfig or settings, throwing IllegalStateException when both are null. A
     * missing clientConfig is filled with a default built by a PhotoSaveLoader that carries the
     * coarse location permission list. The returned instance is a new object with the three fields
     * copied, and this instance keeps the default too.
     */
    public LocationClientBuilder build() {
        if (providerConfig == null && settings == null) {
            throw new IllegalStateException("You need to specify one of the provider configurations. Please see GooglePlayServicesConfiguration and DefaultProviderConfiguration");
        }

        if (clientConfig == null) {
            PhotoSaveLoader loader = new PhotoSaveLoader();
            loader.extra = new NoOpCheckTask(LocationPermissions.permissions, null);
            clientConfig = loader.build();
        }

        LocationClientBuilder builder = new LocationClientBuilder();
        builder.clientConfig = clientConfig;
        builder.providerConfig = providerConfig;
        builder.settings = settings;
        return builder;
    }
}
