package com.galviza.jalrevo.main.export.bean.req;

/**
 * The body of the invitee list query; its one caller passes it on as it gets it.
 */
public class InviteeListReq {
}
