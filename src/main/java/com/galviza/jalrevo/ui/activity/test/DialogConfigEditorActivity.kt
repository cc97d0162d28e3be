/*
 * Debug editor that converts a dialog configuration between a JSON text and a form of text fields,
 * a gravity spinner and three checkboxes. onCreate binds the views, reads the entry_key and
 * extra_json extras, and when JSON is given runs fillFields and then rewrites the JSON box from
 * fieldsToJson, so the box shows the normalized form. fillFields first passes the text through
 * unwrapContent to strip a content wrapper, while fieldsToJson builds a fresh object from the
 * widgets. Button clicks go through DialogConfigClickListener objects created with this activity
 * and an index from 0 to 5.
 */
package com.galviza.jalrevo.ui.activity.test

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.widget.ArrayAdapter
import android.widget.Button
import android.widget.CheckBox
import android.widget.EditText
import android.widget.LinearLayout
import android.widget.Spinner
import android.widget.TextView
import android.widget.Toast
import androidx.appcompat.app.AppCompatActivity
import com.galviza.jalrevo.main.R
import app.debug.DialogConfigClickListener
import org.json.JSONArray
import org.json.JSONObject
import java.net.URLDecoder
import java.util.Locale

/**
 * Dialog 配置的调试编辑页面，支持 JSON 与字段之间互相转换。
 */
class DialogConfigEditorActivity : AppCompatActivity() {

    /**
     * Views are assigned in onCreate, and reading any of these lateinit fields before
     * setContentView and findViewById have run throws.
     */
    lateinit var titleField: EditText
    lateinit var messageField: EditText
    lateinit var topHeaderBgField: EditText
    lateinit var topHeaderIconField: EditText
    lateinit var topIconField: EditText
    lateinit var secondHeaderField: EditText
    lateinit var mainButtonTextField: EditText
    lateinit var mainButtonAndroidLinkField: EditText
    lateinit var mainButtonIosLinkField: EditText
    lateinit var secondaryButtonTextField: EditText
    lateinit var secondaryButtonAndroidLinkField: EditText
    lateinit var secondaryButtonIosLinkField: EditText
    lateinit var contentBgField: EditText
    lateinit var messageGravityField: Spinner
    lateinit var contentsField: EditText
    lateinit var verticalButtonsCheckBox: CheckBox
    lateinit var showAtBottomCheckBox: CheckBox
    lateinit var cancellableCheckBox: CheckBox
    lateinit var jsonSection: LinearLayout
    lateinit var jsonField: EditText
    lateinit var jsonToFieldsButton: Button
    lateinit var fieldsToJsonButton: Button
    lateinit var hideJsonButton: Button
    lateinit var clearButton: Button
    lateinit var copyButton: Button
    lateinit var previewButton: Button
    /**
     * Indexed by spinner position to match the labels set in onCreate. Position 0 maps to an empty
     * string, which fieldsToJson omits and which fillFields selects for a missing or unknown
     * gravity.
     */
    val gravityOptions = listOf("", "left", "center", "right")

    companion object {
        // Starts the editor with no extras, so the title is blank, the JSON box is empty and
        // cancellable starts checked.
        fun start(context: Context) {
            context.startActivity(Intent(context, DialogConfigEditorActivity::class.java))
        }

        // Returns null when the key is missing or holds JSON null. Any other value is coerced by
        // optString, so a number 12 comes back as "12".
        fun optStringOrNull(key: String, json: JSONObject): String? =
            if (json.has(key) && !json.isNull(key)) json.optString(key) else null

        // The primary key wins whenever it is present, even if its value is not boolean-like. For
        // {"cancellable":"yes","cancelable":false} with fallback true, optBoolean cannot read
        // "yes", so the result is true and the alternate key is never consulted.
        fun optBooleanWithFallback(json: JSONObject, key: String, altKey: String, fallback: Boolean): Boolean =
            when {
                json.has(key) -> json.optBoolean(key, fallback)
                json.has(altKey) -> json.optBoolean(altKey, fallback)
                else -> fallback
            }

        // Writes the trimmed value only when something remains, so null or whitespace-only fields
        // produce no key rather than an empty string.
        fun putTrimmed(json: JSONObject, key: String, value: String?) {
            val trimmed = value?.trim().orEmpty()
            if (trimmed.isNotEmpty()) {
                json.put(key, trimmed)
            }
        }

        // Returns the inner config when json is an object whose content string holds one;
        // otherwise it returns the input or the trimmed content. Attempts run in order: the
        // content as is, then the content with \" replaced by ". When the content is itself
        // quoted, it is decoded as a JSON string literal, and that decoded text is tried again
        // with the same replacement. For example, content {\"a\":1} with literal backslashes fails
        // the first parse and succeeds after the replace.
        fun unwrapContent(json: String): String {
            // dialog 参数可能被包成 `{"content":"{...}"}`，这里尝试解包出真实配置。
            val content = try {
                // A parse failure returns json at once. A missing content key yields an empty
                // string, and the blank check below then returns json too, so a plain config
                // passes through untouched.
                JSONObject(json).optString("content")
            } catch (e: Exception) {
                return json
            }
            if (content.isBlank()) return json
            val normalizedContent = content.trim()
            if (normalizedContent.isBlank()) return json
            if (runCatching { JSONObject(normalizedContent) }.isSuccess) return normalizedContent
            val fallbackContent = normalizedContent.replace("\\\"", "\"")
            if (runCatching { JSONObject(fallbackContent) }.isSuccess) return fallbackContent
            // At this point the content is neither valid JSON nor repaired by the replace. Unless
            // it is wrapped in double quotes it is returned as is, and fillFields will then fail
            // to parse it and show its error toast.
            if (!normalizedContent.startsWith("\"") || !normalizedContent.endsWith("\"")) {
                return normalizedContent
            }
            return runCatching {
                // Wrapping the text in brackets lets JSONArray decode the quoted text as a JSON
                // string, undoing one level of escaping. The result is kept only if it parses as
                // an object.
                JSONArray("[$normalizedContent]").optString(0).orEmpty().trim()
            }.getOrNull()
                ?.takeIf { it.isNotBlank() && runCatching { JSONObject(it) }.isSuccess }
                ?: runCatching {
                    val decoded = JSONArray("[$normalizedContent]").optString(0).orEmpty().trim()
                    decoded.replace("\\\"", "\"")
                }.getOrNull()
                    ?.takeIf { it.isNotBlank() && runCatching { JSONObject(it) }.isSuccess }
                ?: normalizedContent
        }
    }

    /**
     * Lazy so the intent is read only on first use, which happens in onCreate after the activity
     * is attached.
     */
    private val title by lazy { intent.getStringExtra("entry_key").orEmpty() }

    /** The config file being edited (the entry_key extra), empty when none was passed. */
    val fileName: String
        get() = title

    lateinit var titleView: TextView

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.main_activity_dialog_config_editor)
        titleView = findViewById(R.id.tvTitle)
        titleField = findViewById(R.id.etTitleField)
        messageField = findViewById(R.id.etMessageField)
        topHeaderBgField = findViewById(R.id.etTopHeaderBgField)
        topHeaderIconField = findViewById(R.id.etTopHeaderIconField)
        topIconField = findViewById(R.id.etTopIconField)
        secondHeaderField = findViewById(R.id.etSecondHeaderField)
        mainButtonTextField = findViewById(R.id.etMainButtonTextField)
        mainButtonAndroidLinkField = findViewById(R.id.etMainButtonAndroidLinkField)
        mainButtonIosLinkField = findViewById(R.id.etMainButtonIosLinkField)
        secondaryButtonTextField = findViewById(R.id.etSecondaryButtonTextField)
        secondaryButtonAndroidLinkField = findViewById(R.id.etSecondaryButtonAndroidLinkField)
        secondaryButtonIosLinkField = findViewById(R.id.etSecondaryButtonIosLinkField)
        contentBgField = findViewById(R.id.etContentBgField)
        messageGravityField = findViewById(R.id.spMessageGravityField)
        contentsField = findViewById(R.id.etContentsField)
        verticalButtonsCheckBox = findViewById(R.id.cbVerticalButtons)
        showAtBottomCheckBox = findViewById(R.id.cbShowAtBottom)
        cancellableCheckBox = findViewById(R.id.cbCancellable)
        jsonSection = findViewById(R.id.layoutJsonSection)
        jsonField = findViewById(R.id.etJson)
        jsonToFieldsButton = findViewById(R.id.btnJsonToFields)
        fieldsToJsonButton = findViewById(R.id.btnFieldsToJson)
        hideJsonButton = findViewById(R.id.btnHideJson)
        clearButton = findViewById(R.id.btnClear)
        copyButton = findViewById(R.id.btnCopy)
        previewButton = findViewById(R.id.btnPreview)
        // Labels mirror gravityOptions by position, and only the first label differs, standing for
        // the empty option.
        messageGravityField.adapter = ArrayAdapter(
            this,
            android.R.layout.simple_spinner_item,
            listOf("未设置", "left", "center", "right")
        ).apply {
            setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item)
        }
        messageGravityField.setSelection(0)
        titleView.text = if (title.isBlank()) "编辑 Dialog 配置" else "编辑：$title"
        // The raw extra is shown first so that, if fillFields fails, the user can still see and
        // edit the original text.
        var slot = intent.getStringExtra("extra_json").orEmpty()
        jsonField.setText(slot)
        if (!slot.isNullOrBlank()) {
            // On a successful parse the box is replaced by pretty-printed JSON rebuilt from the
            // fields. This drops unknown keys and any content wrapper, and writes the three
            // booleans under their camelCase names.
            if (fillFields(slot)) {
                fieldsToJson(true)?.let(jsonField::setText)
            }
        } else {
            // With no JSON, cancellable starts checked, which matches the true fallback that
            // fillFields uses when the key is absent.
            cancellableCheckBox.isChecked = true
        }
        // Each button gets its own listener built with this activity and a distinct index; the
        // handling for each index lives in DialogConfigClickListener.
        hideJsonButton.setOnClickListener(DialogConfigClickListener(this, 0))
        jsonToFieldsButton.setOnClickListener(DialogConfigClickListener(this, 1))
        fieldsToJsonButton.setOnClickListener(DialogConfigClickListener(this, 2))
        clearButton.setOnClickListener(DialogConfigClickListener(this, 3))
        copyButton.setOnClickListener(DialogConfigClickListener(this, 4))
        previewButton.setOnClickListener(DialogConfigClickListener(this, 5))
    }

    /**
     * Returns true when every field was filled. Any exception, most often a parse failure of the
     * unwrapped text, shows a long toast and returns false. Because the JSONObject is built before
     * any setText, a parse failure leaves the current field values untouched.
     */
    fun fillFields(json: String): Boolean {
        return runCatching {
            val normalizedJson = unwrapContent(json)
            val data = JSONObject(normalizedJson)
            titleField.setText(optStringOrNull("title", data).orEmpty())
            messageField.setText(optStringOrNull("message", data).orEmpty())
            topHeaderBgField.setText(optStringOrNull("topHeaderBg", data).orEmpty())
            topHeaderIconField.setText(optStringOrNull("topHeaderIcon", data).orEmpty())
            topIconField.setText(optStringOrNull("topIcon", data).orEmpty())
            secondHeaderField.setText(optStringOrNull("secondHeader", data).orEmpty())
            mainButtonTextField.setText(optStringOrNull("mainButtonText", data).orEmpty())
            mainButtonAndroidLinkField.setText(optStringOrNull("mainButtonAndroidLink", data).orEmpty())
            mainButtonIosLinkField.setText(optStringOrNull("mainButtonIosLink", data).orEmpty())
            secondaryButtonTextField.setText(optStringOrNull("secondaryButtonText", data).orEmpty())
            secondaryButtonAndroidLinkField.setText(optStringOrNull("secondaryButtonAndroidLink", data).orEmpty())
            secondaryButtonIosLinkField.setText(optStringOrNull("secondaryButtonIosLink", data).orEmpty())
            contentBgField.setText(optStringOrNull("contentBg", data).orEmpty())
            // Trimmed and lowercased with an English locale before lookup, so " Center" selects
            // index 2, while an unknown value such as "top" gives -1 and falls back to index 0.
            val gravity = optStringOrNull("messageGravity", data).orEmpty().trim()
            val gravityIndex = gravityOptions.indexOf(gravity.lowercase(Locale.ENGLISH)).takeIf { it >= 0 } ?: 0
            messageGravityField.setSelection(gravityIndex)
            verticalButtonsCheckBox.isChecked =
                optBooleanWithFallback(data, "verticalButton", "vertical_button", false)
            showAtBottomCheckBox.isChecked =
                optBooleanWithFallback(data, "showAtBottom", "show_at_bottom", false)
            // Defaults to true here, unlike the other two, so a config without either key is
            // treated as cancellable.
            cancellableCheckBox.isChecked =
                optBooleanWithFallback(data, "cancellable", "cancelable", true)
            // Only an array is shown, indented by two spaces. A contents value of any other type
            // gives null and clears the field.
            val contents = data.optJSONArray("contents")
            contentsField.setText(contents?.toString(2).orEmpty())
        }.onFailure { throwable ->
            Toast.makeText(this, "JSON 解析失败：${throwable.message}", Toast.LENGTH_LONG).show()
        }.isSuccess
    }

    /**
     * Builds a new object from the widgets and returns its text, or returns null after a toast
     * when anything throws. The flag only picks the layout: true yields two-space indentation and
     * false a single compact line, and the failure toast appears either way.
     */
    fun fieldsToJson(showToast: Boolean): String? {
        return runCatching {
            val data = JSONObject()
            putTrimmed(data, "title", titleField.text?.toString())
            putTrimmed(data, "message", messageField.text?.toString())
            putTrimmed(data, "topHeaderBg", topHeaderBgField.text?.toString())
            putTrimmed(data, "topHeaderIcon", topHeaderIconField.text?.toString())
            putTrimmed(data, "topIcon", topIconField.text?.toString())
            putTrimmed(data, "secondHeader", secondHeaderField.text?.toString())
            putTrimmed(data, "mainButtonText", mainButtonTextField.text?.toString())
            putTrimmed(data, "mainButtonAndroidLink", mainButtonAndroidLinkField.text?.toString())
            putTrimmed(data, "mainButtonIosLink", mainButtonIosLinkField.text?.toString())
            putTrimmed(data, "secondaryButtonText", secondaryButtonTextField.text?.toString())
            putTrimmed(data, "secondaryButtonAndroidLink", secondaryButtonAndroidLinkField.text?.toString())
            putTrimmed(data, "secondaryButtonIosLink", secondaryButtonIosLinkField.text?.toString())
            putTrimmed(data, "contentBg", contentBgField.text?.toString())
            // Position 0, or no selection (position -1, where getOrNull returns null), results in
            // an empty value, so no messageGravity key is written.
            putTrimmed(data, "messageGravity", gravityOptions.getOrNull(messageGravityField.selectedItemPosition).orEmpty())
            // The booleans are always written, even when false, unlike the text keys.
            data.put("verticalButton", verticalButtonsCheckBox.isChecked)
            data.put("showAtBottom", showAtBottomCheckBox.isChecked)
            data.put("cancellable", cancellableCheckBox.isChecked)
            // Non-empty contents text must parse as a JSON array. An object or malformed text
            // makes JSONArray throw, so the whole conversion fails and returns null.
            contentsField.text?.toString().orEmpty().trim().takeIf { it.isNotEmpty() }?.let {
                data.put("contents", JSONArray(it))
            }
            data.takeIf { showToast }?.toString(2) ?: data.toString()
        }.onFailure { throwable ->
            Toast.makeText(this, "字段转 JSON 失败：${throwable.message}", Toast.LENGTH_LONG).show()
        }.getOrNull()
    }

    /**
     * Opens a link with an ACTION_VIEW intent, or shows a toast instead when the link is blank or
     * nothing can open it.
     */
    fun openLink(link: String?) {
        // 链接可能经过 URL 编码，解码失败时沿用原始值
        val target = if (!link.isNullOrBlank() && ('%' in link || '+' in link)) {
            // Decoding runs only when % or + appears. URLDecoder also turns + into a space, so
            // "a%3Fb+c" becomes "a?b c".
            runCatching { URLDecoder.decode(link, "UTF-8") }.getOrDefault(link)
        } else {
            link
        }
        if (target.isNullOrBlank()) {
            Toast.makeText(this, "Android link 为空", Toast.LENGTH_SHORT).show()
            return
        }
        runCatching {
            // Failures such as there being no activity able to handle the URI are caught and
            // reported together with the decoded target.
            startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(target)))
        }.onFailure { throwable ->
            Toast.makeText(this, "无法打开链接：$target\n${throwable.message}", Toast.LENGTH_LONG).show()
        }
    }
}
