/*
 * Reacts to focus changes on the five input fields of the contact screen, and the id fixed at
 * construction picks which field this instance serves. When the field loses focus its clear icon
 * is hidden. When it gains focus the icon is shown only if the field already holds text. In both
 * cases one analytics event is sent with the activity's class name plus "_element_click", a key
 * for the field, and the focus flag as "true" or "false". Because the id picks the field, each
 * field needs its own instance built with the matching id.
 */
package app.credit.callback2;

import android.text.TextUtils;
import android.view.View;

import app.util.StatisticsUtil;

import com.galviza.jalrevo.credit.ui.activity.okcard.OcContactActivity;

public final class ContactFocusListener implements View.OnFocusChangeListener {
    /**
     * Field selector: 0 and 2 read the first and second contact name views, 1 and 3 their phone
     * views, and any other value the user's own phone.
     */
    public final int id;
    public final OcContactActivity activity;

    public ContactFocusListener(OcContactActivity ocContactActivity, int id) {
        this.id = id;
        this.activity = ocContactActivity;
    }

    @Override // android.view.View.OnFocusChangeListener
    public final void onFocusChange(View view, boolean hasFocus) {
        OcContactActivity activity = this.activity;
        switch (this.id) {
            case 0:
                // Gaining focus on an empty field leaves the icon as it was and does not force it
                // to GONE; ContactTextWatcher keeps the icon in step as the text changes.
                if (!hasFocus) {
                    activity.getFirstNameClearIv().setVisibility(View.GONE);
                } else if (!TextUtils.isEmpty(activity.getFirstNameInput().getText())) {
                    activity.getFirstNameClearIv().setVisibility(View.VISIBLE);
                }
                // The event name is built on each call from getClass(), so a subclass of the
                // activity would log under its own simple name.
                StatisticsUtil.getInstance()
                        .trackEvent(activity.getClass().getSimpleName().concat("_element_click"),
                                "first_contact_last_name_et", String.valueOf(hasFocus));
                return;
            case 1:
                if (!hasFocus) {
                    activity.getFirstPhoneClearIv().setVisibility(View.GONE);
                } else if (!TextUtils.isEmpty(activity.getFirstPhoneInput().getText())) {
                    activity.getFirstPhoneClearIv().setVisibility(View.VISIBLE);
                }
                StatisticsUtil.getInstance()
                        .trackEvent(activity.getClass().getSimpleName().concat("_element_click"),
                                "first_contact_phone_et", String.valueOf(hasFocus));
                return;
            case 2:
                if (!hasFocus) {
                    activity.getSecondNameClearIv().setVisibility(View.GONE);
                } else if (!TextUtils.isEmpty(activity.getSecondNameInput().getText())) {
                    activity.getSecondNameClearIv().setVisibility(View.VISIBLE);
                }
                StatisticsUtil.getInstance()
                        .trackEvent(activity.getClass().getSimpleName().concat("_element_click"),
                                "second_contact_last_name_et", String.valueOf(hasFocus));
                return;
            case 3:
                if (!hasFocus) {
                    activity.getSecondPhoneClearIv().setVisibility(View.GONE);
                } else if (!TextUtils.isEmpty(activity.getSecondPhoneInput().getText())) {
                    activity.getSecondPhoneClearIv().setVisibility(View.VISIBLE);
                }
                StatisticsUtil.getInstance()
                        .trackEvent(activity.getClass().getSimpleName().concat("_element_click"),
                                "second_contact_phone_et", String.valueOf(hasFocus));
                return;
            // Every id outside 0 to 3, negative ones included, lands here and drives the self
            // phone field.
            default:
                if (!hasFocus) {
                    activity.getSelfPhoneClearIv().setVisibility(View.GONE);
                } else if (!TextUtils.isEmpty(activity.getSelfPhoneInput().getText())) {
                    activity.getSelfPhoneClearIv().setVisibility(View.VISIBLE);
                }
                StatisticsUtil.getInstance()
                        .trackEvent(activity.getClass().getSimpleName().concat("_element_click"),
                                "self_phone_num_et", String.valueOf(hasFocus));
                return;
        }
    }
}
