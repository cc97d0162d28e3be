/*
 * A response with one boolean memberUser, which defaults to false when not set.
 */
package com.galviza.jalrevo.contacts.bean.resp;

public class CheckUserByNumberRsp {

    //是否是会员用户
    public boolean memberUser;
}
