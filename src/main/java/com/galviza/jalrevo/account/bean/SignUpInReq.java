package com.galviza.jalrevo.account.bean;

/**
 * What the sign-up steps gather about the person: names, birthday and gender, address, the face
 * token and the token of the identity check, and the encrypted PIN.
 */
public class SignUpInReq {
    public String firstName;
    public String middleName;
    public String lastName;
    public String birthday;
    public String gender;
    public String stateCode;
    public String stateName;
    public String areaCode;
    public String areaName;
    public String lgaCode;
    public String lgaName;
    public String street;
    public String faceToken;
    public String verifyToken;
    /** The PIN chosen at sign-up, encrypted. */
    public String pin;
    /** Set when the request carries the supplementary name, birthday and gender data. */
    public boolean supplement;
}
