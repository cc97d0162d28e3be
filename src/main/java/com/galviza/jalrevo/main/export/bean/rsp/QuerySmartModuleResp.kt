package com.galviza.jalrevo.main.export.bean.rsp

/**
 * One entry of the smart savings module of the savings home; no screen reads its fields yet.
 */
class QuerySmartModuleResp
