/*
 * Holds one DataFetcher in a final field and adds no behavior of its own.
 */
package app.modelloader;

import com.growingio.android.sdk.track.modelloader.DataFetcher;

public final class FetcherHolder {
    public final DataFetcher fetcher;

    public FetcherHolder(DataFetcher dataFetcher) {
        this.fetcher = dataFetcher;
    }
}
