package com.galviza.jalrevo.share;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * One share target of ShareChooseActivity (passed in its "share_list" extra): code picks the action
 * (2 SMS, 3 the fixed chat app), content is the text shared, and the icon and name are resource ids.
 */
public class ShareItem implements Parcelable {
    public int code;
    public String content;
    public int drawableResId;
    public int nameResId;

    public ShareItem() {
    }

    protected ShareItem(Parcel in) {
        code = in.readInt();
        content = in.readString();
        drawableResId = in.readInt();
        nameResId = in.readInt();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(code);
        dest.writeString(content);
        dest.writeInt(drawableResId);
        dest.writeInt(nameResId);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<ShareItem> CREATOR = new Creator<ShareItem>() {
        @Override
        public ShareItem createFromParcel(Parcel in) {
            return new ShareItem(in);
        }

        @Override
        public ShareItem[] newArray(int size) {
            return new ShareItem[size];
        }
    };
}
