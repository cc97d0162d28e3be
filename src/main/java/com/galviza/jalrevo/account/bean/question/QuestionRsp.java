package com.galviza.jalrevo.account.bean.question;

import com.galviza.jalrevo.core.bean.CommonResult;

import java.util.List;

/**
 * The member's security questions; null or empty when none are set.
 */
public class QuestionRsp extends CommonResult {
    public List<QuestionBean> question;
}
