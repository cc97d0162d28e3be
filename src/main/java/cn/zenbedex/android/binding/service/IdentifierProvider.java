package cn.zenbedex.android.binding.service;

import androidx.annotation.Nullable;

import java.util.concurrent.ThreadPoolExecutor;

/**
 * 标识提供者协议。
 */
public interface IdentifierProvider {

    /**
     * 获取提供者名称
     *
     * @return 提供者名称
     */
    String getProviderName();

    /**
     * 获取设备标识（ID）
     *
     * @return 设备ID
     */
    @Nullable
    String getIdentifier();

    /**
     * 获取当前应用的标识
     *
     * @return 应用标识
     */
    @Nullable
    String getAppIdentifier();

    /**
     * 获取当前应用的签名证书
     *
     * @return 签名证书
     */
    @Nullable
    String getAppCertificate();

    /**
     * 获取当前应用的令牌
     *
     * @return 令牌
     */
    @Nullable
    String getToken();

    /**
     * 检查当前是否能提供标识
     *
     * @return 如果支持则返回true，否则返回false
     */
    boolean isSupported();

    /**
     * 获取解析过程中记录的所有消息。没有消息时，返回{@code null}
     *
     * @return 消息
     */
    @Nullable
    String getReport();

    /**
     * 绑定远程Service获取标识，绑定完成后通过回调通知。
     */
    void bind(ThreadPoolExecutor executor);
}
