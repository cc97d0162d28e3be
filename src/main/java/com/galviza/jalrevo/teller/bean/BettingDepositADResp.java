package com.galviza.jalrevo.teller.bean;

import com.galviza.jalrevo.core.bean.CommonResult;

import java.util.List;

/**
 * The marketing banners shown on the betting deposit page.
 */
public class BettingDepositADResp extends CommonResult {

    private BettingDepositADData data;

    public BettingDepositADData getData() {
        return data;
    }

    public static class BettingDepositADData {
        private List<BillerBanner> billerBannerList;

        public List<BillerBanner> getBillerBannerList() {
            return billerBannerList;
        }

        public static class BillerBanner {
            private String adPic;
            private String darkAdPic;
            /** The link the banner opens, as the betting biller banner's adUrl. */
            private String adUrl;

            public String getAdPic() {
                return adPic;
            }

            /** The picture for dark mode; may be empty. */
            public String getDarkAdPic() {
                return darkAdPic;
            }

            public String getAdUrl() {
                return adUrl;
            }
        }
    }
}
