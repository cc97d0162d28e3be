/*
 * Holds one shared AnalysisApi, taken once from AnalysisApi.getInstance() when the class is first
 * initialized.
 */
package app.analysis;

import com.galviza.analysis.data.network.AnalysisApi;

public abstract class AnalysisApiHolder {

    public static final AnalysisApi analysisApi = AnalysisApi.getInstance();
}
