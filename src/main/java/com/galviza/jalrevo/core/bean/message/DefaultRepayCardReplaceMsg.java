package com.galviza.jalrevo.core.bean.message;

/**
 * 信用卡默认还款账户replace时发出的eventbus类
 */
public class DefaultRepayCardReplaceMsg {
}
