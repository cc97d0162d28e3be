/*
 * Collects readings from RawResult sources into a fixed set of indexed slots, each stored as a
 * ParsedValue that holds a value, a type code, a success flag and error text. Single-value sources
 * go through toParsedValue, which runs compute() and picks the type code from the class of the
 * result. Multi-value sources go through splitValues, which splits one string result at a decoded
 * separator into a fixed number of parts. Chosen parts are then converted by parseIntValue or
 * parseLongValue, which keep the ok and error state and put -1 in place of text that is not a
 * number. Each record method writes its own group of slots and replaces any earlier values there,
 * and failures thrown by a source are caught and stored in the affected slots instead of being
 * thrown to the caller.
 */
package cn.zenbedex.android.cache.state;

import cn.zenbedex.android.device.annotation.FieldIndex;
import cn.zenbedex.android.device.info.AppInfoReader;
import cn.zenbedex.android.device.info.BluetoothReader;
import cn.zenbedex.android.device.info.SensorWindowProvider;
import cn.zenbedex.android.device.info.ContextValueSupplier;
import cn.zenbedex.android.device.info.ScreenReader;
import cn.zenbedex.android.device.info.LocaleInfo;
import cn.zenbedex.android.device.info.ChannelInfo;
import cn.zenbedex.android.device.info.RuntimeInfo;
import cn.zenbedex.android.device.info.StaticLongSupplier;
import cn.zenbedex.android.device.info.ContextSupplierB;
import cn.zenbedex.android.device.info.ContextSupplierE;
import cn.zenbedex.android.device.info.ClockInfo;
import cn.zenbedex.android.device.info.SettingsReader;
import cn.zenbedex.android.device.info.task.RawResult;
import cn.zenbedex.android.shell.common.HelperJNI;
import cn.zenbedex.android.shell.common.ThrowableFormatter;

import java.io.Serializable;
import java.util.HashMap;
import java.util.Map;

public final class ResponseParser implements Serializable {

    /**
     * Each slot holds one reading, identified by the index in its FieldIndex annotation; a slot
     * stays null until the record method that owns it has run, so code that reads this object must
     * allow for null slots.
     */
    @FieldIndex(index = 61)
    private ParsedValue slot61;
    @FieldIndex(index = 102)
    private ParsedValue slot102;
    @FieldIndex(index = 152)
    private ParsedValue slot152;
    @FieldIndex(index = 71)
    private ParsedValue slot71;
    @FieldIndex(index = 30)
    private ParsedValue slot30;
    @FieldIndex(index = 25)
    private ParsedValue slot25;
    @FieldIndex(index = 145)
    private ParsedValue slot145;
    @FieldIndex(index = 83)
    private ParsedValue slot83;
    @FieldIndex(index = 32)
    private ParsedValue slot32;
    @FieldIndex(index = 132)
    private ParsedValue slot132;
    @FieldIndex(index = 34)
    private ParsedValue slot34;
    @FieldIndex(index = 104)
    private ParsedValue slot104;
    @FieldIndex(index = 47)
    private ParsedValue slot47;
    @FieldIndex(index = 126)
    private ParsedValue slot126;
    @FieldIndex(index = 120)
    private ParsedValue slot120;
    @FieldIndex(index = 44)
    private ParsedValue slot44;
    @FieldIndex(index = 134)
    private ParsedValue slot134;
    @FieldIndex(index = 69)
    private ParsedValue slot69;
    @FieldIndex(index = 233)
    private ParsedValue slot233;
    @FieldIndex(index = 64)
    private ParsedValue slot64;
    @FieldIndex(index = 29)
    private ParsedValue slot29;
    @FieldIndex(index = 65)
    private ParsedValue slot65;
    @FieldIndex(index = 239)
    private ParsedValue slot239;
    @FieldIndex(index = 149)
    private ParsedValue slot149;
    @FieldIndex(index = 148)
    private ParsedValue slot148;
    @FieldIndex(index = 88)
    private ParsedValue slot88;
    @FieldIndex(index = 118)
    private ParsedValue slot118;
    @FieldIndex(index = 35)
    private ParsedValue slot35;
    @FieldIndex(index = 128)
    private ParsedValue slot128;
    @FieldIndex(index = 207)
    private ParsedValue slot207;
    @FieldIndex(index = 66)
    private ParsedValue slot66;
    @FieldIndex(index = 77)
    private ParsedValue slot77;
    @FieldIndex(index = 22)
    private ParsedValue slot22;
    @FieldIndex(index = 213)
    private ParsedValue slot213;
    @FieldIndex(index = 41)
    private ParsedValue slot41;
    @FieldIndex(index = 229)
    private ParsedValue slot229;
    @FieldIndex(index = 85)
    private ParsedValue slot85;
    @FieldIndex(index = 73)
    private ParsedValue slot73;
    @FieldIndex(index = 55)
    private ParsedValue slot55;
    @FieldIndex(index = 36)
    private ParsedValue slot36;
    @FieldIndex(index = 221)
    private ParsedValue slot221;
    @FieldIndex(index = 20)
    private ParsedValue slot20;
    @FieldIndex(index = 200)
    private ParsedValue slot200;
    @FieldIndex(index = 78)
    private ParsedValue slot78;
    @FieldIndex(index = 28)
    private ParsedValue slot28;
    @FieldIndex(index = 7)
    private ParsedValue slot7;
    @FieldIndex(index = 75)
    private ParsedValue slot75;
    @FieldIndex(index = 4)
    private ParsedValue slot4;
    @FieldIndex(index = 54)
    private ParsedValue slot54;
    @FieldIndex(index = 14)
    private ParsedValue slot14;
    @FieldIndex(index = 113)
    private ParsedValue slot113;
    @FieldIndex(index = 37)
    private ParsedValue slot37;
    @FieldIndex(index = 63)
    private ParsedValue slot63;
    @FieldIndex(index = 39)
    private ParsedValue slot39;
    @FieldIndex(index = 93)
    private ParsedValue slot93;
    @FieldIndex(index = 138)
    private ParsedValue slot138;
    @FieldIndex(index = 0)
    private ParsedValue slot0;
    @FieldIndex(index = 23)
    private ParsedValue slot23;
    @FieldIndex(index = 27)
    private ParsedValue slot27;
    @FieldIndex(index = 214)
    private ParsedValue slot214;
    @FieldIndex(index = 11)
    private ParsedValue slot11;
    @FieldIndex(index = 114)
    private ParsedValue slot114;
    @FieldIndex(index = 222)
    private ParsedValue slot222;
    @FieldIndex(index = 106)
    private ParsedValue slot106;
    @FieldIndex(index = 43)
    private ParsedValue slot43;
    @FieldIndex(index = 76)
    private ParsedValue slot76;
    @FieldIndex(index = 91)
    private ParsedValue slot91;
    @FieldIndex(index = 8)
    private ParsedValue slot8;
    @FieldIndex(index = 24)
    private ParsedValue slot24;
    @FieldIndex(index = 74)
    private ParsedValue slot74;
    @FieldIndex(index = 121)
    private ParsedValue slot121;
    @FieldIndex(index = 97)
    private ParsedValue slot97;
    @FieldIndex(index = 247)
    private ParsedValue slot247;
    @FieldIndex(index = 57)
    private ParsedValue slot57;
    @FieldIndex(index = 46)
    private ParsedValue slot46;
    @FieldIndex(index = 79)
    private ParsedValue slot79;
    @FieldIndex(index = 6)
    private ParsedValue slot6;
    @FieldIndex(index = 103)
    private ParsedValue slot103;
    @FieldIndex(index = 80)
    private ParsedValue slot80;
    @FieldIndex(index = 33)
    private ParsedValue slot33;
    @FieldIndex(index = 50)
    private ParsedValue slot50;
    @FieldIndex(index = 62)
    private ParsedValue slot62;
    @FieldIndex(index = 146)
    private ParsedValue slot146;
    @FieldIndex(index = 84)
    private ParsedValue slot84;
    @FieldIndex(index = 228)
    private ParsedValue slot228;
    @FieldIndex(index = 212)
    private ParsedValue slot212;
    @FieldIndex(index = 123)
    private ParsedValue slot123;
    @FieldIndex(index = 49)
    private ParsedValue slot49;
    @FieldIndex(index = 10)
    private ParsedValue slot10;
    @FieldIndex(index = 40)
    private ParsedValue slot40;
    @FieldIndex(index = 1)
    private ParsedValue slot1;
    @FieldIndex(index = 227)
    private ParsedValue slot227;
    @FieldIndex(index = 72)
    private ParsedValue slot72;
    @FieldIndex(index = 127)
    private ParsedValue slot127;
    @FieldIndex(index = 42)
    private ParsedValue slot42;
    @FieldIndex(index = 68)
    private ParsedValue slot68;
    @FieldIndex(index = 5)
    private ParsedValue slot5;
    @FieldIndex(index = 135)
    private ParsedValue slot135;
    @FieldIndex(index = 205)
    private ParsedValue slot205;
    @FieldIndex(index = 147)
    private ParsedValue slot147;
    @FieldIndex(index = 60)
    private ParsedValue slot60;
    @FieldIndex(index = 82)
    private ParsedValue slot82;
    @FieldIndex(index = 13)
    private ParsedValue slot13;
    @FieldIndex(index = 112)
    private ParsedValue slot112;
    @FieldIndex(index = 21)
    private ParsedValue slot21;
    @FieldIndex(index = 86)
    private ParsedValue slot86;
    @FieldIndex(index = 110)
    private ParsedValue slot110;
    @FieldIndex(index = 220)
    private ParsedValue slot220;
    @FieldIndex(index = 12)
    private ParsedValue slot12;
    @FieldIndex(index = 96)
    private ParsedValue slot96;
    @FieldIndex(index = 87)
    private ParsedValue slot87;
    @FieldIndex(index = 53)
    private ParsedValue slot53;
    @FieldIndex(index = 107)
    private ParsedValue slot107;
    @FieldIndex(index = 3)
    private ParsedValue slot3;
    @FieldIndex(index = 48)
    private ParsedValue slot48;
    @FieldIndex(index = 237)
    private ParsedValue slot237;
    @FieldIndex(index = 204)
    private ParsedValue slot204;
    @FieldIndex(index = 108)
    private ParsedValue slot108;
    @FieldIndex(index = 51)
    private ParsedValue slot51;
    @FieldIndex(index = 38)
    private ParsedValue slot38;
    @FieldIndex(index = 101)
    private ParsedValue slot101;

    /**
     * Builds a new ParsedValue instead of changing the source, so the map entry from splitValues
     * stays a string while the stored slot holds a Long with type code 4.
     */
    private static ParsedValue parseLongValue(ParsedValue source) {
        ParsedValue result = new ParsedValue();
        result.error = source.error;
        result.ok = source.ok;
        result.type = 4;
        try {
            // Casting null gives null and Long.parseLong then throws, so a placeholder part from a
            // failed split also ends up as -1 here.
            result.value = Long.parseLong((String) source.value);
        } catch (Throwable e) {
            // A parse failure does not clear ok: "12" gives 12L with ok unchanged, while "abc"
            // gives -1 with ok still true if the split worked, so -1 with ok=true means the text
            // was not a number.
            result.value = Long.valueOf(-1L);
        }
        return result;
    }

    /**
     * Expects three parts: part 1 becomes an Integer and parts 0 and 2 are stored as strings. It
     * returns 0 whatever the reading held, so the return value says nothing about success.
     */
    public final int recordAppInfo(AppInfoReader reader) {
        Map map = splitValues(reader, 3);
        slot3 = (ParsedValue) map.get(0);
        slot83 = parseIntValue((ParsedValue) map.get(1));
        slot128 = (ParsedValue) map.get(2);
        return 0;
    }

    /**
     * Expects two parts, kept as strings in order; like recordAppInfo it returns 0 in every case.
     */
    public final int recordSlots0To1(RawResult rawresult) {
        Map map = splitValues(rawresult, 2);
        slot0 = (ParsedValue) map.get(0);
        slot1 = (ParsedValue) map.get(1);
        return 0;
    }

    public final void recordSlots147To148(RawResult rawresult) {
        Map map = splitValues(rawresult, 2);
        slot147 = (ParsedValue) map.get(0);
        slot148 = (ParsedValue) map.get(1);
    }

    /**
     * Works like parseLongValue but uses type code 3 and Integer.parseInt; text outside the int
     * range, such as 3000000000, fails to parse and becomes -1 just as non-numeric text does.
     */
    private static ParsedValue parseIntValue(ParsedValue source) {
        ParsedValue result = new ParsedValue();
        result.error = source.error;
        result.ok = source.ok;
        result.type = 3;
        try {
            result.value = Integer.parseInt((String) source.value);
        } catch (Throwable e) {
            result.value = Integer.valueOf(-1);
        }
        return result;
    }

    // Turns every two characters into one byte, then undoes a chained XOR over the bytes.
    /** The separator splitValues splits a multi-value reading at (the SDK's own hidden text). */
    public static String valueSeparator() {
        // Passes seed 24, the same seed that splitValues gives decodeText when it decodes its
        // separator.
        return decodeText("", 24);
    }

    private static String decodeText(String encoded, int seed) {
        try {
            // Two input characters make one byte, so an odd last character is ignored; for
            // example, six characters give three bytes.
            int length = encoded.length() / 2;
            char[] chars = encoded.toCharArray();
            byte[] bytes = new byte[length];
            for (int j = 0; j < length; j++) {
                int k = (j << 1);
                // Each character's position in the lookup alphabet gives one 4-bit half. A
                // character that is not found gives -1, which does not throw: a missing high
                // character forces the top four bits to 1, and a missing low character forces all
                // eight bits to 1.
                int high = ("".indexOf(chars[k]) << 4);
                int low = "".indexOf(chars[(k + 1)]);
                bytes[j] = ((byte) (high | low));
            }
            // Byte 0 is XORed with 0x17 alone, and each later byte with the byte decoded just
            // before it and with 0x20, so decoding must run left to right. For example, raw bytes
            // 0x30, 0x41 decode to 0x30^0x17=0x27, then 0x41^0x27^0x20=0x46.
            byte previous = (byte) (0x17 ^ bytes[0]);
            bytes[0] = previous;
            for (int n = 1; n < length; n++) {
                byte current = (byte) (bytes[n] ^ previous ^ 0x20);
                bytes[n] = current;
                previous = current;
            }
            // The charset is given by name, and an unsupported name throws
            // UnsupportedEncodingException, which the catch below turns into the fallback result.
            String str = new String(bytes, "");
            return str;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return "";
    }

    // Splits the raw string value into exactly paramInt parts; on a count mismatch the parts stay unset.
    private static Map splitValues(RawResult rawResult, int count) {
        // Every index from 0 to count-1 gets a placeholder (ok=false, type 2, value null) first,
        // so callers can fetch any expected index without a null check even when the reading
        // fails.
        Object map = new HashMap();
        for (int j = 0; j < count; j++) {
            ParsedValue placeholder = new ParsedValue();
            placeholder.ok = false;
            placeholder.type = 2;
            ((Map) map).put(Integer.valueOf(j), placeholder);
        }
        int i = 0;
        try {
            // A negative split limit keeps trailing empty parts, so a reading that ends with the
            // separator still counts its last empty part: with count 3, text of the form a,
            // separator, b, separator splits into a, b and an empty third part.
            String[] parts = ((String) rawResult.compute()).split(decodeText("", 24), -2);
            // On a mismatch the placeholders are returned unchanged with their default error text,
            // so a wrong part count can be told apart from a thrown failure only by the error
            // field.
            if (parts.length != count) {
                return (Map) map;
            }
            for (int k = 0; k < count; k++) {
                ParsedValue part = (ParsedValue) ((Map) map).get(Integer.valueOf(k));
                // Parts are stored as raw String text with type 2, and any numeric conversion is
                // left to the calling record method.
                part.value = parts[k];
                part.ok = true;
                ((Map) map).put(Integer.valueOf(k), part);
            }
        } catch (Throwable e) {
            // A throw from compute, a result that is not a String, or a null result lands here; i
            // starts at 0, so every index gets ok=false and the same formatted throwable text.
            for (; i < count; i++) {
                ParsedValue failed = (ParsedValue) ((Map) map).get(Integer.valueOf(i));
                failed.ok = false;
                failed.error = ThrowableFormatter.format(e).toString();
                ((Map) map).put(Integer.valueOf(i), failed);
            }
        }
        return (Map) map;
    }

    /**
     * One value, stored with the type code that matches the runtime class of whatever the reader
     * returns.
     */
    public final void recordBluetooth(BluetoothReader reader) {
        slot48 = toParsedValue(reader);
    }

    /**
     * The reading must split into exactly eight parts; parts 1, 2, 4, 5, 6 and 7 are kept as
     * strings, so a count mismatch leaves all six slots as placeholders.
     */
    public final void recordSensorWindow(SensorWindowProvider provider) {
        Map map = splitValues(provider, 8);
        slot68 = (ParsedValue) map.get(1);
        slot69 = (ParsedValue) map.get(2);
        slot79 = (ParsedValue) map.get(4);
        slot80 = (ParsedValue) map.get(5);
        slot222 = (ParsedValue) map.get(6);
        slot247 = (ParsedValue) map.get(7);
    }

    /**
     * One value read through toParsedValue; a throw from the supplier is stored in slot57 as
     * ok=false with its formatted text.
     */
    public final void recordContextValue(ContextValueSupplier supplier) {
        slot57 = toParsedValue(supplier);
    }

    public final void recordScreen(ScreenReader reader) {
        slot71 = toParsedValue(reader);
    }

    /**
     * All three parts become Longs with type 4; after a failed or mismatched split each slot still
     * gets a value of -1, but with ok=false.
     */
    public final void recordLocale(LocaleInfo info) {
        Map map = splitValues(info, 3);
        slot42 = parseLongValue((ParsedValue) map.get(0));
        slot43 = parseLongValue((ParsedValue) map.get(1));
        slot44 = parseLongValue((ParsedValue) map.get(2));
    }

    /**
     * Both parts become Longs, so a reading like "5" and "x" gives 5L and -1 with ok true on both,
     * since the split itself worked.
     */
    public final void recordChannel(ChannelInfo info) {
        Map map = splitValues(info, 2);
        slot75 = parseLongValue((ParsedValue) map.get(0));
        slot76 = parseLongValue((ParsedValue) map.get(1));
    }

    /**
     * A single value; calling this again replaces slot60 with a new ParsedValue instead of
     * updating the old one.
     */
    public final void recordRuntime(RuntimeInfo info) {
        slot60 = toParsedValue(info);
    }

    public final void recordStaticLong(StaticLongSupplier supplier) {
        slot200 = toParsedValue(supplier);
    }

    /**
     * Expects twelve parts: part 0 becomes an Integer, and parts 1 to 4 and 6 to 11 are kept as
     * strings in slots 5 to 8, 10 to 14 and 110.
     */
    public final void recordContextB(ContextSupplierB supplier) {
        Map map = splitValues(supplier, 12);
        slot4 = parseIntValue((ParsedValue) map.get(0));
        slot5 = (ParsedValue) map.get(1);
        slot6 = (ParsedValue) map.get(2);
        slot7 = (ParsedValue) map.get(3);
        slot8 = (ParsedValue) map.get(4);
        slot10 = (ParsedValue) map.get(6);
        slot11 = (ParsedValue) map.get(7);
        slot12 = (ParsedValue) map.get(8);
        slot13 = (ParsedValue) map.get(9);
        slot14 = (ParsedValue) map.get(10);
        slot110 = (ParsedValue) map.get(11);
    }

    public final void recordContextE(ContextSupplierE supplier) {
        slot152 = toParsedValue(supplier);
    }

    /**
     * Both parts are converted with parseLongValue, so numbers beyond the int range survive here,
     * unlike in the parseIntValue slots.
     */
    public final void recordClock(ClockInfo info) {
        Map map = splitValues(info, 2);
        slot77 = parseLongValue((ParsedValue) map.get(0));
        slot78 = parseLongValue((ParsedValue) map.get(1));
    }

    public final void recordSettings(SettingsReader reader) {
        slot97 = toParsedValue(reader);
    }

    /**
     * Unlike splitValues, this keeps the result object as compute returns it, with no cast to
     * String, so a Boolean or number stays typed.
     */
    private static ParsedValue toParsedValue(RawResult rawresult) {
        ParsedValue parsedValue = new ParsedValue();
        Throwable throwable;
        try {
            parsedValue.value = rawresult.compute();
            parsedValue.ok = true;
            // The type code follows the runtime class: Boolean gives 1, Integer 3, Long 4, and
            // anything else, including a String or a null result, gives 2 with ok=true.
            if ((parsedValue.value instanceof Boolean)) {
                parsedValue.type = 1;
            } else if ((parsedValue.value instanceof Integer)) {
                parsedValue.type = 3;
            } else if ((parsedValue.value instanceof Long)) {
                parsedValue.type = 4;
            } else {
                parsedValue.type = 2;
            }
        } catch (Throwable e) {
            // On failure value stays null and type keeps its int default of 0, a code the success
            // path never sets.
            parsedValue.ok = false;
            throwable = e;
            parsedValue.error = ThrowableFormatter.format(throwable).toString();
        }
        return parsedValue;
    }

    public final void recordSlot127(RawResult rawresult) {
        slot127 = toParsedValue(rawresult);
    }

    public final void recordSlot220(RawResult rawresult) {
        slot220 = toParsedValue(rawresult);
    }

    /**
     * Expects four parts: part 0 becomes a Long and parts 1 to 3 stay strings.
     */
    public final void recordSlots72To237(RawResult rawresult) {
        Map map = splitValues(rawresult, 4);
        slot72 = parseLongValue((ParsedValue) map.get(0));
        slot73 = (ParsedValue) map.get(1);
        slot74 = (ParsedValue) map.get(2);
        slot237 = (ParsedValue) map.get(3);
    }

    public final void recordSlot88(RawResult rawresult) {
        slot88 = toParsedValue(rawresult);
    }

    public final void recordSlot82(RawResult rawresult) {
        slot82 = toParsedValue(rawresult);
    }

    public final void recordSlot85(RawResult rawresult) {
        slot85 = toParsedValue(rawresult);
    }

    /**
     * Two parts kept as strings; a count mismatch leaves both slots as placeholders with ok=false.
     */
    public final void recordSlots108To221(RawResult rawresult) {
        Map map = splitValues(rawresult, 2);
        slot108 = (ParsedValue) map.get(0);
        slot221 = (ParsedValue) map.get(1);
    }

    public final void recordSlot106(RawResult rawresult) {
        slot106 = toParsedValue(rawresult);
    }

    public final void recordSlot214(RawResult rawresult) {
        slot214 = toParsedValue(rawresult);
    }

    public final void recordSlot207(RawResult rawresult) {
        slot207 = toParsedValue(rawresult);
    }

    /**
     * Parts map out of slot order: part 0 goes to slot65 and part 1 to slot64. Parts 0, 2 and 3
     * become Integers, while part 1 stays a string.
     */
    public final void recordSlots64To239(RawResult rawresult) {
        Map map = splitValues(rawresult, 4);
        slot65 = parseIntValue((ParsedValue) map.get(0));
        slot64 = (ParsedValue) map.get(1);
        slot66 = parseIntValue((ParsedValue) map.get(2));
        slot239 = parseIntValue((ParsedValue) map.get(3));
    }

    public final void recordSlot212(RawResult rawresult) {
        slot212 = toParsedValue(rawresult);
    }

    public final void recordSlot86(RawResult rawresult) {
        slot86 = toParsedValue(rawresult);
    }

    public final void recordSlot213(RawResult rawresult) {
        slot213 = toParsedValue(rawresult);
    }

    public final void recordSlot233(RawResult rawresult) {
        slot233 = toParsedValue(rawresult);
    }

    public final void recordSlot51(RawResult rawresult) {
        slot51 = toParsedValue(rawresult);
        // The native helper is called with code 11 and an empty argument array only after slot51
        // has been stored, and its return value is not used.
        HelperJNI.q999ggg99999qqggqqg9qg(11, new Object[0]);
    }

    public final void recordSlot101(RawResult rawresult) {
        slot101 = toParsedValue(rawresult);
    }

    public final void recordSlot104(RawResult rawresult) {
        slot104 = toParsedValue(rawresult);
    }

    /**
     * Two parts kept as strings, in order.
     */
    public final void recordSlots120To121(RawResult rawresult) {
        Map map = splitValues(rawresult, 2);
        slot120 = (ParsedValue) map.get(0);
        slot121 = (ParsedValue) map.get(1);
    }

    /**
     * Returns 0 in every case, whatever the reading produced.
     */
    public final int recordSlot87(RawResult rawresult) {
        slot87 = toParsedValue(rawresult);
        return 0;
    }

    public final void recordSlot49(RawResult rawresult) {
        slot49 = toParsedValue(rawresult);
    }

    /**
     * Expects three parts; only part 2 is converted, to an Integer.
     */
    public final void recordSlots61To63(RawResult rawresult) {
        Map map = splitValues(rawresult, 3);
        slot61 = (ParsedValue) map.get(0);
        slot62 = (ParsedValue) map.get(1);
        slot63 = parseIntValue((ParsedValue) map.get(2));
    }

    public final void recordSlot35(RawResult rawresult) {
        slot35 = toParsedValue(rawresult);
    }

    public final void recordSlot228(RawResult rawresult) {
        slot228 = toParsedValue(rawresult);
    }

    /**
     * Needs thirteen parts: parts 5 to 10 fill slots 20 to 25 and part 12 fills slot27, all as
     * strings.
     */
    public final void recordSlots20To27(RawResult rawresult) {
        Map map = splitValues(rawresult, 13);
        slot20 = (ParsedValue) map.get(5);
        slot21 = (ParsedValue) map.get(6);
        slot22 = (ParsedValue) map.get(7);
        slot23 = (ParsedValue) map.get(8);
        slot24 = (ParsedValue) map.get(9);
        slot25 = (ParsedValue) map.get(10);
        slot27 = (ParsedValue) map.get(12);
    }

    public final void recordSlot118(RawResult rawresult) {
        slot118 = toParsedValue(rawresult);
    }

    public final void recordSlot47(RawResult rawresult) {
        slot47 = toParsedValue(rawresult);
    }

    public final void recordSlot91(RawResult rawresult) {
        slot91 = toParsedValue(rawresult);
    }

    public final void recordSlot135(RawResult rawresult) {
        slot135 = toParsedValue(rawresult);
    }

    public final void recordSlot96(RawResult rawresult) {
        slot96 = toParsedValue(rawresult);
    }

    public final void recordSlot54(RawResult rawresult) {
        slot54 = toParsedValue(rawresult);
    }

    public final void recordSlot53(RawResult rawresult) {
        slot53 = toParsedValue(rawresult);
    }

    public final void recordSlot39(RawResult rawresult) {
        slot39 = toParsedValue(rawresult);
    }

    public final void recordSlot103(RawResult rawresult) {
        slot103 = toParsedValue(rawresult);
    }

    public final void recordSlot229(RawResult rawresult) {
        slot229 = toParsedValue(rawresult);
    }

    public final void recordSlot36(RawResult rawresult) {
        slot36 = toParsedValue(rawresult);
    }

    public final void recordSlot55(RawResult rawresult) {
        slot55 = toParsedValue(rawresult);
    }

    public final void recordSlot227(RawResult rawresult) {
        slot227 = toParsedValue(rawresult);
    }

    public final void recordSlot123(RawResult rawresult) {
        slot123 = toParsedValue(rawresult);
    }

    public final void recordSlot107(RawResult rawresult) {
        slot107 = toParsedValue(rawresult);
    }

    public final void recordSlot34(RawResult rawresult) {
        slot34 = toParsedValue(rawresult);
    }

    public final void recordSlot84(RawResult rawresult) {
        slot84 = toParsedValue(rawresult);
    }

    public final void recordSlot134(RawResult rawresult) {
        slot134 = toParsedValue(rawresult);
    }

    public final void recordSlot132(RawResult rawresult) {
        slot132 = toParsedValue(rawresult);
    }

    /**
     * Two parts kept as strings; a thrown failure marks both slots with the same error text.
     */
    public final void recordSlots112To113(RawResult rawresult) {
        Map map = splitValues(rawresult, 2);
        slot112 = (ParsedValue) map.get(0);
        slot113 = (ParsedValue) map.get(1);
    }

    public final void recordSlots37To38(RawResult rawresult) {
        Map map = splitValues(rawresult, 2);
        slot37 = (ParsedValue) map.get(0);
        slot38 = (ParsedValue) map.get(1);
    }

    public final void recordSlot204(RawResult rawresult) {
        slot204 = toParsedValue(rawresult);
    }

    public final void recordSlot205(RawResult rawresult) {
        slot205 = toParsedValue(rawresult);
    }

    public final void recordSlot102(RawResult rawresult) {
        slot102 = toParsedValue(rawresult);
    }

    public final void recordSlot145(RawResult rawresult) {
        slot145 = toParsedValue(rawresult);
    }

    /**
     * Expects five parts: parts 0 to 2 stay strings and parts 3 and 4 become Integers in slots 32
     * and 33.
     */
    public final void recordSlots28To33(RawResult rawresult) {
        Map map = splitValues(rawresult, 5);
        slot28 = (ParsedValue) map.get(0);
        slot29 = (ParsedValue) map.get(1);
        slot30 = (ParsedValue) map.get(2);
        slot32 = parseIntValue((ParsedValue) map.get(3));
        slot33 = parseIntValue((ParsedValue) map.get(4));
    }

    public final void recordSlot126(RawResult rawresult) {
        slot126 = toParsedValue(rawresult);
    }

    public final void recordSlot46(RawResult rawresult) {
        slot46 = toParsedValue(rawresult);
    }

    public final void recordSlot50(RawResult rawresult) {
        slot50 = toParsedValue(rawresult);
    }

    /**
     * Two parts kept as strings in slots 40 and 41.
     */
    public final void recordSlots40To41(RawResult rawresult) {
        Map map = splitValues(rawresult, 2);
        slot40 = (ParsedValue) map.get(0);
        slot41 = (ParsedValue) map.get(1);
    }

    public final void recordSlot114(RawResult rawresult) {
        slot114 = toParsedValue(rawresult);
    }

    public final void recordSlot149(RawResult rawresult) {
        slot149 = toParsedValue(rawresult);
    }

    public final void recordSlot138(RawResult rawresult) {
        slot138 = toParsedValue(rawresult);
    }

    public final void recordSlot146(RawResult rawresult) {
        slot146 = toParsedValue(rawresult);
    }

    /**
     * One value read through toParsedValue, like the other single-slot record methods.
     */
    public final void recordSlot93(RawResult rawresult) {
        slot93 = toParsedValue(rawresult);
    }

    /**
     * Holds one reading's outcome: the value, a type code (1 Boolean, 2 string or other object, 3
     * Integer, 4 Long, 0 when a single-value read threw), a success flag and formatted error text.
     */
    public static final class ParsedValue implements Serializable {

        /**
         * Stays at its default unless a caught throwable is formatted into it; a part-count
         * mismatch in splitValues leaves it unchanged.
         */
        public String error = "";

        public int type;

        public Object value = null;
        /**
         * Set to true only once a value was actually obtained; placeholders and caught failures
         * keep it false.
         */
        public boolean ok = false;

        /**
         * Makes a shallow copy: all four fields are copied, but value is the same object
         * reference, so a mutable value is shared between the copy and the source.
         */
        public static ParsedValue copyOf(ParsedValue source) {
            ParsedValue result = new ParsedValue();
            result.error = source.error;
            result.ok = source.ok;
            result.type = source.type;
            result.value = source.value;
            return result;
        }
    }
}
