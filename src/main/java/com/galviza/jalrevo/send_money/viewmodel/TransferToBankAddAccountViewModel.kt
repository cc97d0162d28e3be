package com.galviza.jalrevo.send_money.viewmodel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.galviza.jalrevo.core.bean.BankInfo
import com.galviza.jalrevo.send_money.bean.resp.MatchBankRecipientsResp
import com.galviza.jalrevo.send_money.bean.resp.MatchJalreVoRecipientsResp
import com.galviza.jalrevo.send_money.bean.resp.TransferMatchMemberRsp

/**
 * This is a plain ViewModel, so it needs no Application. Every field is nullable and stays null
 * until a caller sets it.
 */
class TransferToBankAddAccountViewModel : ViewModel() {

    val matchLiveData: MutableLiveData<Any> = MutableLiveData<Any>()
    val saveLiveData: MutableLiveData<Any> = MutableLiveData<Any>()
    val errorLiveData: MutableLiveData<Any> = MutableLiveData<Any>()

    /** The add-account page's tap on its query warning row (1), for the page's observers. */
    val clickAction: MutableLiveData<Int> = MutableLiveData<Int>()

    var bankList: List<BankInfo?>? = null
    var bankInfo: BankInfo? = null
    var bankName: String? = null
    var accountNumber: String? = null
    var memberList: List<MatchBankRecipientsResp>? = null
    var selectedMember: TransferMatchMemberRsp.DataBean? = null
    /** The JalreVo recipients offered as suggestions for the account field. */
    var matchedMembers: List<MatchJalreVoRecipientsResp>? = null

    /** The last payee verification (its recipientTradeStatus decides the confirm dialog's warning). */
    var verifyResult: TransferMatchMemberRsp.DataBean? = null

    /** The matched account's holder name, cleared with the other match details before a new match. */
    var accountName: String? = null
    var matchedMember: TransferMatchMemberRsp.DataBean? = null
    // The last account lookup and its message; a new lookup clears both first.
    var lastAccountResult: TransferMatchMemberRsp? = null
    var lastAccountMessage: String? = null

}
