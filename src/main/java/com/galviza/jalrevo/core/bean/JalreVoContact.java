package com.galviza.jalrevo.core.bean;

import java.io.Serializable;

/**
 * JalreVo 联系人
 */
public class JalreVoContact implements Serializable {

    private String contactsMemberId;
    private String fullName;
    // 备注名
    private String alias;
    private String phone;
    private String photoPath;
    // "1" 表示已收藏
    private String isFavourite;
    // 1 表示收藏分组
    private int favouriteType;
    private String requestSource;
    private String relationship;
    private String relationshipPic;
    private boolean isFriend;
    private boolean isJalreVoMember;
    private boolean selected;
    // 来自关系收藏列表
    public boolean isFromLinkFaves;

    public String getContactsMemberId() {
        return contactsMemberId;
    }

    public void setContactsMemberId(String contactsMemberId) {
        this.contactsMemberId = contactsMemberId;
    }

    public String getFullName() {
        return fullName;
    }

    public void setFullName(String fullName) {
        this.fullName = fullName;
    }

    public String getAlias() {
        return alias;
    }

    public void setAlias(String alias) {
        this.alias = alias;
    }

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public String getPhotoPath() {
        return photoPath;
    }

    public void setPhotoPath(String photoPath) {
        this.photoPath = photoPath;
    }

    public String getIsFavourite() {
        return isFavourite;
    }

    public void setIsFavourite(String isFavourite) {
        this.isFavourite = isFavourite;
    }

    public int getFavouriteType() {
        return favouriteType;
    }

    public void setFavouriteType(int favouriteType) {
        this.favouriteType = favouriteType;
    }

    public String getRequestSource() {
        return requestSource;
    }

    public void setRequestSource(String requestSource) {
        this.requestSource = requestSource;
    }

    public String getRelationship() {
        return relationship;
    }

    public void setRelationship(String relationship) {
        this.relationship = relationship;
    }

    public String getRelationshipPic() {
        return relationshipPic;
    }

    public void setRelationshipPic(String relationshipPic) {
        this.relationshipPic = relationshipPic;
    }

    public boolean isFriend() {
        return isFriend;
    }

    public void setFriend(boolean friend) {
        isFriend = friend;
    }

    public boolean isJalreVoMember() {
        return isJalreVoMember;
    }

    public void setJalreVoMember(boolean jalreVoMember) {
        isJalreVoMember = jalreVoMember;
    }

    public boolean isSelected() {
        return selected;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }
}
