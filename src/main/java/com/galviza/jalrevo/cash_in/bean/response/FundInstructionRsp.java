/*
 * Holds an account number and a list of BankCashInInstructionBean cards.
 */
package com.galviza.jalrevo.cash_in.bean.response;

import java.util.List;

public class FundInstructionRsp {

    public String accounNum;
    public List<BankCashInInstructionBean> fundInstructionList;

}
