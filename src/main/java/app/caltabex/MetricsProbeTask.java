/*
 * Probes a WebView for page timing by running a JavaScript snippet and passing its result to
 * PerfMetricsCallback, along with the attempt count, token, start timestamp and label. The probe
 * runs only while the collector is not disabled, has not yet reported timing, and still has a
 * navStartNanos equal to this task's token. A probe left over from an earlier navigation therefore
 * ends without touching the page.
 */
package app.caltabex;

import android.webkit.WebView;

public final class MetricsProbeTask implements Runnable {
    public final int attempt;
    public final String label;
    public final CaltaBexCollector monitor;
    public final long timestamp;
    public final long token;
    public final WebView webView;

    /**
     * The argument order is attempt, timestamp, token, while PerfMetricsCallback takes the
     * attempt, then the token, then the timestamp.
     */
    public MetricsProbeTask(int attempt, long timestamp, long token, CaltaBexCollector monitor, WebView webView, String label) {
        this.monitor = monitor;
        this.webView = webView;
        this.label = label;
        this.timestamp = timestamp;
        this.attempt = attempt;
        this.token = token;
    }

    @Override
    public final void run() {
        // The counter is advanced before the checks and passed on, so a probe built with attempt 0
        // hands 1 to its callback.
        int nextAttempt = this.attempt + 1;
        CaltaBexCollector caltaBexCollector = this.monitor;
        boolean disabled = caltaBexCollector.disabled;
        if (disabled) {
            return;
        }
        boolean timingReported = caltaBexCollector.timingReported;
        if (timingReported) {
            return;
        }
        // A token that differs from navStartNanos means the page has changed since this probe was
        // scheduled.
        long token = caltaBexCollector.navStartNanos;
        long tokenVal = this.token;
        if (tokenVal != token) {
            return;
        }
        WebView webView = this.webView;
        // The script returns
        // fp|fcp|loadEventEnd|dclEnd|ttfb|getEntriesByType-support|paint-entry-count|navigation-entry-flag,
        // with -1 for any missing time, or ERR|message if it throws. When no navigation entry
        // exists, it falls back to performance.timing, taking values relative to navigationStart.
        String script = "(function() {\n    try {\n        var nav = (performance.getEntriesByType && performance.getEntriesByType('navigation')[0]) || null;\n        var timing = performance.timing || null;\n        var paints = (performance.getEntriesByType && performance.getEntriesByType('paint')) || [];\n        var supportsGetEntriesByType = !!(performance && performance.getEntriesByType);\n        var paintEntryCount = paints ? paints.length : -1;\n        var navigationEntryAvailable = nav ? 1 : 0;\n        function getPaint(name) {\n            for (var i = 0; i < paints.length; i++) {\n                if (paints[i] && paints[i].name === name) {\n                    return paints[i].startTime;\n                }\n            }\n            return -1;\n        }\n        var fp = getPaint('first-paint');\n        var fcp = getPaint('first-contentful-paint');\n        var loadEventEnd = nav ? nav.loadEventEnd : (timing ? (timing.loadEventEnd - timing.navigationStart) : -1);\n        var dclEnd = nav ? nav.domContentLoadedEventEnd : (timing ? (timing.domContentLoadedEventEnd - timing.navigationStart) : -1);\n        var ttfb = nav ? nav.responseStart : (timing ? (timing.responseStart - timing.navigationStart) : -1);\n        return [fp, fcp, loadEventEnd, dclEnd, ttfb, supportsGetEntriesByType ? 1 : 0, paintEntryCount, navigationEntryAvailable].join('|');\n    } catch (e) {\n        return 'ERR|' + (e && e.message ? e.message : 'unknown');\n    }\n})();";
        PerfMetricsCallback callback = new PerfMetricsCallback(nextAttempt, tokenVal, this.timestamp, caltaBexCollector, webView, this.label);
        // WebView hands the callback the script's result encoded as JSON, so the returned string
        // arrives in quotes.
        webView.evaluateJavascript(script, callback);
    }
}
