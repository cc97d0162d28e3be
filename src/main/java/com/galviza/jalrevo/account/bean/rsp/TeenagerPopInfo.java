/*
 * Carries a birthday, two int codes, pop-up title and message texts, two name strings and nin in
 * public fields.
 */
package com.galviza.jalrevo.account.bean.rsp;

public class TeenagerPopInfo {

    public String birthday;
    public int ageGrade;
    public int verifyType;
    public String popMsg;
    public String popHighlightMsg;
    public String popTitle;
    public String lastNameHide;
    public String firstNameHide;
    public String nin;
}
