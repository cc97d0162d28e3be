/*
 * Defines the Room row for the ad_detail table: one ad keyed by its ad_id string. Each row carries
 * its slot, display assets with separate dark-mode variants, colours, a validity window, show and
 * close counters and an enable flag. Equality and hashing rest only on adId, so collections treat
 * two objects with the same id as one ad whatever their other fields hold. getAlpha guards the
 * stored alpha against out-of-range values.
 */
package com.galviza.adsdk.data.local.entity;

import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.room.ColumnInfo;
import androidx.room.Entity;
import androidx.room.Index;
import androidx.room.PrimaryKey;

/**
 * 广告实体
 */
@Entity(tableName = "ad_detail", indices = {@Index(value = {"ad_id"}, unique = true)})
public class AdEntity {
    // The id is both the primary key and a unique index, and it starts as an empty string so the
    // non-null primary key always has a value.
    @PrimaryKey
    @NonNull
    @ColumnInfo(name = "ad_id")
    public String adId = "";

    @ColumnInfo(name = "ad_slot_id")
    public String adSlotId;
    @ColumnInfo(name = "application_id")
    public String applicationId;
    @ColumnInfo(name = "jump_params")
    public String jumpParams;
    @ColumnInfo(name = "image_url")
    public String imageUrl;
    @ColumnInfo(name = "image_url_dark")
    public String imageUrlDark;
    // Stored under the column secondary_image_url rather than a name matching the field, so
    // queries must use the column name; the same holds for the dark variant, max_close_count and
    // current_enable.
    @ColumnInfo(name = "secondary_image_url")
    public String h5ImageUrl;
    @ColumnInfo(name = "multiple_imageUrl")
    public String multipleImageUrl;
    @ColumnInfo(name = "secondary_image_url_dark")
    public String h5ImageUrlDark;
    @ColumnInfo(name = "text_icon_url")
    public String textIconUrl;
    @ColumnInfo(name = "text_icon_url_dark")
    public String textIconUrlDark;
    @ColumnInfo(name = "text_content")
    public String textContent;
    @ColumnInfo(name = "native_ad_title")
    public String nativeAdTitle;
    @ColumnInfo(name = "native_ad_content")
    public String nativeAdContent;
    @ColumnInfo(name = "native_ad_photo")
    public String nativeAdPhoto;
    @ColumnInfo(name = "image_dimention")
    public String imageDimention;
    @ColumnInfo(name = "text_font_color")
    public String textFontColor;
    @ColumnInfo(name = "text_font_color_dark")
    public String textFontColorDark;
    @ColumnInfo(name = "background_color")
    public String backgroundColor;
    @ColumnInfo(name = "background_color_dark")
    public String backgroundColorDark;
    // Defaults to 178 on a 0..255 scale; getAlpha replaces values outside 1..255 with 77.
    @ColumnInfo(name = "alpha")
    public int alpha = 178;
    @ColumnInfo(name = "jump_type")
    public String jumpType;     //跳转类型
    @ColumnInfo(name = "relative_url")
    public String relativeUrl;
    @ColumnInfo(name = "text_font_size")
    public String textFontSize;
    @ColumnInfo(name = "text_scroll_speed")
    public String textScrollSpeed;
    @ColumnInfo(name = "ad_type")
    public int adType;
    @ColumnInfo(name = "valid_start_time")
    public long validStartTime;
    @ColumnInfo(name = "valid_end_time")
    public long validEndTime;
    // Boxed Integer, unlike the int counters beside it, so this column can be null, while
    // showTimes and hasShowTimes default to 0.
    @ColumnInfo(name = "show_times_condition")
    public Integer showTimesCondition;
    @ColumnInfo(name = "show_times")
    public int showTimes;
    @ColumnInfo(name = "show_dates")
    public String showDates;
    @ColumnInfo(name = "has_show_times")
    public int hasShowTimes;
    @ColumnInfo(name = "display_order")
    public int displayOrder = 0;
    /**
     * 关闭操作的间隔时间
     */
    @ColumnInfo(name = "close_time")
    public long closeTime;
    /**
     * 可进行关闭多少次操作
     */
    @ColumnInfo(name = "max_close_count")
    public int closeControl;

    /**
     * 已经进行关闭操作的次数
     */
    @ColumnInfo(name = "close_count")
    public int closeCount;
    @ColumnInfo(name = "update_time")
    public long updateTime;
    @ColumnInfo(name = "create_time")
    public long createTime;
    @ColumnInfo(name = "current_enable")
    public int curEnable = 1;  //当前广告有效状态
    @ColumnInfo(name = "click_frequency")
    public Integer clickFrequency;
    @ColumnInfo(name = "click_date")
    public long clickDate;
    @ColumnInfo(name = "show_close_button")
    public int showCloseButton;
    @ColumnInfo(name = "country_code")
    public String countryCode;
    @ColumnInfo(name = "default_img_res")
    public int defaultImgRes;
    @ColumnInfo(name = "show_date")
    public long showDate;


    @Override
    public boolean equals(@Nullable Object obj) {
        // Only a non-empty adId on the other object can yield true, so an entity with an empty
        // adId equals no AdEntity.
        boolean res = false;
        if (obj instanceof AdEntity) {
            AdEntity entity = (AdEntity) obj;
            if (!TextUtils.isEmpty(entity.adId)) {
                res = entity.adId.equals(adId);
            }
        }
        return res;
    }

    @Override
    public int hashCode() {
        // Agrees with equals for non-empty ids: equal ids give equal hashes, and a null id hashes
        // to 0.
        return adId == null ? 0 : adId.hashCode();
    }

    public int getAlpha() {
        // Example: an alpha of 0 or 300 returns 77, while the default 178 is returned as is.
        if (alpha <= 0 || alpha > 255) {
            return 77;
        }
        return alpha;
    }
}
