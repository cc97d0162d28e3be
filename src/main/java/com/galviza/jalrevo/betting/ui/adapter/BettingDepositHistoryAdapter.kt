/*
 * Betting deposit history list that reuses BillerHistoryAdapter without adding behaviour.
 */
package com.galviza.jalrevo.betting.ui.adapter

import com.galviza.jalrevo.teller.ui.adapter.BillerHistoryAdapter

class BettingDepositHistoryAdapter : BillerHistoryAdapter()
