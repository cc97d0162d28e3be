/*
 * Carries a show count, a photo URL and an Android jump URL as public fields.
 */
package com.galviza.jalrevo.main.export.bean.rsp;

public class WelcomeNewUserConfigRsp {
    public int showCount;

    public String photoUrl;

    public String androidJumpUrl;
}
