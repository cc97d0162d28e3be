package com.galviza.jalrevo.account.ui.activity

import com.alibaba.android.arouter.facade.template.ISyringe

/**
 * ARouter's extras injector for SignUpActivity, as its annotation processor would write it: each @Autowired field takes
 * the extra of its name, and keeps its value where there are no extras or the key is absent.
 */
class `SignUpActivity$$ARouter$$Autowired` : ISyringe {
    override fun inject(target: Any?) {
        val substitute = target as SignUpActivity
        val extras = substitute.intent.extras ?: return
        substitute.mobileNumber = extras.getString("_number", substitute.mobileNumber)
        substitute.token = extras.getString("_token", substitute.token)
        substitute.source = extras.getString("source", substitute.source)
        substitute.inputNumber = extras.getString("_input_number", substitute.inputNumber)
        substitute.extraData = extras.getString("extra_data", substitute.extraData)
        substitute.extraFlag = extras.getBoolean("extra_flag", substitute.extraFlag)
        substitute.extraNote = extras.getString("extra_note", substitute.extraNote)
        substitute.businessPath = extras.getString("business_path", substitute.businessPath)
    }
}
