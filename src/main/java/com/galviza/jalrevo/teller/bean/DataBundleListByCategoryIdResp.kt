/*
 * Holds the response of a data-bundle list request: a nullable list of categories, each with its
 * own nullable list of purchasable items carrying price, volume and validity values. The category
 * type is Parcelable through Parcelize and counts as a wallet entry, while the item type carries
 * no Parcelize annotation. Each of the three data classes replaces the generated equals, hashCode
 * and toString with hand-written ones over a chosen set of fields, so objects that differ only in
 * a left-out field compare equal. All values are mutable vars, so changing one after an object is
 * used as a hash key changes its hash.
 */
package com.galviza.jalrevo.teller.bean

import com.galviza.jalrevo.core.bean.CommonResult
import android.os.Parcelable
import java.util.ArrayList
import kotlinx.parcelize.Parcelize
import kotlinx.parcelize.RawValue

/**
 * Equality, hash and text cover only data and never call the CommonResult versions, so two
 * responses with equal lists compare equal whatever else they carry.
 */
data class DataBundleListByCategoryIdResp(
    var data: ArrayList<DataBundleWalletCategoryBean>?,
) : CommonResult() {

    override fun toString(): String {
        return "DataBundleListByCategoryIdResp(data=$data)"
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is DataBundleListByCategoryIdResp) return false

        if (data != other.data) return false

        return true
    }

    override fun hashCode(): Int {
        // A null list hashes to 0; otherwise the ArrayList hash combines each element's hashCode
        // in order, matching the ordered list comparison in equals.
        return data?.hashCode() ?: 0
    }

    /**
     * An entry of one bundle page as the pages hand it on in a Bundle: the page's category first,
     * then the bundles a user picks.
     */
    interface DataBundleWalletBean : Parcelable

    /**
     * itemList has no default, so every construction must pass it, even as null.
     */
    // A category heads its page's entry list (the home page's pages put it first), so it is a wallet entry too.
    @Parcelize
    data class DataBundleWalletCategoryBean(
        /**
         *服务商 id
         */
        var billerId: String? = null,
        /**
         * 服务商名称
         */
        var billerName: String? = null,
        /**
         * 分类编码
         */
        var bundleCategoryId: Int? = null,
        /**
         * 分类名称
         */
        var bundleCategoryName: String? = null,
        /**
         * 是否为封面
         */
        var isCover : Boolean? = false,
        /**
         * 子项列表
         */
        var itemList : @RawValue ArrayList<DataBundleWalletItemChildBean>?,
    ) : DataBundleWalletBean {
        /**
         * 分类排序
         */
        var orderByIndex: Int? = null

        /**
         * 分类横幅提示语
         */
        var bannersTips: String? = null

        /**
         * Only the six constructor values appear; orderByIndex and bannersTips are left out here,
         * and Parcelize writes only primary-constructor properties, so those two also come back
         * null after unparceling.
         */
        override fun toString(): String {
            return "DataBundleWalletCategoryBean(billerId=$billerId, billerName=$billerName, bundleCategoryId=$bundleCategoryId, bundleCategoryName=$bundleCategoryName, isCover=$isCover, itemList=$itemList)"
        }

        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is DataBundleWalletCategoryBean) return false

            if (billerId != other.billerId) return false
            if (billerName != other.billerName) return false
            if (bundleCategoryId != other.bundleCategoryId) return false
            if (bundleCategoryName != other.bundleCategoryName) return false
            // isCover is nullable with default false, so an entry holding null and one holding
            // false are not equal.
            if (isCover != other.isCover) return false
            if (itemList != other.itemList) return false

            return true
        }

        override fun hashCode(): Int {
            // Starts from billerId's hash and folds each later field in as 31 * result + hash,
            // null counting as 0; e.g. with billerId and billerName null and bundleCategoryId 5,
            // the first three steps give 0, 0, then 31 * 0 + 5 = 5. Int overflow wraps silently.
            var result = billerId?.hashCode() ?: 0
            result = 31 * result + (billerName?.hashCode() ?: 0)
            result = 31 * result + (bundleCategoryId?.hashCode() ?: 0)
            result = 31 * result + (bundleCategoryName?.hashCode() ?: 0)
            result = 31 * result + (isCover?.hashCode() ?: 0)
            // The list hash depends on every child's hashCode, so editing a child item's var after
            // the category is stored in a set or map changes the category's hash.
            result = 31 * result + (itemList?.hashCode() ?: 0)
            return result
        }


    }

    /**
     * Carries no Parcelize annotation; the category's list of these is marked RawValue, so
     * Parcelize writes that list with Parcel.writeValue instead of generating code for these
     * items.
     */
    data class DataBundleWalletItemChildBean(
            var price: Long = 0,
            var color: String? = null,
            var image: String? = null,
            var cornerMark: String? = null,
            /**
             * 子项 id
             */
            var itemId: String? = null,
            var itemName: String? = null,
            /**
             * 提示语
             */
            var remark: String? = null,
            /**
             * 提示词颜色
             */
            var remarkColor: String? = null,
            var remarkDarkColor: String? = null,
            /**
             * 描述
             */
            var description: String? = null,
            /**
             * 流量值
             */
            var volume: String? = null,
            /**
             * 流量单位
             */
            var volumeUnit: String? = null,
            /**
             * 有效时长
             */
            var validityExtDesc: String? = null,
            var validity: String? = "",
            var isBuyAgain: Boolean? = false,
        ) : BaseDataBundleItemBean() {
            /**
             * Prints all fifteen constructor values and nothing from BaseDataBundleItemBean.
             */
            override fun toString(): String {
                return "DataBundleWalletItemChildBean(price=$price, color=$color, image=$image, cornerMark=$cornerMark, itemId=$itemId, itemName=$itemName, remark=$remark, remarkColor=$remarkColor, remarkDarkColor=$remarkDarkColor, description=$description, volume=$volume, volumeUnit=$volumeUnit, validityExtDesc=$validityExtDesc, validity=$validity, isBuyAgain=$isBuyAgain)"
            }

            /**
             * Does not call super.equals, so state from BaseDataBundleItemBean plays no part; two
             * items with the same fifteen values are equal.
             */
            override fun equals(other: Any?): Boolean {
                if (this === other) return true
                if (other !is DataBundleWalletItemChildBean) return false

                if (price != other.price) return false
                if (color != other.color) return false
                if (image != other.image) return false
                if (cornerMark != other.cornerMark) return false
                if (itemId != other.itemId) return false
                if (itemName != other.itemName) return false
                if (remark != other.remark) return false
                if (remarkColor != other.remarkColor) return false
                if (remarkDarkColor != other.remarkDarkColor) return false
                if (description != other.description) return false
                if (volume != other.volume) return false
                if (volumeUnit != other.volumeUnit) return false
                if (validityExtDesc != other.validityExtDesc) return false
                // validity defaults to an empty string rather than null, so a default item and one
                // with validity set to null differ here.
                if (validity != other.validity) return false
                if (isBuyAgain != other.isBuyAgain) return false

                return true
            }

            override fun hashCode(): Int {
                // price is a non-null Long, so its hash comes straight from Long.hashCode, which
                // folds the high and low 32 bits together; e.g. a price of 1500 hashes to 1500.
                var result = price.hashCode()
                result = 31 * result + (color?.hashCode() ?: 0)
                result = 31 * result + (image?.hashCode() ?: 0)
                result = 31 * result + (cornerMark?.hashCode() ?: 0)
                result = 31 * result + (itemId?.hashCode() ?: 0)
                result = 31 * result + (itemName?.hashCode() ?: 0)
                result = 31 * result + (remark?.hashCode() ?: 0)
                result = 31 * result + (remarkColor?.hashCode() ?: 0)
                result = 31 * result + (remarkDarkColor?.hashCode() ?: 0)
                result = 31 * result + (description?.hashCode() ?: 0)
                result = 31 * result + (volume?.hashCode() ?: 0)
                result = 31 * result + (volumeUnit?.hashCode() ?: 0)
                result = 31 * result + (validityExtDesc?.hashCode() ?: 0)
                result = 31 * result + (validity?.hashCode() ?: 0)
                // Same fold as the category: each field as 31 * result + hash, null as 0, so the
                // hash agrees with equals over the same fifteen fields.
                result = 31 * result + (isBuyAgain?.hashCode() ?: 0)
                return result
            }


        }

}
