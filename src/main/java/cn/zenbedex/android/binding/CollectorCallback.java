package cn.zenbedex.android.binding;

import cn.zenbedex.android.binding.service.IdCollectorCallback;
import cn.zenbedex.android.binding.service.IdentifierModule;

public final class CollectorCallback implements IdCollectorCallback {

    private Collector collector;

    public CollectorCallback(Collector collector) {
        this.collector = collector;
    }

    @Override
    public final void onReady(IdentifierModule module) {
        Collector.collectRecord(collector, module);
    }

}
