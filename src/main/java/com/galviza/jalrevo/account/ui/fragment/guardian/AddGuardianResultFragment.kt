/*
 * Shows the outcome of a guardian submission, built from a SubmitGuardianRsp that the previous
 * step passed as JSON under the "extra_data" argument (see navigateToResult). getLayoutId first
 * runs the base setup and title bar, then parses the argument. It adds an instruction title and
 * numbered step lines to the instruction layout and sets a two-color status message. The confirm
 * button and bottom ad are set up even when no data was passed.
 */
package com.galviza.jalrevo.account.ui.fragment.guardian

import ads.DrawableUtils
import android.view.LayoutInflater
import android.view.ViewGroup
import android.view.ViewStub
import android.widget.TextView
import androidx.viewbinding.ViewBinding
import app.theme.ColorRes2
import app.util.HandlerWrapper
import viewext.setMarginsWithDefaults
import app.view.styledText
import app.view.visible
import com.galviza.jalrevo.account.bean.rsp.SubmitGuardianRsp
import com.galviza.jalrevo.account.databinding.AcFragmentAddGuardianResultBinding
import com.galviza.jalrevo.custom_view.utils.colorInt
import com.galviza.jalrevo.custom_view.utils.dp
import com.galviza.jalrevo.valrebex.ui.activity.DispatchClickListener
import com.blankj.utilcode.util.SpanUtils

class AddGuardianResultFragment : BaseAddGuardianFragment() {

    var binding: AcFragmentAddGuardianResultBinding? = null

    /**
     * Calling super first posts the base's delayed setup before the views are filled.
     */
    override fun getLayoutId(): Int {
        super.getLayoutId()
        setupTitleBar(binding?.titleBar)
        HandlerWrapper.getInstance()
        // A missing argument or a parse that returns null skips the whole data block, so the
        // instruction layout stays hidden and the message stays empty.
        val data =
            HandlerWrapper.fromJson2(
                arguments?.getString(
                    "extra_data"
                ), SubmitGuardianRsp::class.java
            )
        data?.let { rsp ->
            binding?.let { binding ->
                val instructionLayout = binding.viewInstruction
                val contentTitle = TextView(context)
                // The title is styled at size 14 with the sans-serif-medium family, in the primary
                // text color.
                contentTitle.text = rsp.contentTitle?.styledText(
                    contentTitle.context,
                    colorInt(
                        ColorRes2.ppColorTextPrimary,
                        contentTitle.context
                    ),
                    null,
                    14,
                    "sans-serif-medium"
                )
                instructionLayout.addView(contentTitle)

                // Each entry becomes its own TextView with a 1-based prefix, e.g. ["Open app",
                // "Confirm"] gives "Step1: Open app" then "Step2: Confirm".
                rsp.contentDetail?.let {
                    var stepIndex = 1
                    it.forEach { value ->
                        val detail = TextView(context)
                        // SpanUtils applies each setForegroundColor to the text appended just
                        // before it, so the prefix gets the primary text color and the value the
                        // normal text color.
                        detail.text = SpanUtils().append("Step$stepIndex: ")
                            .setForegroundColor(
                                colorInt(
                                    ColorRes2.ppColorTextPrimary,
                                    detail.context
                                )
                            )
                            .append(value)
                            .setForegroundColor(
                                colorInt(
                                    ColorRes2.ppColorTextNormal,
                                    detail.context
                                )
                            )
                            .create()
                        detail.textSize = 14f
                        instructionLayout.addView(detail)
                        // The margin is set after addView, once the view is in the layout.
                        detail.setMarginsWithDefaults(12f.dp)
                        stepIndex++
                    }
                }
                instructionLayout.visible()
            }

            // The plain description comes first, followed by the highlighted part in the primary
            // color.
            binding?.tvMessage?.text =
                SpanUtils().append(rsp.statusDescribe)
                    .append(rsp.highlightStatusDescribe)
                    .setForegroundColor(
                        colorInt(
                            ColorRes2.ppColorPrimary,
                            context
                        )
                    )
                    .create()
        }
        binding?.btnConfirm?.setOnClickListener(DispatchClickListener(this, 18))
        DrawableUtils.load(binding?.bottomAd)
        return 0
    }

    /**
     * No data is loaded here because everything shown comes from the fragment arguments.
     */
    override fun initData() {
    }

    override fun getBottomViewStub(): ViewStub? {
        return binding?.bottomViewStub
    }

    override fun getExtraHeight(): Int {
        return 0
    }

    /**
     * The binding is stored for getLayoutId and getBottomViewStub to use.
     */
    override fun createViewBinding(inflater: LayoutInflater, container: ViewGroup?): ViewBinding {
        binding =
            AcFragmentAddGuardianResultBinding.inflate(inflater, container, false)
        return binding!!
    }
}
