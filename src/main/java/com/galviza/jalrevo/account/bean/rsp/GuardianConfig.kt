package com.galviza.jalrevo.account.bean.rsp

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * What the add-guardian screens show: their title and text, the sample pictures of the
 * guardianship and birth certificate documents, and the notes listed under the form.
 */
@Parcelize
class GuardianConfig(
    @JvmField var addGuardianTitle: String? = null,
    @JvmField var addGuardianContent: String? = null,
    @JvmField var unGuardianShipPic: String? = null,
    @JvmField var birthCertificatePic: String? = null,
    @JvmField var notes: List<String>? = null
) : Parcelable
