/*
 * Room entity for one row of request_contacts, keyed by the pair of contact member id and owning
 * member id. It carries names, phone, photo path, two flags, a source string and three timestamps,
 * all exposed through plain getters and setters with no logic of their own.
 */
package com.galviza.jalrevo.core.db.entity;

import androidx.annotation.NonNull;
import androidx.room.ColumnInfo;
import androidx.room.Entity;

/**
 * The composite key makes each contact and owner pair unique. The REPLACE insert overwrites an
 * earlier row for the same pair, and deleteContactByMemberId removes at most one row.
 */
@Entity(tableName = "request_contacts",primaryKeys = {"contact_member_id"
        ,"own_member_id"})
public class RequestContact {

    // Both key columns are @NonNull because Room requires primary key columns to be non-null; the
    // setters carry the same annotation.
    @NonNull
    @ColumnInfo(name = "contact_member_id")
    private String  contactsMemberId;
    @NonNull
    @ColumnInfo(name = "own_member_id")
    private String  memberId;
    // create_time drives the DAO's sort order and its lastTime filter.
    @ColumnInfo(name = "create_time")
    private long createTime;
    @ColumnInfo(name = "update_time")
    private long updateTime;
    @ColumnInfo(name = "expire_time")
    private long expireTime;
    @ColumnInfo(name = "full_name")
    private String fullName;
    @ColumnInfo(name = "alias")
    private String alias;
    @ColumnInfo(name = "phone")
    private String phone;
    @ColumnInfo(name = "photo_path")
    private String photoPath;
    // Stored as a text column, not a boolean, unlike is_friend below.
    @ColumnInfo(name = "is_favourite")
    private String isFavourite;
    @ColumnInfo(name = "request_source")
    private String requestSource;
    // Room stores this boolean as an integer column holding 0 or 1.
    @ColumnInfo(name = "is_friend")
    private boolean isFriend;

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public String getFullName() {
        return fullName;
    }

    public void setFullName(String fullName) {
        this.fullName = fullName;
    }

    public String getPhotoPath() {
        return photoPath;
    }

    public void setPhotoPath(String photoPath) {
        this.photoPath = photoPath;
    }

    public long getExpireTime() {
        return expireTime;
    }

    public void setExpireTime(long expireTime) {
        this.expireTime = expireTime;
    }

    public String getIsFavourite() {
        return isFavourite;
    }

    public void setIsFavourite(String isFavourite) {
        this.isFavourite = isFavourite;
    }

    public void setAlias(String alias) {
        this.alias = alias;
    }

    public String getAlias() {
        return alias;
    }


    public boolean isFriend() {
        return isFriend;
    }

    public void setFriend(boolean friend) {
        isFriend = friend;
    }

    public String getRequestSource() {
        return requestSource;
    }

    public void setRequestSource(String requestSource) {
        this.requestSource = requestSource;
    }

    @NonNull
    public String getMemberId() {
        return memberId;
    }

    public void setMemberId(@NonNull String memberId) {
        this.memberId = memberId;
    }

    public long getUpdateTime() {
        return updateTime;
    }

    public void setUpdateTime(long updateTime) {
        this.updateTime = updateTime;
    }

    public long getCreateTime() {
        return createTime;
    }

    public void setCreateTime(long createTime) {
        this.createTime = createTime;
    }

    @NonNull
    public String getContactsMemberId() {
        return contactsMemberId;
    }

    public void setContactsMemberId(@NonNull String contactsMemberId) {
        this.contactsMemberId = contactsMemberId;
    }
}
