package com.galviza.jalrevo.main.export.bean.rsp

/**
 * The savings guide page: top tags, recommended content, products, member comments and
 * recommended modules. Any part may be missing.
 */
class InvestGuideBeanRsp {
    var labelList: List<LabelList>? = null
    var savingRecommendContentInfo: QueryRecommendModuleResp? = null
    var productList: List<ProductData>? = null
    var wealthCommentList: List<WealthCommentList>? = null
    var recommendList: List<RecommendProduct>? = null

    class LabelList {
        var title: String? = null
        var iconUrl: String? = null
        var iconDarkModeUrl: String? = null
    }

    class WealthCommentList {
        var userName: String? = null
        var connect: String? = null
        var profileUrl: String? = null
    }
}
