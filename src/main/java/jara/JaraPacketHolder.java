/*
 * Holds one shared client object, built once in the static initializer when the class is first
 * used. The object is an ImageTransitionOptions whose target is a JaraPacketApiService created
 * from the shared Retrofit instance.
 */
package jara;

import app.bridge.RetrofitProvider;

import app.remoteconfig.ImageTransitionOptions;

import com.galviza.jalrevo.jara_packet.api.JaraPacketApiService;

public abstract class JaraPacketHolder {
    public static final ImageTransitionOptions client;

    static {
        ImageTransitionOptions imageTransitionOptions = new ImageTransitionOptions((byte) 0, 18);
        imageTransitionOptions.target = RetrofitProvider.getInstance().retrofit.create(JaraPacketApiService.class);
        client = imageTransitionOptions;
    }
}
