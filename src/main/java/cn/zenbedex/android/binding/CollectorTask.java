package cn.zenbedex.android.binding;

import cn.zenbedex.android.binding.service.IdentifierProvider;

final class CollectorTask implements Runnable {

    private Collector collector;
    private IdentifierProvider m;

    public CollectorTask(Collector i, IdentifierProvider m) {
        collector = i;
        this.m = m;
    }

    @Override
    public final void run() {
        m.bind(Collector.getExecutor(collector));
    }

}
