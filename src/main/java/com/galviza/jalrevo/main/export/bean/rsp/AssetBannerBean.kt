/*
 * Banner record with paired light and dark icon and text fields, whose equality is written by hand
 * so instances holding the same content compare equal.
 */
package com.galviza.jalrevo.main.export.bean.rsp

import java.util.Objects

class AssetBannerBean {
    /** 图标url */
    @JvmField var businessIcon: String? = null
    /** 图标url(深色模式) */
    @JvmField var businessIconDark: String = ""
    /** 活动类型 */
    @JvmField var businessSign: String? = null
    /** 活动标题内容 */
    @JvmField var content: String = ""
    /** 活动标题内容(深色模式) */
    @JvmField var contentDark: String? = null
    /** 跳转区域文案内容 */
    @JvmField var jumpContent: String? = null
    /** 跳转区域文案内容(深色模式) */
    @JvmField var jumpContentDark: String? = null
    
    /** 跳转区域文案图标url */
    @JvmField var jumpIcon: String? = null
    /** 跳转区域文案图标url(深色模式) */
    @JvmField var jumpIconDark: String? = null
    /** 跳转链接 */
    @JvmField var androidJumpUrl: String? = null
    /** 业务id */
    @JvmField var businessId: String? = null
    /** 会员id */
    @JvmField var memberId: String? = null
    @JvmField var needClickReport: Int? = null

    /**
     * Equality rests on businessId, both business icons, content, contentDark, jumpContent,
     * jumpContentDark and jumpIconDark; the other fields, such as androidJumpUrl, memberId and
     * needClickReport, are not compared.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) {
            return true
        }
        // Requires an exact class match, so an instance of a subclass never equals an
        // AssetBannerBean.
        if (
            other == null ||
            AssetBannerBean::class.java != other.javaClass
        ) {
            return false
        }
        val bean = other as AssetBannerBean
        return ((
                businessId == bean.businessId &&
                businessIcon == bean.businessIcon &&
                businessIconDark == bean.businessIconDark &&
                content == bean.content &&
                contentDark == bean.contentDark) && jumpContent == bean.jumpContent) &&
                jumpContentDark == bean.jumpContentDark &&
                jumpIconDark == bean.jumpIconDark
    }

    /**
     * Hashes five fields that equals also compares, so any two equal banners get the same hash.
     */
    override fun hashCode(): Int {
        return Objects.hash(
            businessId,
            content,
            contentDark,
            jumpContent,
            jumpContentDark
        )
    }
}
