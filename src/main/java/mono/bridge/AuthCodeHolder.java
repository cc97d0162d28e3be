/*
 * Mutable carrier for the code string that MonoBridge hands to codeCallback.
 */
package mono.bridge;

public final class AuthCodeHolder {
    public String code;
}
