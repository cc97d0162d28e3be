package com.galviza.jalrevo.core.bean;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

import com.galviza.jalrevo.core.bean.req.RiskControlOtcReq;

/**
 * What risk control asks for after a request: the risk type, the disposal and the flow it belongs to.
 */
public class RiskControlResult implements Parcelable {

    // 风控类型
    public String businessRiskType;
    // 处置类型
    public String disposal;
    // 请求日志id
    public String flowId;

    public RiskControlResult(String businessRiskType, String disposal, String flowId) {
        this.businessRiskType = businessRiskType;
        this.disposal = disposal;
        this.flowId = flowId;
    }

    protected RiskControlResult(Parcel in) {
        businessRiskType = in.readString();
        disposal = in.readString();
        flowId = in.readString();
    }

    /**
     * A disposal is only sent when the request has to be verified before it goes on.
     */
    public boolean isNeedAction() {
        return !TextUtils.isEmpty(disposal);
    }

    /**
     * The one verification the app offers for risk control is the one-time code.
     */
    public boolean isRequireOtcVerify() {
        return isNeedAction() && !TextUtils.isEmpty(flowId);
    }

    /**
     * The risk type carries the SMS scene number; a type that is not a number is a trade.
     */
    public int getSmsSceneByBusinessRiskType() {
        if (businessRiskType != null && TextUtils.isDigitsOnly(businessRiskType) && !businessRiskType.isEmpty()) {
            try {
                return Integer.parseInt(businessRiskType);
            } catch (NumberFormatException ignored) {
            }
        }
        return RiskControlOtcReq.SCENE_TRADE_SEND_SMS;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(businessRiskType);
        dest.writeString(disposal);
        dest.writeString(flowId);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<RiskControlResult> CREATOR = new Creator<RiskControlResult>() {
        @Override
        public RiskControlResult createFromParcel(Parcel in) {
            return new RiskControlResult(in);
        }

        @Override
        public RiskControlResult[] newArray(int size) {
            return new RiskControlResult[size];
        }
    };
}
