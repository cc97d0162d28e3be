/*
 * Abstract base that adds nothing to the router library's RouterCallback; subclasses provide its
 * methods.
 */
package app.router;

import com.didi.drouter.router.RouterCallback;

public abstract class BaseRouterCallback implements RouterCallback {
}
