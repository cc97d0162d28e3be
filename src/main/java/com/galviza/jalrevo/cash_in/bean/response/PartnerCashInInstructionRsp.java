package com.galviza.jalrevo.cash_in.bean.response;

import com.galviza.jalrevo.core.bean.CommonResult;

import java.util.List;

/**
 * How to add money at a partner agent: the instruction text and the logos of the agents.
 */
public class PartnerCashInInstructionRsp extends CommonResult {

    public Data data;

    public static class Data {
        public InstructionTextItem descri;
        public List<String> agentsListIcon;
    }
}
