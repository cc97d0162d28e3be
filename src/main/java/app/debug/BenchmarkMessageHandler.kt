/*
 * Hands each incoming text to the benchmark activity's UI thread as a PerfReportRunnable, tagged 0
 * when kind is 0 and 1 for every other kind.
 */
package app.debug

import com.galviza.jalrevo.ui.activity.test.CaltaBexBenchmarkActivity

class BenchmarkMessageHandler(
    private val activity: CaltaBexBenchmarkActivity,
    private val kind: Int
) : (String) -> Unit {
    override fun invoke(text: String) {
        when (kind) {
            0 -> {
                activity.runOnUiThread(PerfReportRunnable(activity, text, 0))
            }
            else -> {
                activity.runOnUiThread(PerfReportRunnable(activity, text, 1))
            }
        }

    }
}
