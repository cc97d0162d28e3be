package cn.zenbedex.android.agent;

import cn.zenbedex.android.receiver.network.NetworkChangeReceiver;
import cn.zenbedex.android.cache.state.SessionState;

/**
 * 处理器：收到回调后采集并提交数据
 */
final class SessionReadyHandler implements NetworkChangeReceiver.Listener {

    private DeviceCollector session;

    public SessionReadyHandler(DeviceCollector session) {
        this.session = session;
    }

    /**
     * 标记置位时仅处理一次：清除标记，采集数据并提交
     */
    @Override
    public final void onNetworkChanged() {
        if (DeviceCollector.nativeInstalled) {
            DeviceCollector.nativeInstalled = false;
            if (DeviceCollector.getDataCollector(this.session)
                    != null) {
                byte[] bytes = DeviceCollector.getDataCollector(this.session).getCompleteData();
                SessionState.getInstance().setState(2);
                DeviceCollector.postData(this.session, bytes);
            }
        }
    }
}
