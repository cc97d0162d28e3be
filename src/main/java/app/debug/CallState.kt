package app.debug

/**
 * Phase of the benchmark run, stored by name under "bm_phase" so a crashed run can resume.
 */
enum class CallState {
    IDLE,
    CLEARING,
    PRELOADING,
    ROUND_1_ENTER_HOME,
    ROUND_2_TMO01_1,
    DONE;

    companion object {
        /** The phase of that name; see [CallStateCompanion.fromName]. */
        fun fromName(name: String): CallState = CallStateCompanion().fromName(name)
    }
}
