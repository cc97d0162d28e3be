/*
 * Single-method callback that receives an AuthCodeHolder; usable as a lambda.
 */
package mono.connect.kit;

import mono.bridge.AuthCodeHolder;

public interface ConnectSuccessCallback {
    void run(AuthCodeHolder authCodeHolder);
}
