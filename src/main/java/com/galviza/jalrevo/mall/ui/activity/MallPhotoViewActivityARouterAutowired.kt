package com.galviza.jalrevo.mall.ui.activity

import com.alibaba.android.arouter.facade.template.ISyringe

/**
 * ARouter's extras injector for MallPhotoViewActivity, as its annotation processor would write it: each @Autowired field takes
 * the extra of its name, and keeps its value where there are no extras or the key is absent.
 */
class `MallPhotoViewActivity$$ARouter$$Autowired` : ISyringe {
    override fun inject(target: Any?) {
        val substitute = target as MallPhotoViewActivity
        val extras = substitute.intent.extras ?: return
        substitute.position = extras.getInt("extra_data", substitute.position)
        substitute.imageUrls = extras.getSerializable("extra_data_1") as ArrayList<String>?
        substitute.descriptions = extras.getSerializable("extra_data_2") as ArrayList<String>?
    }
}
