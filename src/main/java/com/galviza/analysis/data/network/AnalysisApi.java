/*
 * Lazily builds one Retrofit proxy for AnalysisApiService over the shared AnalysisRetrofitClient
 * and hands it out.
 */
package com.galviza.analysis.data.network;

public class AnalysisApi {

    private AnalysisApiService mAnalysisApiService;

    private AnalysisApi() {
        mAnalysisApiService = AnalysisRetrofitClient.getInstance().create(AnalysisApiService.class);
    }

    private static class AnalysisApiHolder {
        /**
         * JVM class initialisation runs this once, on the first getInstance call, with no explicit
         * locking.
         */
        private static final AnalysisApi analysisApi = new AnalysisApi();
    }

    /**
     * 获取AnalysisApi实例
     * @return 单例
     */
    public static AnalysisApi getInstance() {
        return AnalysisApiHolder.analysisApi;
    }

    public AnalysisApiService getService(){
        return mAnalysisApiService;
    }
}
