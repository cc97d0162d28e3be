package cn.zenbedex.android.binding;

import cn.zenbedex.android.binding.service.MessageCollector;

public final class CollectorCallback implements cn.zenbedex.android.binding.service.CollectorCallback {

    private Collector collector;

    public CollectorCallback(Collector collector) {
        this.collector = collector;
    }

    @Override
    public final void onReady(MessageCollector module) {
        Collector.collectRecord(collector, module);
    }

}
