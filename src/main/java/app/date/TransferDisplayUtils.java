/*
 * Static display helpers: amount and ordinal text, letter keys for an alphabetical index, a
 * display-name fallback, and a rendered poster bitmap. It also has two grouping passes that insert
 * header items into bank and recipient lists. Both passes key on indexLetter and add a header each
 * time the letter changes.
 */
package app.date;

import app.text.UtilHelpers;

import app.util.CommonUtils;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.galviza.jalrevo.core.base.BaseApplication;
import com.galviza.jalrevo.core.bean.BankInfo;
import com.galviza.jalrevo.send_money.bean.RecipientListResp;
import com.galviza.jalrevo.util.ImageUtils;

import app.resources8.ViewIds;
import app.resources8.LayoutIds;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public abstract class TransferDisplayUtils {

    // Formats an amount as "SYMBOL amount".
    public static String formatAmount(long amount) {
        String symbol = BaseApplication.getCurrencySymbol();
        StringBuilder sb = new StringBuilder();
        sb.append(symbol);
        sb.append(" ");
        sb.append(CommonUtils.formatAmount(amount));
        return sb.toString();
    }

    /**
     * Positive values ending in 1, 2 or 3 (except those ending in 11, 12 or 13) get "st", "nd" or
     * "rd". Every other value, including 0 and negatives, gets "th", e.g. 4 gives "4th".
     */
    public static String ordinalOf(int n) {
        // Only n > 0 can earn st, nd or rd: 22 gives "22nd", while 112 has mod100 of 12 and drops
        // to "112th".
        int mod100 = n % 100;
        if (n > 0 && (mod100 < 11 || mod100 > 13)) {
            if (n % 10 == 1) return UtilHelpers.concatIntAndString(n, "st");
            if (n % 10 == 2) return UtilHelpers.concatIntAndString(n, "nd");
            if (n % 10 == 3) return UtilHelpers.concatIntAndString(n, "rd");
        }
        return UtilHelpers.concatIntAndString(n, "th");
    }

    // Returns the uppercase first letter for the index bar, or "#" for empty or non-alpha text.
    public static String indexLetter(String bankName) {
        if (TextUtils.isEmpty(bankName)) return "#";
        // Only the first character is tested, so "bdo" gives "B" while "1st Bank" gives "#".
        String letter = bankName.substring(0, 1).toUpperCase();
        return letter.matches("[A-Z]") ? letter : "#";
    }

    // Falls back to the formatted account when the nickname is empty.
    public static String nameOrFallback(String nickname, String account) {
        // Both null and "" count as empty here, so either one falls back to the account, which is
        // normalized and then formatted for display.
        if (!TextUtils.isEmpty(nickname)) return nickname;
        return CommonUtils.formatPhoneForDisplay(
                CommonUtils.normalizePhoneNumber(account));
    }

    public static Bitmap createPosterBitmap(Context context, String payMeAccount, String payMeName) {
        // The poster is inflated with no parent. The layout must contain tv_title, tv_name and
        // tv_account, or the lookups below return null.
        View vPoster = LayoutInflater.from(context)
                .inflate(LayoutIds.sm_layout_pay_me_poster, null);
        // One dark color is applied to the title, name and account text.
        int color = Color.parseColor("#202046");

        ((TextView) vPoster.findViewById(ViewIds.tv_title)).setTextColor(color);

        TextView tvName = vPoster.findViewById(ViewIds.tv_name);
        tvName.setText(payMeName);
        tvName.setTextColor(color);

        TextView tvAccount = vPoster.findViewById(ViewIds.tv_account);
        tvAccount.setText(payMeAccount);
        tvAccount.setTextColor(color);

        return ImageUtils.getViewBitmapByMeasure(vPoster);
    }

    // Groups a BankInfo list by first letter, injecting header items before each group.
    public static ArrayList<BankInfo> groupBankInfoByLetter(List<? extends BankInfo> list) {
        ArrayList<BankInfo> grouped = new ArrayList<>();
        // indexLetter always returns one character and title starts empty, so the first item
        // always gets a header.
        String title = "";
        Iterator it = list.iterator();
        while (it.hasNext()) {
            BankInfo bankInfo = (BankInfo) it.next();
            String letter = indexLetter(bankInfo.bankName);
            // A header is added whenever the letter differs from the previous item's, so the input
            // must already be sorted. An A, B, A order yields three headers, two of them for A.
            if (!title.equals(letter)) {
                BankInfo header = new BankInfo();
                header.isHeader = true;
                // The header copies the item's full bank name, not the letter, and is flagged
                // isHeader.
                header.bankName = bankInfo.bankName;
                grouped.add(header);
                title = letter;
            }
            grouped.add(bankInfo);
        }
        return grouped;
    }

    // Groups a recipient list by first letter of recipientNickname, injecting headers.
    public static ArrayList<RecipientListResp.RecipientBean> groupRecipientsByLetter(
            List<? extends RecipientListResp.RecipientBean> list) {
        ArrayList<RecipientListResp.RecipientBean> grouped = new ArrayList<>();
        String title = "";
        Iterator it = list.iterator();
        while (it.hasNext()) {
            RecipientListResp.RecipientBean recipient =
                    (RecipientListResp.RecipientBean) it.next();
            String letter = indexLetter(recipient.getRecipientNickname());
            // Same rule as the bank grouping: unsorted nicknames repeat headers, and each header
            // carries the first recipient's full nickname.
            if (!title.equals(letter)) {
                RecipientListResp.RecipientBean header = new RecipientListResp.RecipientBean();
                header.isHeader = true;
                header.setRecipientNickname(recipient.getRecipientNickname());
                grouped.add(header);
                title = letter;
            }
            grouped.add(recipient);
        }
        return grouped;
    }
}
