/*
 * Maps the string resource ids of five ad placements (home banner, home pop-up, high-priority home
 * pop-up, splash and home top text) to fixed slot id strings.
 */
package com.galviza.jalrevo.util;

import app.resources12.StringResources;

/**
 * 首页广告广告位管理
 */
public class MainAdUtils {

    public static String getAdSlotId(int resId){
        if (resId == StringResources.main_ad_home_banner_slot_id){
            return "E1F2570CEEFD47C1A3B8ACDC0DDB9C79";
        }
        if (resId == StringResources.main_ad_home_pop_slot_id){
            return "EF9A4CD810554CF7AC23DF9F2B9CB25C";
        }
        if (resId == StringResources.main_ad_home_pop_high_priority_slot_id){
            return "E0FECDB0D325457EA22BA8C8DE462CA6";
        }
        if (resId == StringResources.main_ad_splash_slot_id){
            return "56392A3BDA5F4DB0863D9534F71A477A";
        }
        if (resId == StringResources.main_home_top_text_slot_id){
            return "2C32B855A8AD4E17B32E693381377651";
        }
        // Any other resource id gives an empty string rather than null, so callers never need a
        // null check.
        return "";
    }


}
