package com.galviza.jalrevo.account.bean.req;

/**
 * The member's new email address, sent by the profile's edit-email dialog.
 */
public class ChangeEmailReq {

    public String email;
}
