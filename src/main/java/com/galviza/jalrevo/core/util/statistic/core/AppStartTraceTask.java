/*
 * Packs a CustomAppStartTrace and a stage index into a Runnable, so one of the trace's static
 * stage methods can be handed to any executor; run reads the index on every call and passes the
 * stored trace to the matching method.
 */
package com.galviza.jalrevo.core.util.statistic.core;

/**
 * Runs one of the start trace stages, chosen by the index given at construction.
 */
public final class AppStartTraceTask implements Runnable {
    public final int actionIndex;
    public final CustomAppStartTrace trace;

    public AppStartTraceTask(CustomAppStartTrace trace, int actionIndex) {
        this.actionIndex = actionIndex;
        this.trace = trace;
    }

    @Override
    public final void run() {
        switch(this.actionIndex) {
            case 0:
                CustomAppStartTrace.runFirstStage(this.trace);
                break;
            case 1:
                CustomAppStartTrace.runSecondStage(this.trace);
                break;
            case 2:
                CustomAppStartTrace.runThirdStage(this.trace);
                break;
            // Any index other than 0, 1 or 2, negatives included, lands in the fallback stage.
            default:
                CustomAppStartTrace.runFallbackStage(this.trace);
        }

    }
}
