/*
 * Maps an integer kind to one delete or update statement on one of four tables and binds an
 * entity's fields into that statement's placeholders. Room's EntityDeletionOrUpdateAdapter asks
 * createQuery for the SQL and then calls bind for each entity before running the statement, so
 * both switches must pair each kind with the same table and placeholder order. Kinds 0, 1, 3 and 5
 * delete by key, and kinds 2 and 4 update a biller search record or a request contact. Any other
 * value, such as 6 or a negative number, falls to the ad_detail update. The kind is fixed at
 * construction, so one instance serves one statement for its whole life.
 */
package app.db.gen;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteStatement;

import SearchRecordHolder.BillerSearchRecord;
import com.galviza.adsdk.data.local.entity.AdEntity;
import com.galviza.analysis.data.local.entity.EventsEntity;
import com.galviza.jalrevo.core.db.entity.RequestContact;

/**
 * One class stands in for seven statements, chosen by kind, so callers build one instance per
 * statement they need.
 */
@SuppressWarnings({"unchecked","deprecation"})
public final class MultiEntityDeletionOrUpdateAdapter extends EntityDeletionOrUpdateAdapter {
    // Selects the entity type and delete/update statement this adapter handles
    public final int kind;
  // Takes the database the base class prepares statements on and the kind that picks the
  // statement; the index is not range checked, so an unknown value quietly becomes the ad_detail
  // update.
  public MultiEntityDeletionOrUpdateAdapter(RoomDatabase __db, int index) {
    super(__db);
    this.kind = index;
  }

  // Returns the SQL for this kind; the number and order of ? marks here are the contract bind must
  // fill, e.g. kind 2 has five marks, four for SET and one for WHERE.
  @Override
  public String createQuery() {
    switch (this.kind) {
      case 0:
        return "DELETE FROM `events` WHERE `id` = ?";
      case 1:
        return "DELETE FROM `biller_search_record` WHERE `recordId` = ?";
      case 2:
        // UPDATE OR ABORT makes SQLite stop this statement and back out its changes if the new
        // values break a constraint.
        return "UPDATE OR ABORT `biller_search_record` SET `recordId` = ?,`memberId` = ?,`searchText` = ?,`updateTime` = ? WHERE `recordId` = ?";
      case 3:
        // Two-column key: a row is removed only when both the contact member id and the own member
        // id match.
        return "DELETE FROM `request_contacts` WHERE `contact_member_id` = ? AND `own_member_id` = ?";
      case 4:
        return "UPDATE OR ABORT `request_contacts` SET `contact_member_id` = ?,`alias` = ?,`full_name` = ?,`is_favourite` = ?,`is_friend` = ?,`phone` = ?,`photo_path` = ?,`request_source` = ?,`create_time` = ?,`update_time` = ?,`expire_time` = ?,`own_member_id` = ? WHERE `contact_member_id` = ? AND `own_member_id` = ?";
      case 5:
        return "DELETE FROM `ad_detail` WHERE `ad_id` = ?";
      default:
        return "UPDATE OR ABORT `ad_detail` SET `ad_id` = ?,`application_id` = ?,`ad_slot_id` = ?,`image_url` = ?,`image_url_dark` = ?,`secondary_image_url` = ?,`secondary_image_url_dark` = ?,`jump_type` = ?,`relative_url` = ?,`image_dimention` = ?,`country_code` = ?,`valid_start_time` = ?,`valid_end_time` = ?,`show_times` = ?,`show_times_condition` = ?,`click_frequency` = ?,`max_close_count` = ?,`show_dates` = ?,`multiple_imageUrl` = ?,`text_content` = ?,`text_font_size` = ?,`text_font_color` = ?,`text_font_color_dark` = ?,`text_scroll_speed` = ?,`background_color` = ?,`background_color_dark` = ?,`ad_type` = ?,`native_ad_title` = ?,`native_ad_content` = ?,`native_ad_photo` = ?,`show_close_button` = ?,`has_show_times` = ?,`show_date` = ?,`click_date` = ?,`close_time` = ?,`close_count` = ?,`create_time` = ?,`update_time` = ?,`current_enable` = ?,`jump_params` = ?,`default_img_res` = ?,`text_icon_url` = ?,`text_icon_url_dark` = ?,`alpha` = ?,`display_order` = ? WHERE `ad_id` = ?";
    }
  }

  // Fills the placeholders of the statement createQuery returned for the same kind; value must be
  // that kind's entity class or the cast throws ClassCastException. Null strings and boxed numbers
  // are bound with bindNull, which stores SQL NULL.
  @Override
  public void bind(SupportSQLiteStatement stmt, Object value) {
    switch (this.kind) {
      // Delete by id only; the other event fields are not needed for the WHERE clause.
      case 0:
        stmt.bindLong(1, ((EventsEntity) value).id);
        return;
      case 1:
        stmt.bindLong(1, ((BillerSearchRecord) value).recordId);
        return;
      // The new values are bound first and the key again at position 5 for WHERE, e.g. recordId 7
      // gives SET recordId = 7 ... WHERE recordId = 7, so the key itself never changes.
      case 2:
        BillerSearchRecord entity = (BillerSearchRecord) value;
        stmt.bindLong(1, entity.recordId);
        if (entity.memberId == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, entity.memberId);
        }
        if (entity.searchText == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, entity.searchText);
        }
        stmt.bindLong(4, entity.updateTime);
        stmt.bindLong(5, entity.recordId);
        return;
      // A null id binds NULL, and a comparison with NULL is never true in SQL, so such a contact
      // deletes no row.
      case 3:
        RequestContact requestContact = (RequestContact) value;
        if (requestContact.getContactsMemberId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, requestContact.getContactsMemberId());
        }
        if (requestContact.getMemberId() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, requestContact.getMemberId());
        }
        return;
      case 4:
        RequestContact updatedContact = (RequestContact) value;
        if (updatedContact.getContactsMemberId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, updatedContact.getContactsMemberId());
        }
        if (updatedContact.getAlias() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, updatedContact.getAlias());
        }
        if (updatedContact.getFullName() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, updatedContact.getFullName());
        }
        if (updatedContact.getIsFavourite() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, updatedContact.getIsFavourite());
        }
        // The boolean is stored as 1 or 0 because SQLite has no boolean type.
        stmt.bindLong(5, updatedContact.isFriend() ? 1L : 0L);
        if (updatedContact.getPhone() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, updatedContact.getPhone());
        }
        if (updatedContact.getPhotoPath() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, updatedContact.getPhotoPath());
        }
        if (updatedContact.getRequestSource() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, updatedContact.getRequestSource());
        }
        stmt.bindLong(9, updatedContact.getCreateTime());
        stmt.bindLong(10, updatedContact.getUpdateTime());
        stmt.bindLong(11, updatedContact.getExpireTime());
        if (updatedContact.getMemberId() == null) {
          stmt.bindNull(12);
        } else {
          stmt.bindString(12, updatedContact.getMemberId());
        }
        // Positions 13 and 14 repeat the key for the WHERE clause using the same getters as
        // positions 1 and 12, so the row is found by its current key and the key is not moved.
        if (updatedContact.getContactsMemberId() == null) {
          stmt.bindNull(13);
        } else {
          stmt.bindString(13, updatedContact.getContactsMemberId());
        }
        if (updatedContact.getMemberId() == null) {
          stmt.bindNull(14);
        } else {
          stmt.bindString(14, updatedContact.getMemberId());
        }
        return;
      // Deletes by the string ad_id; as with contacts, a null adId binds NULL and matches no row.
      case 5:
        AdEntity adEntity = (AdEntity) value;
        if (adEntity.adId == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, adEntity.adId);
        }
        return;
      // Default branch: 45 SET values follow the column list in createQuery one to one, then ad_id
      // again at 46. Some fields differ in name from their columns, e.g. h5ImageUrl goes to
      // secondary_image_url at 6 and closeControl to max_close_count at 17, so reordering either
      // list shifts every later column.
      default:
        AdEntity updatedAd = (AdEntity) value;
        if (updatedAd.adId == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, updatedAd.adId);
        }
        if (updatedAd.applicationId == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, updatedAd.applicationId);
        }
        if (updatedAd.adSlotId == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, updatedAd.adSlotId);
        }
        if (updatedAd.imageUrl == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, updatedAd.imageUrl);
        }
        if (updatedAd.imageUrlDark == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, updatedAd.imageUrlDark);
        }
        if (updatedAd.h5ImageUrl == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, updatedAd.h5ImageUrl);
        }
        if (updatedAd.h5ImageUrlDark == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, updatedAd.h5ImageUrlDark);
        }
        if (updatedAd.jumpType == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, updatedAd.jumpType);
        }
        if (updatedAd.relativeUrl == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, updatedAd.relativeUrl);
        }
        if (updatedAd.imageDimention == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindString(10, updatedAd.imageDimention);
        }
        if (updatedAd.countryCode == null) {
          stmt.bindNull(11);
        } else {
          stmt.bindString(11, updatedAd.countryCode);
        }
        stmt.bindLong(12, updatedAd.validStartTime);
        stmt.bindLong(13, updatedAd.validEndTime);
        stmt.bindLong(14, updatedAd.showTimes);
        // These two fields are boxed and may be null; a value is unboxed with intValue and widened
        // to long.
        if (updatedAd.showTimesCondition == null) {
          stmt.bindNull(15);
        } else {
          stmt.bindLong(15, updatedAd.showTimesCondition.intValue());
        }
        if (updatedAd.clickFrequency == null) {
          stmt.bindNull(16);
        } else {
          stmt.bindLong(16, updatedAd.clickFrequency.intValue());
        }
        stmt.bindLong(17, updatedAd.closeControl);
        if (updatedAd.showDates == null) {
          stmt.bindNull(18);
        } else {
          stmt.bindString(18, updatedAd.showDates);
        }
        if (updatedAd.multipleImageUrl == null) {
          stmt.bindNull(19);
        } else {
          stmt.bindString(19, updatedAd.multipleImageUrl);
        }
        if (updatedAd.textContent == null) {
          stmt.bindNull(20);
        } else {
          stmt.bindString(20, updatedAd.textContent);
        }
        if (updatedAd.textFontSize == null) {
          stmt.bindNull(21);
        } else {
          stmt.bindString(21, updatedAd.textFontSize);
        }
        if (updatedAd.textFontColor == null) {
          stmt.bindNull(22);
        } else {
          stmt.bindString(22, updatedAd.textFontColor);
        }
        if (updatedAd.textFontColorDark == null) {
          stmt.bindNull(23);
        } else {
          stmt.bindString(23, updatedAd.textFontColorDark);
        }
        if (updatedAd.textScrollSpeed == null) {
          stmt.bindNull(24);
        } else {
          stmt.bindString(24, updatedAd.textScrollSpeed);
        }
        if (updatedAd.backgroundColor == null) {
          stmt.bindNull(25);
        } else {
          stmt.bindString(25, updatedAd.backgroundColor);
        }
        if (updatedAd.backgroundColorDark == null) {
          stmt.bindNull(26);
        } else {
          stmt.bindString(26, updatedAd.backgroundColorDark);
        }
        stmt.bindLong(27, updatedAd.adType);
        if (updatedAd.nativeAdTitle == null) {
          stmt.bindNull(28);
        } else {
          stmt.bindString(28, updatedAd.nativeAdTitle);
        }
        if (updatedAd.nativeAdContent == null) {
          stmt.bindNull(29);
        } else {
          stmt.bindString(29, updatedAd.nativeAdContent);
        }
        if (updatedAd.nativeAdPhoto == null) {
          stmt.bindNull(30);
        } else {
          stmt.bindString(30, updatedAd.nativeAdPhoto);
        }
        stmt.bindLong(31, updatedAd.showCloseButton);
        stmt.bindLong(32, updatedAd.hasShowTimes);
        stmt.bindLong(33, updatedAd.showDate);
        stmt.bindLong(34, updatedAd.clickDate);
        stmt.bindLong(35, updatedAd.closeTime);
        stmt.bindLong(36, updatedAd.closeCount);
        stmt.bindLong(37, updatedAd.createTime);
        stmt.bindLong(38, updatedAd.updateTime);
        stmt.bindLong(39, updatedAd.curEnable);
        if (updatedAd.jumpParams == null) {
          stmt.bindNull(40);
        } else {
          stmt.bindString(40, updatedAd.jumpParams);
        }
        stmt.bindLong(41, updatedAd.defaultImgRes);
        if (updatedAd.textIconUrl == null) {
          stmt.bindNull(42);
        } else {
          stmt.bindString(42, updatedAd.textIconUrl);
        }
        if (updatedAd.textIconUrlDark == null) {
          stmt.bindNull(43);
        } else {
          stmt.bindString(43, updatedAd.textIconUrlDark);
        }
        stmt.bindLong(44, updatedAd.alpha);
        stmt.bindLong(45, updatedAd.displayOrder);
        // WHERE `ad_id` = ?
        String whereAdId = updatedAd.adId;
        // Same value as position 1, so this update never moves a row to a new ad_id.
        if (whereAdId == null) {
          stmt.bindNull(46);
        } else {
          stmt.bindString(46, whereAdId);
        }
        return;
    }
  }
}
