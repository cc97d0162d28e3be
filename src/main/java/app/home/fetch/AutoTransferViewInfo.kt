package app.home.fetch

import com.galviza.jalrevo.core.bean.rsp.GetAutoTransferConfigResp

/**
 * What the balance page shows of auto transfer: the config, the migration flag, whether the
 * check box shows (false: hidden, null: open config) and the config's code.
 */
data class AutoTransferViewInfo(
    val config: GetAutoTransferConfigResp?,
    val isMigration: Boolean?,
    val isCheckBoxVisible: Boolean?,
    val configCode: String?,
)
