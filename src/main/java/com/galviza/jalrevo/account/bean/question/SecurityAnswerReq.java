package com.galviza.jalrevo.account.bean.question;

import java.util.List;

/**
 * The member's answers to security questions, set or checked; pageFrom names the page the check
 * comes from (null when set from the settings).
 */
public class SecurityAnswerReq {
    public List<AnswerBean> answers;
    public String pageFrom;

    public SecurityAnswerReq(List<AnswerBean> answers, String pageFrom) {
        this.answers = answers;
        this.pageFrom = pageFrom;
    }
}
