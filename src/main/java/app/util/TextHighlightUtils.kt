/*
 * Applies color or style spans to text that matches keywords or regular expressions, then sets the
 * result on a TextView. highlightText does a plain, case-sensitive substring search for several
 * keywords. The richText overloads use case-insensitive regular expressions and either color every
 * match, style only the first match, or give successive matches successive styles. The overloads
 * that take a single keyword fall back to literal matching when the keyword is not a valid
 * pattern. The regex overloads switch the view to LinkMovementMethod with a transparent highlight
 * color, so clickable spans respond without a visible tap tint.
 */
package app.util

import android.annotation.SuppressLint
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.TextUtils
import android.text.method.LinkMovementMethod
import android.text.style.CharacterStyle
import android.text.style.ForegroundColorSpan
import android.widget.TextView
import androidx.annotation.ColorInt
import com.galviza.jalrevo.custom_view.utils.colorInt
import java.util.regex.Pattern
import java.util.regex.PatternSyntaxException

object TextHighlightUtils {

    /**
     * 对文本中的内容进行染色
     */
    @SuppressLint("ResourceAsColor")
    fun highlightText(
        textView: TextView,
        content: String,
        keywords: List<String>?,
        highlightColor: Int
    ) {
        val spannableStringBuilder = SpannableStringBuilder(content)
        keywords?.forEach { keyword ->
            if (keyword.isEmpty()) return@forEach
            var startIndex = content.indexOf(keyword, 0)

            while (startIndex != -1) {
                val endIndex = startIndex + keyword.length

                spannableStringBuilder.setSpan(
                    ForegroundColorSpan(highlightColor), // 设置颜色
                    startIndex,
                    endIndex,
                    Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                )

                // Searching again from endIndex keeps matches from overlapping: in "aaaa" the
                // keyword "aa" colors 0-2 and 2-4, not 1-3.
                startIndex = content.indexOf(keyword, endIndex)
            }
        }

        textView.text = spannableStringBuilder
    }

    /**
     * 根据用户输入的关键字,给匹配上关键字的字符串设置特定的颜色
     *
     * @param tv      控件
     * @param str     原始文本
     * @param keyword 用户输入的关键字
     */
    fun richText(tv: TextView, str: String, keyword: String?, @ColorInt colorId: Int) {
        //字符串编辑类,拼接字符串对象
        val mSpanBuilder = SpannableStringBuilder(str)
        if (!TextUtils.isEmpty(keyword)) {
            //正则,查找关键字符
            val p = try {
                Pattern.compile(keyword!!, Pattern.CASE_INSENSITIVE)
            } catch (e: PatternSyntaxException) {
                // A keyword such as "(" is not a valid pattern, so it is matched as literal text
                // instead, still ignoring case.
                Pattern.compile(keyword!!, Pattern.CASE_INSENSITIVE or Pattern.LITERAL)
            }
            val m = p.matcher(str)
            //根据指定的关键字,切割字符串
            val arrays = str.split(p).toTypedArray()
            var index = 0
            // Kotlin's split keeps trailing empty pieces, so for non-empty matches there is one
            // more piece than there are matches: "abcab" with "ab" gives ["", "c", ""], a length
            // of 2, and both matches get colored.
            val length = arrays.size - 1
            while (m.find()) {
                val start = m.start()
                val end = m.end()
                tv.highlightColor = tv.resources.getColor(android.R.color.transparent)
                if (index < length) {
                    mSpanBuilder.setSpan(ForegroundColorSpan(colorId), start, end,
                        Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
                }
                index++
            }
            tv.text = mSpanBuilder
            //记得在添加点击事件的时候调用, 不然无点击事件
            tv.movementMethod = LinkMovementMethod.getInstance()
        } else {
            tv.text = str
        }
    }

    fun richText(
        view: TextView?,
        source: String?,
        keyword: String?,
        style: CharacterStyle?
    ) {
        var str = source
        if (str == null) {
            // A null source still yields an empty builder, but when the keyword is empty the else
            // branch below sets the original null instead.
            str = ""
        }
        val mSpanBuilder = SpannableStringBuilder(str)
        if (!TextUtils.isEmpty(keyword)) {
            var source1 = source
            if (source1 == null) {
                source1 = ""
            }
            val p = try {
                Pattern.compile(keyword!!, Pattern.CASE_INSENSITIVE)
            } catch (e: PatternSyntaxException) {
                Pattern.compile(keyword!!, Pattern.CASE_INSENSITIVE or Pattern.LITERAL)
            }
            val m = p.matcher(source1)
            // 只给第一个匹配项设置样式
            if (m.find()) {
                val start = m.start()
                val end = m.end()
                if (view != null) {
                    view.highlightColor = android.R.color.transparent.colorInt(view.context)
                }
                mSpanBuilder.setSpan(style, start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
            }
            // When view is null the match is still computed, but nothing is shown.
            view?.text = mSpanBuilder
            //记得在添加点击事件的时候调用, 不然无点击事件
            view?.movementMethod = LinkMovementMethod.getInstance()
        } else {
            view?.text = source
        }
    }

    /**
     * 根据用户输入的关键字,给匹配上关键字的字符串设置特定的样式
     *
     * @param tv      控件
     * @param str     原始文本
     * @param regExpList 正则表达式
     * @param spans 样式，多个就按顺序使用
     */
    fun richText(tv: TextView, str: String?, regExpList: List<String>, vararg spans: CharacterStyle) {
        //字符串编辑类,拼接字符串对象
        val mSpanBuilder = SpannableStringBuilder(str ?: "")
        regExpList.forEachIndexed { index, regExp ->
            if (!TextUtils.isEmpty(regExp)) {
                //正则,查找关键字符
                val p = Pattern.compile(regExp, Pattern.CASE_INSENSITIVE)
                val m = p.matcher(str ?: "")

                // This counter shadows the list index and restarts for each expression, so the nth
                // match of each expression gets spans[n]: with "\\d+", spans A and B, and "1 a 22
                // b 333", A covers "1", B covers "22", and "333" stays plain.
                var index = 0
                while (m.find()) {
                    val start = m.start()
                    val end = m.end()
                    tv.highlightColor = tv.resources.getColor(android.R.color.transparent)
                    if (index < spans.size) {
                        mSpanBuilder.setSpan(spans[index], start, end,
                            Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
                    }
                    index++
                }
            }
        }
        //记得在添加点击事件的时候调用, 不然无点击事件
        tv.movementMethod = LinkMovementMethod.getInstance()
        tv.text = mSpanBuilder
    }
}
