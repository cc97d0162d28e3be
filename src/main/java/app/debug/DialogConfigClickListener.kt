/*
 * Handles one editor button per instance: the mode fixed at construction picks what a click does
 * with the DialogConfigEditorActivity's fields and JSON box. The modes range from hiding the box,
 * parsing JSON into fields, building JSON from fields and clearing everything to copying to the
 * clipboard and rendering a dialog preview. Conversion goes through editor.fillFields and
 * editor.fieldsToJson, and a null result from fieldsToJson makes the click do nothing further.
 */
package app.debug

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.view.View
import android.widget.Toast
import androidx.core.content.ContextCompat
import util.CommonUtils
import icons.jalrevo.IconResources
import app.theme.ColorRes2
import app.util4.AppUtils2
import com.didiglobal.booster.instrument.ShadowToast
import com.galviza.jalrevo.ui.activity.test.DialogConfigEditorActivity
import org.json.JSONObject

/**
 * 配置编辑器按钮点击分发：
 * - 0: 隐藏 JSON 区
 * - 1: 从 JSON 解析回填字段
 * - 2: 字段→JSON
 * - 3: 清空所有字段
 * - 4: 字段→JSON 并复制到剪切板
 * - 其他: 字段→JSON 并渲染弹窗预览
 */
internal class DialogConfigClickListener(
    private val editor: DialogConfigEditorActivity,
    private val mode: Int,
) : View.OnClickListener {
    override fun onClick(v: View) {
        when (mode) {
            0 -> editor.jsonSection.visibility = View.GONE

            1 -> {
                // A null text becomes an empty string and takes the blank branch.
                val json = editor.jsonField.text?.toString() ?: ""
                if (json.isBlank()) {
                    ShadowToast.show(Toast.makeText(editor, "JSON 为空，无法解析", Toast.LENGTH_SHORT))
                } else if (editor.fillFields(json)) {
                    editor.jsonSection.visibility = View.VISIBLE
                    ShadowToast.show(Toast.makeText(editor, "已解析到字段", Toast.LENGTH_SHORT))
                }
            }

            2 -> {
                // Modes 2 and 4 pass true, while the preview passes false.
                val json = editor.fieldsToJson(true)
                if (json != null) {
                    editor.jsonField.setText(json)
                    editor.jsonSection.visibility = View.VISIBLE
                    ShadowToast.show(Toast.makeText(editor, "已从字段生成 JSON", Toast.LENGTH_SHORT))
                }
            }

            3 -> {
                editor.titleField.setText("")
                editor.messageField.setText("")
                editor.topHeaderBgField.setText("")
                editor.topHeaderIconField.setText("")
                editor.topIconField.setText("")
                editor.secondHeaderField.setText("")
                editor.mainButtonTextField.setText("")
                editor.mainButtonAndroidLinkField.setText("")
                editor.mainButtonIosLinkField.setText("")
                editor.secondaryButtonTextField.setText("")
                editor.secondaryButtonAndroidLinkField.setText("")
                editor.secondaryButtonIosLinkField.setText("")
                editor.contentBgField.setText("")
                // Gravity resets to the first entry and cancellable goes back to checked, so a
                // cleared form is not all empty.
                editor.messageGravityField.setSelection(0)
                editor.contentsField.setText("")
                editor.verticalButtonsCheckBox.isChecked = false
                editor.showAtBottomCheckBox.isChecked = false
                editor.cancellableCheckBox.isChecked = true
                editor.jsonField.setText("")
                editor.jsonSection.visibility = View.GONE
            }

            4 -> {
                val json = editor.fieldsToJson(true)
                if (json != null) {
                    // Whitespace-only output and an empty object both count as empty, so nothing
                    // is copied for a blank form.
                    if (json.trim().isEmpty() || json.trim() == "{}") {
                        ShadowToast.show(Toast.makeText(editor, "当前配置为空，无法复制", Toast.LENGTH_SHORT))
                    } else {
                        editor.jsonField.setText(json)
                        editor.jsonSection.visibility = View.VISIBLE
                        val manager = editor.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
                        // The clip label is the file name, or dialog_config when that name is
                        // blank.
                        val fileName = editor.fileName
                        manager.setPrimaryClip(
                            ClipData.newPlainText(if (fileName.isBlank()) "dialog_config" else fileName, json)
                        )
                        ShadowToast.show(Toast.makeText(editor, "已复制到剪切板", Toast.LENGTH_SHORT))
                    }
                }
            }

            else -> {
                val json = editor.fieldsToJson(false)
                if (json != null) {
                    if (json.trim() == "{}") {
                        ShadowToast.show(Toast.makeText(editor, "当前配置为空，无法渲染", Toast.LENGTH_SHORT))
                    } else {
                        // Pretty-prints with a two-space indent, e.g. {"a":1} becomes three lines
                        // with "a": 1 indented by two spaces.
                        val etJson = editor.jsonField
                        // 格式化失败时保留原始 JSON
                        etJson.setText(runCatching { JSONObject(json).toString(2) }.getOrDefault(json))
                        editor.jsonSection.visibility = View.VISIBLE
                        val fileName = editor.fileName
                        // Any exception from building, adjusting or showing the dialog is captured
                        // instead of thrown and is reported in a long toast with its message.
                        val error = runCatching {
                            // Two ConfigInputHandler instances with codes 0 and 1 are passed as
                            // the dialog's string callbacks.
                            val dialog = CommonUtils.buildDialogFromJson(
                                editor,
                                "dialog_style_1",
                                json,
                                ConfigInputHandler(editor, 0) as (String?) -> Unit,
                                ConfigInputHandler(editor, 1) as (String?) -> Unit
                            )
                            // Only this one file name gets a size-48 bank card icon tinted with
                            // the primary text colour; a null dialog skips this step and is not
                            // shown.
                            if (fileName == "pp_alert_dialog_two_buttons_vertical.json" && dialog != null) {
                                dialog.icon = AppUtils2.createIconDrawable(
                                    editor,
                                    IconResources.pay_Bankcard,
                                    null,
                                    ContextCompat.getColor(editor, ColorRes2.ppColorTextPrimary),
                                    48.0f
                                )
                            }
                            dialog?.show()
                        }.exceptionOrNull()
                        if (error != null) {
                            ShadowToast.show(
                                Toast.makeText(editor, "解析/渲染失败：${error.message}", Toast.LENGTH_LONG)
                            )
                        }
                    }
                }
            }
        }
    }
}
