package com.galviza.jalrevo.core.bean

/**
 * The body of the unlink-bank-card request; its one caller passes it on as it gets it.
 */
class UnlinkBankCardReq
