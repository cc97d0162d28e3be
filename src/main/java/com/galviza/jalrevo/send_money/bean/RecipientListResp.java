/*
 * Response extending CommonResult whose data is a list of RecipientBean rows. Each RecipientBean
 * carries a recipient's account, bank, channel, name, contact, label, amount and schedule fields,
 * and serves two roles. It is Parcelable, so it can be written into and rebuilt from an Android
 * Parcel. It is also a SectionEntity, so a sectioned list adapter can treat it as either a header
 * or a normal row through isHeader and getItemType. The Parcel round trip covers only part of the
 * fields, so a value that must survive it has to be added to both writeToParcel and the Parcel
 * constructor.
 */
package com.galviza.jalrevo.send_money.bean;

import android.os.Parcel;
import android.os.Parcelable;

import com.chad.library.adapter.base.entity.SectionEntity;
import com.galviza.jalrevo.core.bean.CommonResult;

import java.util.List;

public class RecipientListResp extends CommonResult {

    /**
     * Null until set; callers iterating the rows should check for null first.
     */
    private List<RecipientBean> data;

    public List<RecipientBean> getData() {
        return data;
    }

    public void setData(List<RecipientBean> data) {
        this.data = data;
    }

    /**
     * Most fields are private with a getter and setter. accountNo, ppAccountNo, keywordType and
     * favorite are public and also have accessors. orderTime, orderTimeDesc, tagType,
     * relationshipPic, relationshipDarkPic, payeeMemberId and isHeader are public with no
     * accessors, so code can change them directly.
     */
    public static class RecipientBean implements Parcelable, SectionEntity {
        private String recipientAccountId;
        private String recipientAccountNumber;
        private String recipientBankCode;
        private String recipientBankName;
        private String recipientChannel;
        private String recipientChannelName;
        private String recipientFirstName;
        private String recipientHeadImage;
        private String recipientId;
        private String recipientLastName;
        private String recipientNickname;
        private String recipientPhone;
        private int recipientType;
        private String label;
        /**
         * Kept as a long and parceled with writeLong and readLong, so the full 64-bit value
         * survives a round trip.
         */
        private long amount;
        public String accountNo;
        private String accountTierTips;
        private String mobileMoneyAccountTier;
        private long createTime;
        private String facebookName;
        public String ppAccountNo;
        private String recipientMemberId;
        private String jalreVoTag;
        private String agentMemberId;
        private String userEmail;
        private int scheduleValue;
        /**
         * Starts at 1, like the request beans. It is parceled, so a value set here comes back as
         * set; the starting value matters only for beans made with the no-argument constructor.
         */
        private int scheduleType = 1;
        public int keywordType;

        /**
         * Not written to the Parcel, so it comes back false after a round trip whatever it held
         * before.
         */
        private boolean auther;

        /**
         * relationshipPic, relationshipDarkPic, orderTimeDesc and payeeMemberId are not parceled
         * either, so they return as null after a round trip.
         */
        public long orderTime;
        public String orderTimeDesc;
        public int tagType;
        public String relationshipPic;
        public String relationshipDarkPic;
        public String payeeMemberId;

        /**
         * The public field and isFavorite/setFavorite read and write the same value. Because it is
         * not parceled, the Parcel constructor leaves it at this false initializer.
         */
        public boolean favorite=false;
        /**
         * Starts at -1, not 0, so getRelationship returns -1 until setRelationship is called. It
         * is the last value parceled, so whatever it holds, -1 included, survives a round trip.
         */
        private int relationship=-1;

        public String getAccountNo() {
            return accountNo;
        }

        public String getAccountTierTips() {
            return accountTierTips;
        }

        public String getAgentMemberId() {
            return agentMemberId;
        }

        public long getAmount() {
            return amount;
        }

        public long getCreateTime() {
            return createTime;
        }

        public String getFacebookName() {
            return facebookName;
        }

        public int getKeywordType() {
            return keywordType;
        }

        public String getLabel() {
            return label;
        }

        public String getMobileMoneyAccountTier() {
            return mobileMoneyAccountTier;
        }

        public String getJalreVoTag() {
            return jalreVoTag;
        }

        public String getPpAccountNo() {
            return ppAccountNo;
        }

        public String getRecipientAccountId() {
            return recipientAccountId;
        }

        public String getRecipientAccountNumber() {
            return recipientAccountNumber;
        }

        public String getRecipientBankCode() {
            return recipientBankCode;
        }

        public String getRecipientBankName() {
            return recipientBankName;
        }

        public String getRecipientChannel() {
            return recipientChannel;
        }

        public String getRecipientChannelName() {
            return recipientChannelName;
        }

        public String getRecipientFirstName() {
            return recipientFirstName;
        }

        public String getRecipientHeadImage() {
            return recipientHeadImage;
        }

        public String getRecipientId() {
            return recipientId;
        }

        public String getRecipientLastName() {
            return recipientLastName;
        }

        public String getRecipientMemberId() {
            return recipientMemberId;
        }

        public String getRecipientNickname() {
            return recipientNickname;
        }

        public String getRecipientPhone() {
            return recipientPhone;
        }

        public int getRecipientType() {
            return recipientType;
        }

        public int getRelationship() {
            return relationship;
        }

        public int getScheduleType() {
            return scheduleType;
        }

        public int getScheduleValue() {
            return scheduleValue;
        }

        public String getUserEmail() {
            return userEmail;
        }

        public boolean isAuther() {
            return auther;
        }

        public boolean isFavorite() {
            return favorite;
        }

        public void setAccountNo(String accountNo) {
            this.accountNo = accountNo;
        }

        public void setAccountTierTips(String accountTierTips) {
            this.accountTierTips = accountTierTips;
        }

        public void setAgentMemberId(String agentMemberId) {
            this.agentMemberId = agentMemberId;
        }

        public void setAmount(long amount) {
            this.amount = amount;
        }

        public void setAuther(boolean auther) {
            this.auther = auther;
        }

        public void setCreateTime(long createTime) {
            this.createTime = createTime;
        }

        public void setFacebookName(String facebookName) {
            this.facebookName = facebookName;
        }

        public void setFavorite(boolean favorite) {
            this.favorite = favorite;
        }

        public void setKeywordType(int keywordType) {
            this.keywordType = keywordType;
        }

        public void setLabel(String label) {
            this.label = label;
        }

        public void setMobileMoneyAccountTier(String mobileMoneyAccountTier) {
            this.mobileMoneyAccountTier = mobileMoneyAccountTier;
        }

        public void setJalreVoTag(String jalreVoTag) {
            this.jalreVoTag = jalreVoTag;
        }

        public void setPpAccountNo(String ppAccountNo) {
            this.ppAccountNo = ppAccountNo;
        }

        public void setRecipientAccountId(String recipientAccountId) {
            this.recipientAccountId = recipientAccountId;
        }

        public void setRecipientAccountNumber(String recipientAccountNumber) {
            this.recipientAccountNumber = recipientAccountNumber;
        }

        public void setRecipientBankCode(String recipientBankCode) {
            this.recipientBankCode = recipientBankCode;
        }

        public void setRecipientBankName(String recipientBankName) {
            this.recipientBankName = recipientBankName;
        }

        public void setRecipientChannel(String recipientChannel) {
            this.recipientChannel = recipientChannel;
        }

        public void setRecipientChannelName(String recipientChannelName) {
            this.recipientChannelName = recipientChannelName;
        }

        public void setRecipientFirstName(String recipientFirstName) {
            this.recipientFirstName = recipientFirstName;
        }

        public void setRecipientHeadImage(String recipientHeadImage) {
            this.recipientHeadImage = recipientHeadImage;
        }

        public void setRecipientId(String recipientId) {
            this.recipientId = recipientId;
        }

        public void setRecipientLastName(String recipientLastName) {
            this.recipientLastName = recipientLastName;
        }

        public void setRecipientMemberId(String recipientMemberId) {
            this.recipientMemberId = recipientMemberId;
        }

        public void setRecipientNickname(String recipientNickname) {
            this.recipientNickname = recipientNickname;
        }

        public void setRecipientPhone(String recipientPhone) {
            this.recipientPhone = recipientPhone;
        }

        public void setRecipientType(int recipientType) {
            this.recipientType = recipientType;
        }

        public void setRelationship(int relationship) {
            this.relationship = relationship;
        }

        public void setScheduleType(int scheduleType) {
            this.scheduleType = scheduleType;
        }

        public void setScheduleValue(int scheduleValue) {
            this.scheduleValue = scheduleValue;
        }

        public void setUserEmail(String userEmail) {
            this.userEmail = userEmail;
        }




        /**
         * Returns 0 because writeToParcel writes only strings, ints and longs and no file
         * descriptors.
         */
        @Override
        public int describeContents() {
            return 0;
        }

        /**
         * Writes 18 values in a fixed order: 12 strings, recipientType, label, amount, then
         * scheduleType, scheduleValue and relationship. The Parcel constructor must read the same
         * types in the same order, so a new field has to go at the same position in both. Fields
         * not written here come back at their defaults after a round trip. These include
         * accountNo, ppAccountNo, recipientMemberId, jalreVoTag, orderTime, tagType, favorite and
         * isHeader.
         */
        @Override
        public void writeToParcel(Parcel dest, int flags) {
            // Any of these strings may be null; writeString records null and readString returns
            // null, so missing names or IDs stay null after the round trip.
            dest.writeString(this.recipientAccountId);
            dest.writeString(this.recipientAccountNumber);
            dest.writeString(this.recipientBankCode);
            dest.writeString(this.recipientBankName);
            dest.writeString(this.recipientChannel);
            dest.writeString(this.recipientChannelName);
            dest.writeString(this.recipientFirstName);
            dest.writeString(this.recipientHeadImage);
            dest.writeString(this.recipientId);
            dest.writeString(this.recipientLastName);
            dest.writeString(this.recipientNickname);
            dest.writeString(this.recipientPhone);
            dest.writeInt(this.recipientType);
            dest.writeString(this.label);
            dest.writeLong(this.amount);
            dest.writeInt(this.scheduleType);
            dest.writeInt(this.scheduleValue);
            dest.writeInt(this.relationship);
        }

        /**
         * Not parceled; isHeader() and getItemType() both read it, so setting it directly or
         * through setHeader has the same effect.
         */
        public boolean isHeader=false;


        /**
         * Derives the row type from isHeader: a header gives -99 and every other bean -100. These
         * are the only two types an adapter receives from this class, so changing either value
         * changes how rows are told apart.
         */
        @Override
        public int getItemType() {
            return isHeader?-99:-100;
        }

        @Override
        public boolean isHeader() {
            return isHeader;
        }

        /**
         * Declared explicitly because the Parcel constructor below would otherwise remove Java's
         * implicit no-argument constructor. Beans built here keep every field initializer:
         * scheduleType 1, relationship -1, and favorite and isHeader false.
         */
        public RecipientBean() {
        }

        /**
         * Turns the bean into a section header: isHeader() becomes true and getItemType() returns
         * -99. The flag is not parceled, so a header sent through a Parcel comes back as a normal
         * row with type -100.
         */
        public void setHeader(boolean header) {
            isHeader = header;
        }

        /**
         * Field initializers run before this body, so fields not read here keep their declared
         * values: favorite and isHeader false, other strings null and other numbers 0.
         * scheduleType and relationship are then overwritten with the values from the parcel.
         */
        public RecipientBean(Parcel in) {
            this.recipientAccountId = in.readString();
            this.recipientAccountNumber = in.readString();
            this.recipientBankCode = in.readString();
            this.recipientBankName = in.readString();
            this.recipientChannel = in.readString();
            this.recipientChannelName = in.readString();
            this.recipientFirstName = in.readString();
            this.recipientHeadImage = in.readString();
            this.recipientId = in.readString();
            this.recipientLastName = in.readString();
            this.recipientNickname = in.readString();
            this.recipientPhone = in.readString();
            this.recipientType = in.readInt();
            this.label = in.readString();
            this.amount = in.readLong();
            this.scheduleType = in.readInt();
            this.scheduleValue = in.readInt();
            this.relationship = in.readInt();
        }

        /**
         * Android's Parcel unmarshalling locates this field by the name CREATOR, so it must stay
         * public, static, final and named exactly that.
         */
        public static final Creator<RecipientBean> CREATOR = new Creator<RecipientBean>() {
            @Override
            public RecipientBean createFromParcel(Parcel source) {
                // Delegates to the Parcel constructor, whose reads must follow the write order.
                // For a bean written with recipientType 2 and amount 500, readInt yields 2 and
                // readLong yields 500 only because the reads come in the same sequence as the
                // writes. Swapping two reads would give mismatched fields or a misread parcel.
                return new RecipientBean(source);
            }

            @Override
            public RecipientBean[] newArray(int size) {
                // Returns an array of the requested size whose slots are all null, as new arrays
                // of a reference type start out.
                return new RecipientBean[size];
            }
        };
    }


}
