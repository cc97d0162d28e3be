package com.galviza.jalrevo.account.bean.question;

/**
 * One security question: its id, its code (sent back with the answer) and its text.
 */
public class QuestionBean {
    public int id;
    public String code;
    public String question;
}
