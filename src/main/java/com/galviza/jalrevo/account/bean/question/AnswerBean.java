package com.galviza.jalrevo.account.bean.question;

/**
 * One answer to a security question: the question's code and the member's answer text.
 */
public class AnswerBean {
    public String code;
    public String answer;
}
