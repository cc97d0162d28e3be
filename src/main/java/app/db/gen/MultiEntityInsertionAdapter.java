/*
 * Maps an integer kind to one insert statement on one of four tables and binds an entity's fields
 * into its placeholders. Room's EntityInsertionAdapter asks createQuery for the SQL and calls bind
 * for each entity before running the insert, so both switches must pair each kind with the same
 * table and column order. Kinds 0 and 1 insert events and biller search records with OR ABORT and
 * turn a zero id into NULL. Kind 2 and any other value insert request contacts or ads with OR
 * REPLACE. The kind is fixed at construction.
 */
package app.db.gen;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteStatement;

import SearchRecordHolder.BillerSearchRecord;
import com.galviza.adsdk.data.local.entity.AdEntity;
import com.galviza.analysis.data.local.entity.EventsEntity;
import com.galviza.jalrevo.core.db.entity.RequestContact;

/**
 * Four insert statements in one class, picked by kind; any kind other than 0, 1 or 2 is treated as
 * the ad_detail insert.
 */
@SuppressWarnings({"unchecked","deprecation"})
public final class MultiEntityInsertionAdapter extends EntityInsertionAdapter {
    // Selects the entity type and insert statement this adapter handles
    public final int kind;
  // Takes the database the base class prepares statements on and the kind; an out-of-range index
  // is not rejected and selects the ad insert.
  public MultiEntityInsertionAdapter(RoomDatabase __db, int index) {
    super(__db);
    this.kind = index;
  }

  // Returns the insert SQL for this kind; the column list order is the position order bind uses.
  @Override
  public String createQuery() {
    switch (this.kind) {
      case 0:
        // nullif(?, 0) yields NULL when the bound id is 0 and the id otherwise, e.g. id 0 gives
        // NULL and id 42 gives 42, so an entity whose id was never set does not insert an explicit
        // 0.
        return "INSERT OR ABORT INTO `events` (`id`,`data`,`create_time`,`type`) VALUES (nullif(?, 0),?,?,?)";
      case 1:
        return "INSERT OR ABORT INTO `biller_search_record` (`recordId`,`memberId`,`searchText`,`updateTime`) VALUES (nullif(?, 0),?,?,?)";
      case 2:
        // OR REPLACE: on a key or unique conflict SQLite deletes the existing row and inserts this
        // one, so inserting a contact again overwrites it instead of failing; the ad insert below
        // behaves the same way.
        return "INSERT OR REPLACE INTO `request_contacts` (`contact_member_id`,`alias`,`full_name`,`is_favourite`,`is_friend`,`phone`,`photo_path`,`request_source`,`create_time`,`update_time`,`expire_time`,`own_member_id`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?)";
      default:
        return "INSERT OR REPLACE INTO `ad_detail` (`ad_id`,`application_id`,`ad_slot_id`,`image_url`,`image_url_dark`,`secondary_image_url`,`secondary_image_url_dark`,`jump_type`,`relative_url`,`image_dimention`,`country_code`,`valid_start_time`,`valid_end_time`,`show_times`,`show_times_condition`,`click_frequency`,`max_close_count`,`show_dates`,`multiple_imageUrl`,`text_content`,`text_font_size`,`text_font_color`,`text_font_color_dark`,`text_scroll_speed`,`background_color`,`background_color_dark`,`ad_type`,`native_ad_title`,`native_ad_content`,`native_ad_photo`,`show_close_button`,`has_show_times`,`show_date`,`click_date`,`close_time`,`close_count`,`create_time`,`update_time`,`current_enable`,`jump_params`,`default_img_res`,`text_icon_url`,`text_icon_url_dark`,`alpha`,`display_order`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
    }
  }

  // Binds fields in createQuery's column order for the same kind; value must be that kind's entity
  // class or the cast throws. Null strings and boxed numbers go through bindNull so the column
  // gets SQL NULL.
  @Override
  public void bind(SupportSQLiteStatement stmt, Object value) {
    switch (this.kind) {
      case 0:
        EventsEntity eventsEntity = (EventsEntity) value;
        // Bound as it is; the nullif in the SQL, not this code, turns a 0 id into NULL.
        stmt.bindLong(1, eventsEntity.id);
        if (eventsEntity.data == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, eventsEntity.data);
        }
        stmt.bindLong(3, eventsEntity.create_time);
        stmt.bindLong(4, eventsEntity.type);
        return;
      case 1:
        BillerSearchRecord entity = (BillerSearchRecord) value;
        // As with events, a zero recordId reaches nullif in the SQL and is stored as NULL.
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
        return;
      // Twelve values and no WHERE part; contact_member_id comes first and own_member_id last,
      // matching the column list.
      case 2:
        RequestContact requestContact = (RequestContact) value;
        if (requestContact.getContactsMemberId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, requestContact.getContactsMemberId());
        }
        if (requestContact.getAlias() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, requestContact.getAlias());
        }
        if (requestContact.getFullName() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, requestContact.getFullName());
        }
        if (requestContact.getIsFavourite() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, requestContact.getIsFavourite());
        }
        // Stored as 1 or 0 because SQLite has no boolean type.
        stmt.bindLong(5, requestContact.isFriend() ? 1L : 0L);
        if (requestContact.getPhone() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, requestContact.getPhone());
        }
        if (requestContact.getPhotoPath() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, requestContact.getPhotoPath());
        }
        if (requestContact.getRequestSource() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, requestContact.getRequestSource());
        }
        stmt.bindLong(9, requestContact.getCreateTime());
        stmt.bindLong(10, requestContact.getUpdateTime());
        stmt.bindLong(11, requestContact.getExpireTime());
        if (requestContact.getMemberId() == null) {
          stmt.bindNull(12);
        } else {
          stmt.bindString(12, requestContact.getMemberId());
        }
        return;
      // Any other kind: 45 values in the column order of the ad_detail insert, e.g. h5ImageUrl at
      // 6 fills secondary_image_url and curEnable at 39 fills current_enable; adding or dropping a
      // field means changing the SQL and every later position.
      default:
        AdEntity adEntity = (AdEntity) value;
        if (adEntity.adId == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, adEntity.adId);
        }
        if (adEntity.applicationId == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, adEntity.applicationId);
        }
        if (adEntity.adSlotId == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, adEntity.adSlotId);
        }
        if (adEntity.imageUrl == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, adEntity.imageUrl);
        }
        if (adEntity.imageUrlDark == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, adEntity.imageUrlDark);
        }
        if (adEntity.h5ImageUrl == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, adEntity.h5ImageUrl);
        }
        if (adEntity.h5ImageUrlDark == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, adEntity.h5ImageUrlDark);
        }
        if (adEntity.jumpType == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, adEntity.jumpType);
        }
        if (adEntity.relativeUrl == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, adEntity.relativeUrl);
        }
        if (adEntity.imageDimention == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindString(10, adEntity.imageDimention);
        }
        if (adEntity.countryCode == null) {
          stmt.bindNull(11);
        } else {
          stmt.bindString(11, adEntity.countryCode);
        }
        stmt.bindLong(12, adEntity.validStartTime);
        stmt.bindLong(13, adEntity.validEndTime);
        stmt.bindLong(14, adEntity.showTimes);
        // Boxed fields: null stores NULL, otherwise the value is unboxed with intValue and widened
        // to long.
        if (adEntity.showTimesCondition == null) {
          stmt.bindNull(15);
        } else {
          stmt.bindLong(15, adEntity.showTimesCondition.intValue());
        }
        if (adEntity.clickFrequency == null) {
          stmt.bindNull(16);
        } else {
          stmt.bindLong(16, adEntity.clickFrequency.intValue());
        }
        stmt.bindLong(17, adEntity.closeControl);
        if (adEntity.showDates == null) {
          stmt.bindNull(18);
        } else {
          stmt.bindString(18, adEntity.showDates);
        }
        if (adEntity.multipleImageUrl == null) {
          stmt.bindNull(19);
        } else {
          stmt.bindString(19, adEntity.multipleImageUrl);
        }
        if (adEntity.textContent == null) {
          stmt.bindNull(20);
        } else {
          stmt.bindString(20, adEntity.textContent);
        }
        if (adEntity.textFontSize == null) {
          stmt.bindNull(21);
        } else {
          stmt.bindString(21, adEntity.textFontSize);
        }
        if (adEntity.textFontColor == null) {
          stmt.bindNull(22);
        } else {
          stmt.bindString(22, adEntity.textFontColor);
        }
        if (adEntity.textFontColorDark == null) {
          stmt.bindNull(23);
        } else {
          stmt.bindString(23, adEntity.textFontColorDark);
        }
        if (adEntity.textScrollSpeed == null) {
          stmt.bindNull(24);
        } else {
          stmt.bindString(24, adEntity.textScrollSpeed);
        }
        if (adEntity.backgroundColor == null) {
          stmt.bindNull(25);
        } else {
          stmt.bindString(25, adEntity.backgroundColor);
        }
        if (adEntity.backgroundColorDark == null) {
          stmt.bindNull(26);
        } else {
          stmt.bindString(26, adEntity.backgroundColorDark);
        }
        stmt.bindLong(27, adEntity.adType);
        if (adEntity.nativeAdTitle == null) {
          stmt.bindNull(28);
        } else {
          stmt.bindString(28, adEntity.nativeAdTitle);
        }
        if (adEntity.nativeAdContent == null) {
          stmt.bindNull(29);
        } else {
          stmt.bindString(29, adEntity.nativeAdContent);
        }
        if (adEntity.nativeAdPhoto == null) {
          stmt.bindNull(30);
        } else {
          stmt.bindString(30, adEntity.nativeAdPhoto);
        }
        stmt.bindLong(31, adEntity.showCloseButton);
        stmt.bindLong(32, adEntity.hasShowTimes);
        stmt.bindLong(33, adEntity.showDate);
        stmt.bindLong(34, adEntity.clickDate);
        stmt.bindLong(35, adEntity.closeTime);
        stmt.bindLong(36, adEntity.closeCount);
        stmt.bindLong(37, adEntity.createTime);
        stmt.bindLong(38, adEntity.updateTime);
        stmt.bindLong(39, adEntity.curEnable);
        if (adEntity.jumpParams == null) {
          stmt.bindNull(40);
        } else {
          stmt.bindString(40, adEntity.jumpParams);
        }
        stmt.bindLong(41, adEntity.defaultImgRes);
        if (adEntity.textIconUrl == null) {
          stmt.bindNull(42);
        } else {
          stmt.bindString(42, adEntity.textIconUrl);
        }
        if (adEntity.textIconUrlDark == null) {
          stmt.bindNull(43);
        } else {
          stmt.bindString(43, adEntity.textIconUrlDark);
        }
        // alpha and displayOrder close the list at 44 and 45, matching the last two columns;
        // unlike the update, the key is not bound again because an insert has no WHERE.
        stmt.bindLong(44, adEntity.alpha);
        stmt.bindLong(45, adEntity.displayOrder);
        return;
    }
  }
}
