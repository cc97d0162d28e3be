/*
 * Task that reports benchmark progress to the activity: action 0 only appends a line to its log,
 * while any other action refreshes the benchmark views, shows the result file path and logs
 * completion.
 */
package app.debug;

import android.widget.TextView;

import com.galviza.jalrevo.databinding.MainActivityCaltaBexBenchmarkBinding;
import com.galviza.jalrevo.ui.activity.test.CaltaBexBenchmarkActivity;

import spans.EventPoster;

public final class PerfReportRunnable
implements Runnable {
    public final int action;
    public final CaltaBexBenchmarkActivity activity;
    /**
     * Text to log for action 0, or the result file path for other actions.
     */
    public final String reportPath;

    public PerfReportRunnable(CaltaBexBenchmarkActivity caltaBexBenchmarkActivity, String string2, int n10) {
        this.action = n10;
        this.activity = caltaBexBenchmarkActivity;
        this.reportPath = string2;
    }

    @Override
    public final void run() {
        String string3 = this.reportPath;
        CaltaBexBenchmarkActivity caltaBexBenchmarkActivity = this.activity;
        switch (this.action) {
            case 0: {
                int n10 = CaltaBexBenchmarkActivity.DEFAULT_VALUE;
                // The text is logged exactly as given.
                caltaBexBenchmarkActivity.appendLog(string3);
                break;
            }
            default: {
                int n11 = CaltaBexBenchmarkActivity.DEFAULT_VALUE;
                // Views are refreshed before the path label and the closing log entry are written.
                caltaBexBenchmarkActivity.updateBenchmarkViews();
                MainActivityCaltaBexBenchmarkBinding mainActivityCaltaBexBenchmarkBinding = caltaBexBenchmarkActivity.binding;
                if (mainActivityCaltaBexBenchmarkBinding != null) {
                    TextView textView = mainActivityCaltaBexBenchmarkBinding.tvResultFile;
                    if (textView != null) {
                        // Skipped when the binding or its label is null; the log entry below is
                        // still written.
                        EventPoster.setPrefixedText("\u7ed3\u679c\u6587\u4ef6\uff1a", string3, textView);
                    }
                }
                // The fixed heading and prefix are joined to the path, with a line break between
                // them.
                caltaBexBenchmarkActivity.appendLog("=== \u6d4b\u8bd5\u5b8c\u6210 ===\n\u7ed3\u679c\u6587\u4ef6\uff1a" + string3);
            }
        }
    }
}
