package com.galviza.jalrevo.main.export.bean.rsp

/**
 * The task center section of the home rewards answer; no screen reads its fields yet.
 */
class HomeTaskCenterRsp
