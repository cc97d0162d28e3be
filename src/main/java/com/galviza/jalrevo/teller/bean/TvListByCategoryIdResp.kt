/*
 * Describes the response that lists TV billers for a business category, built on CommonResult with
 * the payload in data as a list of categories. Each category carries its own itemList of
 * purchasable items. The item type replaces the generated equals and hashCode so that its
 * customerAmounts array is compared by content, keeping equal items usable as set members or map
 * keys.
 */
package com.galviza.jalrevo.teller.bean

import com.galviza.jalrevo.core.bean.CommonResult

/**
 * 根据类别id 获取电视列表信息接口,可以获取到列表以及项目描述
 */
data class TvListByCategoryIdResp(
        var data: ArrayList<TvCategoryBean>?
) : CommonResult() {

    /**
     * Every property is nullable, and itemList has no default, so a list or null must always be
     * passed when this is built in code.
     */
    data class TvCategoryBean(
            var billerId: String?=null,
            var billerName: String?=null,
            var businessCategoryId: Int?=null,
            var businessCategoryName: String?=null,
            /*电视类型的数组对象*/
            var itemList: ArrayList<TvItemChildBean>?
    )


    /**
     * customerAmounts has no default and must always be passed; the other properties fall back to
     * their defaults. Every one of the 22 properties takes part in both equals and hashCode below,
     * so a new property has to be added to both.
     */
    data class TvItemChildBean(
            //价格参数
            var customerAmounts: LongArray?,
            var description: String?=null,//描述
            var itemCategory: String?=null,//	项目类别
            var itemId: String?=null,//	项目标识
            var itemName: String?=null,//	项目名称
            var itemNameSuffix: String?=null,//	项目名称后缀
            var price: Long?=0,//价格
            var isAmountFixed: Boolean?=false,//是否是固定价格(true,false)
            var suspend: Boolean?=false,//暂不支持(true,false)
            var validityExtDesc: String?=null,//	项目说明
            var maxAmount: Long?= Long.MAX_VALUE,//可以修改的最大值
            var minAmount: Long?=0,//可以修改的最小值
            var viewDoc: String?=null,//查看项目
            var viewPic: String?=null,//查看项目商品图片
            var remark: String?=null,//备注
            var color: String?=null,//颜色
            var image: String?=null,//图片
            var fontColor: String?=null,//字体颜色
            var backgroundColor: String?=null,//背景色
            var volume: String?=null,
            var volumeUnit: String?=null,
            var validity: String? ="" //有效期
    ) {
        // 数组按内容比较
        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            // Two items whose runtime classes differ never compare equal, even if their fields
            // match.
            if (javaClass != other?.javaClass) return false

            other as TvItemChildBean

            // A local copy is needed because a var property cannot be smart-cast to non-null.
            val amounts = customerAmounts
            if (amounts != null) {
                // Only one side holding amounts means the items differ; both null counts as equal.
                val otherAmounts = other.customerAmounts ?: return false
                // For example, two separate arrays both holding 100 and 200 pass here, where the
                // generated array comparison would fail them.
                if (!amounts.contentEquals(otherAmounts)) return false
            } else if (other.customerAmounts != null) return false
            if (description != other.description) return false
            if (itemCategory != other.itemCategory) return false
            if (itemId != other.itemId) return false
            if (itemName != other.itemName) return false
            if (itemNameSuffix != other.itemNameSuffix) return false
            // Long? and Boolean? values are compared by value, so a null only equals another null.
            if (price != other.price) return false
            if (isAmountFixed != other.isAmountFixed) return false
            if (suspend != other.suspend) return false
            if (validityExtDesc != other.validityExtDesc) return false
            if (maxAmount != other.maxAmount) return false
            if (minAmount != other.minAmount) return false
            if (viewDoc != other.viewDoc) return false
            if (viewPic != other.viewPic) return false
            if (remark != other.remark) return false
            if (color != other.color) return false
            if (image != other.image) return false
            if (fontColor != other.fontColor) return false
            if (backgroundColor != other.backgroundColor) return false
            if (volume != other.volume) return false
            if (volumeUnit != other.volumeUnit) return false
            if (validity != other.validity) return false

            return true
        }

        override fun hashCode(): Int {
            // The hash is built from array content, so items that equals accepts also hash alike;
            // a null array adds 0.
            var result = customerAmounts?.contentHashCode() ?: 0
            // Each step multiplies by 31 before adding the next hash, so the result depends on
            // property order. Any order works as long as equals still covers the same properties.
            result = 31 * result + (description?.hashCode() ?: 0)
            result = 31 * result + (itemCategory?.hashCode() ?: 0)
            result = 31 * result + (itemId?.hashCode() ?: 0)
            result = 31 * result + (itemName?.hashCode() ?: 0)
            result = 31 * result + (itemNameSuffix?.hashCode() ?: 0)
            result = 31 * result + (price?.hashCode() ?: 0)
            result = 31 * result + (isAmountFixed?.hashCode() ?: 0)
            result = 31 * result + (suspend?.hashCode() ?: 0)
            result = 31 * result + (validityExtDesc?.hashCode() ?: 0)
            result = 31 * result + (maxAmount?.hashCode() ?: 0)
            result = 31 * result + (minAmount?.hashCode() ?: 0)
            result = 31 * result + (viewDoc?.hashCode() ?: 0)
            result = 31 * result + (viewPic?.hashCode() ?: 0)
            result = 31 * result + (remark?.hashCode() ?: 0)
            result = 31 * result + (color?.hashCode() ?: 0)
            result = 31 * result + (image?.hashCode() ?: 0)
            result = 31 * result + (fontColor?.hashCode() ?: 0)
            result = 31 * result + (backgroundColor?.hashCode() ?: 0)
            result = 31 * result + (volume?.hashCode() ?: 0)
            result = 31 * result + (volumeUnit?.hashCode() ?: 0)
            result = 31 * result + (validity?.hashCode() ?: 0)
            return result
        }
    }
}
