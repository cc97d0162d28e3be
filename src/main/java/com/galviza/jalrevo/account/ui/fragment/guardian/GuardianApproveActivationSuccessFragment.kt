/*
 * Shows the result screen after a guardian activation is approved, filled from a submit response
 * passed as JSON under the "extra_data" argument and from the host activity's guardian info. All
 * view setup runs inside getLayoutId, which reads the binding that createViewBinding stores. Every
 * binding access is null-safe, so if no binding has been stored yet the setup silently does
 * nothing. Response fields override layout text only where they are non-empty, except the account
 * label, which is always assigned.
 */
package com.galviza.jalrevo.account.ui.fragment.guardian

import account.guardian.ui.GuardianApproveActivationSuccessClickListener
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.ViewStub
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.viewbinding.ViewBinding
import app.account.res.StringIds
import app.util.HandlerWrapper
import app.view.invisible
import com.galviza.jalrevo.account.bean.rsp.SubmitGuardianRsp
import com.galviza.jalrevo.account.databinding.AcFragmentGuardianApproveActivationSuccessBinding
import com.galviza.jalrevo.account.ui.adapter.GuardianAuthKeyValueAdapter

// Class declaration for GuardianApproveActivationSuccessFragment
class GuardianApproveActivationSuccessFragment : BaseAddGuardianFragment() {

    /**
     * Parsed from the arguments in getLayoutId; when it is null, the title, subtitle and account
     * number keep their defaults or fallbacks.
     */
    private var submitResult: SubmitGuardianRsp? = null
    @JvmField var binding: AcFragmentGuardianApproveActivationSuccessBinding? = null

    private val keyValueAdapter = GuardianAuthKeyValueAdapter()

    companion object {
        const val placeholderCode = 0
    }

    override fun getExtraHeight(): Int {
        return placeholderCode
    }

    override fun getLayoutId(): Int {
        super.getLayoutId()
        setupTitleBar(binding?.titleBar)
        binding?.titleBar?.invisible()
        getGuardianApproveActivity()?.refreshStatusBar()

        submitResult = HandlerWrapper
            .fromJson2(arguments?.getString("extra_data"),
                SubmitGuardianRsp::class.java)


        binding?.recyclerKeyValue?.layoutManager = LinearLayoutManager(requireContext())
        binding?.recyclerKeyValue?.adapter = keyValueAdapter
        //from local
        val guardianInfo = getGuardianApproveActivity()?.guardianInfo

        // First fallback for the account number: the argument if non-empty, else a placeholder
        // string; a non-empty middleContent replaces it a few lines below.
        binding?.tvAccountNo?.text = arguments?.getString("arg_teen_account_no")?.takeIf { it.isNotEmpty() } ?: getString(StringIds.ac_minor_info_placeholder)

        // Prefer the submit result's items, fall back to the activity's guardian info
        val list = submitResult?.contentList?.takeIf { it.isNotEmpty() } ?: guardianInfo?.contentList
        // Null and empty lists are handled alike: the adapter is cleared and the section hidden.
        // For example, an empty submit list with two activity items shows two rows.
        if (list.isNullOrEmpty()) {
            keyValueAdapter.setList(listOf())
            binding?.layoutKeyValueList?.visibility = View.GONE
        } else {
            keyValueAdapter.setList(list)
            binding?.layoutKeyValueList?.visibility = View.VISIBLE
        }
        // Assigned without a check, so a null middleTitle leaves the label empty rather than
        // keeping the layout's text.
        binding?.tvAccountLabel?.text = submitResult?.middleTitle
        submitResult?.middleContent?.takeIf { it.isNotEmpty() }?.let { binding?.tvAccountNo?.text = it }

        // Title and subtitle are replaced only when the response has non-empty values; otherwise
        // the layout's text stays.
        if (!TextUtils.isEmpty(submitResult?.title)){
            binding?.tvTitle?.text = submitResult?.title
        }
        if (!TextUtils.isEmpty(submitResult?.statusDescribe)){
            binding?.tvSubtitle?.text = submitResult?.statusDescribe
        }


        // Each tappable view gets its own listener holding this fragment and a distinct index from
        // 0 to 3; the listener decides the action per index.
        binding?.ivCopy?.setOnClickListener(GuardianApproveActivationSuccessClickListener(this,0))
        binding?.btnStartJalreVo?.setOnClickListener(GuardianApproveActivationSuccessClickListener(this,1))
        binding?.rowMinorManagement?.setOnClickListener(GuardianApproveActivationSuccessClickListener(this,2))
        binding?.rowTransferToMinor?.setOnClickListener(GuardianApproveActivationSuccessClickListener(this,3))
        return placeholderCode
    }

    override fun getBottomViewStub(): ViewStub? {
        return binding?.bottomViewStub
    }

    override fun createViewBinding(inflater: LayoutInflater, container: ViewGroup?): ViewBinding {
        // Inflated with attachToRoot false and kept in binding so getLayoutId and
        // getBottomViewStub can reach the views.
        return AcFragmentGuardianApproveActivationSuccessBinding.inflate(inflater, container, false).also { binding = it }
    }
}
