package com.galviza.jalrevo.credit.ui.fragment

/**
 * The user agreement box of the double guide: the open button can be used only while the
 * agreement is ticked.
 */
fun OcGuideDoubleOpenFragment.onAgreementCheckedStateChanged(isChecked: Boolean) {
    viewBinding?.openFlexiTv?.isEnabled = isChecked
}
