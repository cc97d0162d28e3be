/*
 * Stateless static helpers, most of them one line, that only touch their arguments. They join
 * strings with StringBuilder, evaluate small arithmetic formulas, write pairs of values to a
 * Parcel, start an ARouter route with two string extras, map small integer codes to a Boolean or a
 * Long, and look up localized text.
 */
package app.text

import android.os.Parcel
import app.reservation.PayOption
import com.alibaba.android.arouter.launcher.ARouter
import app.lang.LanguageManager

object UtilHelpers {

/**
 * The builder's text followed by middle (a null one as "null", as string concatenation does) and end.
 */
@JvmStatic
fun concat(builder: StringBuilder, middle: String?, end: String): String =
    builder.append(middle).append(end).toString()

@JvmStatic
fun writeIntAndLong(parcel: Parcel, i: Int, l: Long) {
    // The int is written before the long, so whoever reads the Parcel must read them in that
    // order.
    parcel.writeInt(i)
    parcel.writeLong(l)
}

@JvmStatic
fun navigateToRoute(s: String, s1: String, s2: String?, s3: String, s4: String?) {
    // Builds the route at path s with two string extras keyed s1 and s3; null values are passed as
    // given, then navigation() starts it.
    ARouter.getInstance()
        .build(s)
        .withString(s1, s2)
        .withString(s3, s4)
        .navigation()
}

@JvmStatic
fun multiplyThenAdd(d1: Double, d2: Double, d3: Double, d4: Double): Double {
    // For example 2, 3, 4 and 1 give 2*3*4+1 = 25.
    return d1 * d2 * d3 + d4
}

@JvmStatic
fun isExtendedType(i: Int): Boolean {
    // Codes 1 to 3 give false, 4 and 5 give true, and any other code throws NullPointerException.
    return when (i) {
        1, 2, 3 -> false
        4, 5 -> true
        else -> throw NullPointerException()
    }
}

/** Returns the ZIP record signature for the given record type. */
@JvmStatic
fun getSignatureForType(i: Int): Long {
    // Any code outside 1 to 12, such as 0 or a negative value, throws NullPointerException.
    when (i) {
        1 -> return 67324752L
        2 -> return 134695760L
        3 -> return 33639248L
        4 -> return 101010256L
        5 -> return 808471376L
        6 -> return 84233040L
        7 -> return 134630224L
        9 -> return 117853008L
        8 -> return 134695760L
        10 -> return 101075792L
        11 -> return 1L
        12 -> return 39169L
        else -> throw NullPointerException()
    }
}

@JvmStatic
fun diffScaleOffset(d1: Double, d2: Double, d3: Double, d4: Double): Double {
    // For example 10, 4, 0.5 and 1 give (10-4)*0.5+1 = 4.
    return (d1 - d2) * d3 + d4
}

@JvmStatic
fun subtractProductThenDivide(f1: Float, f2: Float, f3: Float, f4: Float): Float {
    // For example 2, 3, 10 and 2 give (10-2*3)/2 = 2; an f4 of zero yields infinity or NaN rather
    // than throwing.
    return (f3 - f1 * f2) / f4
}

@JvmStatic
fun hashAndMultiply(i: Int, j: Int, k: Int): Int {
    // Int.hashCode is the value itself, so this is (i+j)*k: 2, 3 and 4 give 20, and overflow wraps
    // silently.
    return (i.hashCode() + j) * k
}

@JvmStatic
fun hashStringAndMultiply(i: Int, j: Int, k: String): Int {
    // Uses the string's content hash, so equal strings always give the same result; overflow
    // wraps.
    return (k.hashCode() + i) * j
}

@JvmStatic
fun addToListAndCreate(list: ArrayList<PayOption>, t: PayOption): PayOption {
    // The added option stays in the list, and the caller gets a fresh PayOption rather than t.
    list.add(t)
    return PayOption()
}

@JvmStatic
fun concatIntAndString(i: Int, k: String): String {
    // For example 5 and "px" give "5px".
    return (i.toString() + k)
}

@JvmStatic
fun appendIntAndString(i: Int, k: String, str: StringBuilder): String {
    // The caller's builder is mutated, and its whole contents are returned, not just the appended
    // part.
    str.append(i)
    str.append(k)
    return str.toString()
}

@JvmStatic
fun concatLongAndString(l: Long, k: String): String {
    // The string comes first here: "id" and 7 give "id7".
    return StringBuilder(k).append(l).toString()
}

@JvmStatic
fun localizeText(companion: LanguageManager.Companion, str: String): String {
    // The text comes from the current locale's translations, then "en", then the key itself.
    return companion.getInstance().getString(str)
}

@JvmStatic
fun concatStringAndInt(s: String, i: Int): String {
    return StringBuilder(s).append(i).toString()
}

@JvmStatic
fun concatTwoStrings(l: String, s: String?): String {
    // A null s is appended as the text "null".
    return StringBuilder(l).append(s).toString()
}

@JvmStatic
fun concatThreeStrings(t: String, t2: String, t3: String): String {
    return StringBuilder(t).append(t2).append(t3).toString()
}

@JvmStatic
fun concatFourStrings(t: String, t2: String, t3: String, t4: String): String {
    return StringBuilder(t).append(t2).append(t3).append(t4).toString()
}

@JvmStatic
fun concatFiveStrings(t: String, t2: String, t3: String, t4: String, t5: String): String {
    return StringBuilder(t).append(t2).append(t3).append(t4).append(t5).toString()
}

@JvmStatic
fun appendCharAndGet(stringBuilder: StringBuilder, c: Char, str: String): String {
    // Only c is appended, and the full builder text is returned.
    stringBuilder.append(c)
    return stringBuilder.toString()
}

@JvmStatic
fun appendStringAndChar(stringBuilder: StringBuilder, str: String, c: Char): String {
    stringBuilder.append(str)
    stringBuilder.append(c)
    return stringBuilder.toString()
}

@JvmStatic
fun appendTwoStrings(stringBuilder: StringBuilder, l: String?, s: String): String {
    // A null l adds nothing, unlike concat, which writes "null".
    stringBuilder.append(l.orEmpty())
    stringBuilder.append(s)
    return stringBuilder.toString()
}

@JvmStatic
fun appendFourStrings(stringBuilder: StringBuilder, t: String, t2: String, t3: String, t4: String): String {
    stringBuilder.append(t)
    stringBuilder.append(t2)
    stringBuilder.append(t3)
    stringBuilder.append(t4)
    return stringBuilder.toString()
}

@JvmStatic
fun appendSequenceChecked(s: CharSequence, message: String, s2: CharSequence, str3: String, stats: CharSequence): StringBuilder {
    // The result is a new builder holding only stats.
    return StringBuilder().append(stats)
}

@JvmStatic
fun appendSequenceWithFunction1(s: CharSequence, message: String, func: (Any?) -> Any?, str3: String, stats: CharSequence): StringBuilder {
    return StringBuilder().append(stats)
}

@JvmStatic
fun appendSequenceWithFunction2(s: CharSequence, message: String, func: (Any?, Any?) -> Any?, str3: String, stats: CharSequence): StringBuilder {
    return StringBuilder().append(stats)
}

@JvmStatic
fun appendPair(s: String, s2: String): StringBuilder {
    return StringBuilder().append(s).append(s2)
}

@JvmStatic
fun invokeWithSum(first: Int, second: Int, func: (Int) -> Any?) {
    // The function's result is discarded, and the sum wraps on overflow.
    func.invoke(first + second)
}

@JvmStatic
fun writeIntAndInteger(parcel: Parcel, i: Int, integer: Int) {
    // The two ints are written in argument order and must be read back in that order.
    parcel.writeInt(i)
    parcel.writeInt(integer)
}
}
