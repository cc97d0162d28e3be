/*
 * Publishes allowedKeys, a fixed set of six JWS signature algorithms: RSA PKCS#1 v1.5 and RSA-PSS,
 * each with SHA-256, SHA-384 and SHA-512.
 */
package keys;

import com.nimbusds.jose.JWSAlgorithm;

import app.click.ViewPool;

import java.util.Collections;
import java.util.LinkedHashSet;
import java.util.Set;

public abstract class KeySetHolder extends ViewPool {
    public static final Set allowedKeys;

    static {
        Set keys = new LinkedHashSet<>();
        keys.add(JWSAlgorithm.RS256);
        keys.add(JWSAlgorithm.RS384);
        keys.add(JWSAlgorithm.RS512);
        keys.add(JWSAlgorithm.PS256);
        keys.add(JWSAlgorithm.PS384);
        keys.add(JWSAlgorithm.PS512);
        // The set is wrapped as unmodifiable, so add or remove calls on allowedKeys throw
        // UnsupportedOperationException.
        allowedKeys = Collections.unmodifiableSet(keys);
    }
}
