/*
 * Holds nullable style slots for a repayment management block: a background, a left icon, and text
 * above and below a button. All start null until a subclass or caller assigns them.
 */
package com.galviza.jalrevo.credit.bean.style

import com.galviza.jalrevo.core.bean.style_config.BaseStyleConfig
import com.galviza.jalrevo.core.bean.style_config.TextStyleConfig

open class RepaymentManagementStyleConfig {
    //背景框
    @JvmField
    var repaymentManagementInfoBg: BaseStyleConfig? = null
    //左侧Icon
    @JvmField
    var managementInfoIcon: BaseStyleConfig? = null
    //按钮上面的文字
    @JvmField
    var managementInfoTitle: TextStyleConfig? = null
    //按钮下面的文字
    @JvmField
    var managementInfoSubTitle: TextStyleConfig? = null

}
