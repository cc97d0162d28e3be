/*
 * Holds one MallApiClient, built when this class is first loaded and shared by every caller.
 */
package app.mall.client;

public abstract class ConstantsHolder {

    public static final MallApiClient instance = new MallApiClient();
}
