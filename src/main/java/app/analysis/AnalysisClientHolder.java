/*
 * Holds one shared AnalysisRetrofitClient, taken from AnalysisRetrofitClient.getInstance() when
 * the class is first initialized.
 */
package app.analysis;

import com.galviza.analysis.data.network.AnalysisRetrofitClient;

public abstract class AnalysisClientHolder {

    public static final AnalysisRetrofitClient retrofitClient = AnalysisRetrofitClient.getInstance();
}
