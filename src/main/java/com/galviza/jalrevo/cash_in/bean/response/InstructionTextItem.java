/*
 * Describes one styled text fragment (text, size, colour string) that can be applied to a TextView
 * and passed through a Parcel. show sets the text and applies colour and size only when they are
 * given, so the view keeps its own values otherwise.
 */
package com.galviza.jalrevo.cash_in.bean.response;

import android.graphics.Color;
import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;
import android.widget.TextView;

public class InstructionTextItem implements Parcelable {

    public String text; // Text
    public int textSize;  // 大小
    public String textColor; //  颜色

    public InstructionTextItem() {

    }

    /**
     * Does nothing on a null view. A null or empty textColor keeps the view's colour, and a
     * textSize of 0 or less keeps its size; a textSize of 14 sets 14 in TextView's default unit,
     * scaled pixels.
     */
    public void show(TextView textView) {
        if (textView == null) return;
        textView.setText(text);
        if (!TextUtils.isEmpty(textColor)) {
            // Color.parseColor throws IllegalArgumentException for a colour string it does not
            // recognise, and nothing here catches it.
            textView.setTextColor(Color.parseColor(textColor));
        }
        if (textSize > 0) {
            textView.setTextSize(textSize);
        }
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.text);
        dest.writeString(this.textColor);
        dest.writeInt(this.textSize);
    }

    public InstructionTextItem(Parcel in) {
        this.text = in.readString();
        this.textColor = in.readString();
        this.textSize = in.readInt();
    }

    public static final Creator<InstructionTextItem> CREATOR = new Creator<InstructionTextItem>() {
        @Override
        public InstructionTextItem createFromParcel(Parcel source) {
            return new InstructionTextItem(source);
        }

        @Override
        public InstructionTextItem[] newArray(int size) {
            return new InstructionTextItem[size];
        }
    };
}
