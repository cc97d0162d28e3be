package com.jalrevo.lib.webview.container.fast.offline;

import com.jalrevo.lib.webview.container.fast.WebResource;

import java.util.List;

/**
 * One layer of the resource cache. A layer answers the request itself or hands it on with
 * chain.process(request).
 */
public interface CacheInterceptor {

    WebResource load(Chain chain);

    /**
     * The rest of the layers for one request; the first process call runs the first layer.
     */
    final class Chain {
        private final List<? extends CacheInterceptor> interceptors;
        private final int index;
        private final CacheRequest request;

        public Chain(List<? extends CacheInterceptor> interceptors) {
            this(interceptors, 0, null);
        }

        private Chain(List<? extends CacheInterceptor> interceptors, int index, CacheRequest request) {
            this.interceptors = interceptors;
            this.index = index;
            this.request = request;
        }

        public CacheRequest getRequest() {
            return request;
        }

        /**
         * Runs the next layer on the request; past the last layer there is no resource.
         */
        public WebResource process(CacheRequest request) {
            if (interceptors == null || index >= interceptors.size()) {
                return null;
            }
            Chain next = new Chain(interceptors, index + 1, request);
            return interceptors.get(index).load(next);
        }
    }
}
