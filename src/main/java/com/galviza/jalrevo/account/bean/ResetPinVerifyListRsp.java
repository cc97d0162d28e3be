package com.galviza.jalrevo.account.bean;

import java.util.List;

/**
 * The identity checks a PIN reset may go through ("NO" first when none is needed), and the
 * token of this reset.
 */
public class ResetPinVerifyListRsp {
    public String token;
    public List<String> verification;
}
