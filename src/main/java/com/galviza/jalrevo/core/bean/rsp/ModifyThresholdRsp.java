package com.galviza.jalrevo.core.bean.rsp;

/**
 * Result of changing the one-step payment threshold; data carries the risk-control verdict.
 */
public class ModifyThresholdRsp extends CommonRiskControlResult {
}
