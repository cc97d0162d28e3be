package com.galviza.jalrevo.credit.ui.activity.okcard

/**
 * Component (element) names the apply pages report through [OcEventPageNameReporter]. Each name
 * is its function's name in lower snake case; a position argument is appended after an underscore.
 */
object ComponentConfig {
    @JvmStatic fun btnOcContactFirstLabelTag(): String = "btn_oc_contact_first_label_tag"
    @JvmStatic fun btnOcContactFirstLabel(position: Int): String = "btn_oc_contact_first_label_$position"
    @JvmStatic fun btnOcContactSecondLabel(position: Int): String = "btn_oc_contact_second_label_$position"
    @JvmStatic fun btnOcContactNoNeedHelp(): String = "btn_oc_contact_no_need_help"
    @JvmStatic fun btnOcContactNoNeedHelpYes(): String = "btn_oc_contact_no_need_help_yes"
    @JvmStatic fun btnOcContactNoNeedHelpCancel(): String = "btn_oc_contact_no_need_help_cancel"
    @JvmStatic fun btnOcContactHelpFillFirst(): String = "btn_oc_contact_help_fill_first"
    @JvmStatic fun btnOcContactHelpFillSecond1(): String = "btn_oc_contact_help_fill_second1"
    @JvmStatic fun btnOcContactHelpFillSecond1Skip(): String = "btn_oc_contact_help_fill_second1_skip"
    @JvmStatic fun btnOcContactHelpFillSecond1Cancel(): String = "btn_oc_contact_help_fill_second1_cancel"
    @JvmStatic fun btnOcContactHelpFillSecond2(): String = "btn_oc_contact_help_fill_second2"
    @JvmStatic fun btnOcContactFirstPick(): String = "btn_oc_contact_first_pick"
    @JvmStatic fun btnOcContactFirstListDim(): String = "btn_oc_contact_first_list_dim"
    @JvmStatic fun btnOcContactFirstDelete(): String = "btn_oc_contact_first_delete"
    @JvmStatic fun btnOcContactSecondPick(): String = "btn_oc_contact_second_pick"
    @JvmStatic fun btnOcContactSecondDelete(): String = "btn_oc_contact_second_delete"
    @JvmStatic fun btnOcContactSubmit(): String = "btn_oc_contact_submit"
    @JvmStatic fun btnOcContactSubmitConfirm(): String = "btn_oc_contact_submit_confirm"
    @JvmStatic fun btnOcVerifyFailedConfirm(): String = "btn_oc_verify_failed_confirm"
    @JvmStatic fun btnOcVerifyFailedCancel(): String = "btn_oc_verify_failed_cancel"
    @JvmStatic fun btnCreditResultConfirm(): String = "btn_credit_result_confirm"
    @JvmStatic fun btnCreditResultCancel(): String = "btn_credit_result_cancel"
}
