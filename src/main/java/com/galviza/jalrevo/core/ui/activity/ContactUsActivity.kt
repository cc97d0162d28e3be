package com.galviza.jalrevo.core.ui.activity

import com.galviza.jalrevo.account.ui.activity.ContactCustomerServiceActivity

/**
 * The contact-us screen is the account module's customer service page.
 */
typealias ContactUsActivity = ContactCustomerServiceActivity
