package keys;

import reserved.ReservedKeys;

import app.click.ViewPool;

import java.util.Collections;
import java.util.LinkedHashSet;
import java.util.Set;

public abstract class KeySetHolder extends ViewPool {
    public static final Set allowedKeys;

    static {
        // Iteration keeps insertion order, and the set cannot change after class initialization. A
        // repeated key would be stored only once.
        Set keys = new LinkedHashSet<>();
        keys.add(ReservedKeys.keyG);
        keys.add(ReservedKeys.keyI);
        keys.add(ReservedKeys.keyJ);
        keys.add(ReservedKeys.keyS);
        keys.add(ReservedKeys.keyT);
        keys.add(ReservedKeys.keyU);
        allowedKeys = Collections.unmodifiableSet(keys);
    }
}
