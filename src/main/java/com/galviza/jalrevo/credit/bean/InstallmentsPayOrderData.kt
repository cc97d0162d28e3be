package com.galviza.jalrevo.credit.bean

/**
 * The pay result handed to the instalment pay result screen as JSON. The screen reads the order
 * itself from the server, so the fields it carries are not read here.
 */
class InstallmentsPayOrderData
