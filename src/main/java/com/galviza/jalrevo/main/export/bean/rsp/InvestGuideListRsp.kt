package com.galviza.jalrevo.main.export.bean.rsp

/**
 * The invest guide banners of the savings home; each page shows the picture of one [GuideData].
 */
class InvestGuideListRsp {
    @JvmField
    var list: List<GuideData>? = null

    class GuideData {
        @JvmField
        var picUrl: String? = null
    }
}
