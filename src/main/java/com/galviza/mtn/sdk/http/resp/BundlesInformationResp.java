/*
 * Balance response listing entries, each with a type, name, balance, unit and a list of wallets.
 * Each wallet has a name, an expiry date and an amount made of value, unit and type. The toString
 * methods nest, so the wallet texts that getWallets joins already span two lines each.
 */
package com.galviza.mtn.sdk.http.resp;

import java.util.List;

/**
 * 余额查询
 */
public class BundlesInformationResp extends CommonResult {

    public List<DataBean> data;

    public static final class DataBean {
        public String bundlesType;// 余额类型
        public String bundlesName;
        public String bundlesBalance;
        public String unit;

        public List<WalletBean> wallets;

        /**
         * Joins each wallet's toString with newlines and leaves no trailing newline. Two wallets
         * give w1, a newline, then w2, and one wallet gives just w1. A null or empty list gives an
         * empty string.
         */
        public String getWallets() {
            if (wallets != null) {
                StringBuilder stringBuilder = new StringBuilder();
                for (WalletBean wallet : wallets) {
                    stringBuilder.append(wallet.toString());
                    stringBuilder.append('\n');
                }
                // drop the trailing newline, if any
                if (stringBuilder.length() > 0) {
                    stringBuilder.delete(stringBuilder.length() - 1, stringBuilder.length());
                }
                return stringBuilder.toString();
            }
            return "";
        }

    }


    public static final class WalletBean {
        public String name;                 //wallet type name
        public String expiryDate;           //wallet expire date
        public AmountBean amount;           //Amount.(type  amount  unit)

        @Override
        public String toString() {
            // Expects amount to be non-null. The result is two lines: first the AmountBean text,
            // then the name and expiry date.
            return amount.toString() + "\n"
                    + String.format("name:%1$s expire:%2$s", name, expiryDate);
        }
    }

    public static final class AmountBean {
        public String value;                //The actual amount
        public String unit;
        public String type;

        @Override
        public String toString() {
            return String.format("T:%1$s U:%2$s V:%3$s", type, unit, value);
        }
    }

}
