/*
 * Carries a scene, a benefit and campaign text, plus a list of pop-up configs. The static
 * getConfigByPosition returns the config whose positionCode equals the given code. It returns null
 * when the list is null or empty, when the code is null or empty, or when no item matches.
 */
package com.galviza.jalrevo.account.bean.rsp;

import android.text.TextUtils;

import com.galviza.jalrevo.account.bean.SignUpRetainDialogConfig;

import java.util.List;

public class UploadAppsFlyerRsp {

    /**
     * 给用户分配的场景标识
     */
    public String scene;
    public String benefit;
    public String campaignContent;
    /**
     * 所有转化弹窗是样式集合
     */
    public List<SignUpRetainDialogConfig> popupContents;

    /**
     * 根据位置码位取相关位置的配置
     */
    public static SignUpRetainDialogConfig getConfigByPosition(String positionCode, List<SignUpRetainDialogConfig> popupContents) {
        SignUpRetainDialogConfig content = null;
        if (popupContents != null && !popupContents.isEmpty() && !TextUtils.isEmpty(positionCode)) {
            for (SignUpRetainDialogConfig item : popupContents) {
                // The equals comparison is case-sensitive, and the break keeps the first match in
                // list order when codes repeat.
                if (item.positionCode.equals(positionCode)) {
                    content = item;
                    break;
                }
            }
        }

        return content;
    }
}
