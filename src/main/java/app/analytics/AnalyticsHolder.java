package app.analytics;

import com.galviza.analysis.AnalysisManager;

public abstract class AnalyticsHolder {
    /**
     * Shared analytics manager, created once when the class is loaded.
     */
    public static final AnalysisManager analyticsManager = new AnalysisManager();
}
