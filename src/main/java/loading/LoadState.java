/*
 * Four states of a loading process, carrying no data.
 */
package loading;

public enum LoadState {
    Complete,
    Loading,
    Fail,
    End
}
