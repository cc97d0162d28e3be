package app.home.fetch

import com.galviza.jalrevo.core.bean.rsp.GetAutoTransferConfigResp

/**
 * The auto-transfer config answer: the config itself, whether the account is being migrated, and
 * the config's code.
 */
class AutoTransferResp(
    @JvmField var result: GetAutoTransferConfigResp? = null,
    @JvmField var isMigration: Boolean? = null,
    @JvmField var configCode: String? = null,
)
