/*
 * One TextWatcher class serves three fields, with the type code choosing the behaviour and how
 * target and extra are cast. Type 0 filters the PickBettingBillerDialog list on each edit and
 * refreshes its adapter and empty state. Type 1 toggles the clear icon on BillerSearchActivity and
 * reschedules its search runnable. Any other type draws a clear icon on an EditText and forwards
 * all three callbacks to a wrapped TextWatcher. Types 0 and 1 also copy the text into a
 * MenuItemViewHolder passed as extra.
 */
package app.betting.ui;

import app.sorting.BillUtils;
import app.teller.menu.MenuItemViewHolder;

import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.widget.EditText;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.galviza.jalrevo.betting.ui.dialog.PickBettingBillerDialog;
import com.galviza.jalrevo.custom_view.utils.CommonViewExtKt;
import com.galviza.jalrevo.teller.databinding.QtActivitySearchBillerBinding;
import com.galviza.jalrevo.teller.ui.activity.BillerSearchActivity;

import app.util4.AppUtils2;
import app.theme.ColorRes2;
import app.view.ViewExtensionsKt;
import icons.jalrevo.IconResources;

public final class BillerSearchTextWatcher implements TextWatcher {
    /**
     * Type-specific companion: an optional MenuItemViewHolder for type 0, a MenuItemViewHolder for
     * type 1, or an optional TextWatcher to forward to for other types.
     */
    public final Object extra;
    /**
     * Receives the effects: the dialog, the activity or the EditText, depending on type.
     */
    public final KeyEvent.Callback target;
    public final int type;

    public BillerSearchTextWatcher(KeyEvent.Callback obj, Object obj2, int i) {
        this.type = i;
        this.target = obj;
        this.extra = obj2;
    }

    private final void ignoreAfterTextEvent(CharSequence charSequence, final int i, final int i2, final int i3) {
    }

    private final void ignoreBeforeChange(CharSequence charSequence, final int i, final int i2, final int i3) {
    }

    private final void ignoreBeforeTextEvent(CharSequence charSequence, final int i, final int i2, final int i3) {
    }

    private final void ignoreOnChange(CharSequence charSequence, final int i, final int i2, final int i3) {
    }

    @Override // android.text.TextWatcher
    public final void afterTextChanged(Editable editable) {
        Object extra = this.extra;
        KeyEvent.Callback target = this.target;
        switch (this.type) {
            case 0: {
                String text = "";
                String query;
                // A null Editable, or a null toString result, leaves the query empty, so
                // updateLayoutVisible always gets a string.
                if (editable == null || (query = editable.toString()) == null) {
                    query = "";
                }
                PickBettingBillerDialog dialog = (PickBettingBillerDialog) target;
                dialog.updateLayoutVisible(query);
                // The result is stored on the dialog first so the adapter and updateEmptyUI below
                // read the new list; getDatas must return an ArrayList or the cast fails.
                dialog.setMSearchBillerResult(BillUtils.INSTANCE.searchBillers(String.valueOf(editable), (java.util.ArrayList) dialog.getDatas()));
                BaseQuickAdapter adapter = dialog.getMAdapter();
                if (adapter != null) {
                    adapter.setList(dialog.getMSearchBillerResult());
                }
                // Runs after the adapter gets its list, so the empty state reflects the filtered
                // result.
                dialog.updateEmptyUI();
                // The holder is optional here; when present it gets the same text, with null
                // mapped to empty.
                MenuItemViewHolder holder = (MenuItemViewHolder) extra;
                if (holder != null) {
                    if (editable != null) {
                        String current = editable.toString();
                        if (current != null) {
                            text = current;
                        }
                    }
                    holder.setMessage(text);
                }
                return;
            }
            case 1: {
                // Empty text hides the clear icon and calls showDefaultContent(true); other text
                // shows the icon. A null binding skips only the icon change.
                boolean empty = TextUtils.isEmpty(String.valueOf(editable));
                BillerSearchActivity activity = (BillerSearchActivity) target;
                if (empty) {
                    int requestCode = BillerSearchActivity.REQUEST_CODE;
                    QtActivitySearchBillerBinding binding = activity.binding;
                    if (binding != null) {
                        ViewExtensionsKt.setVisible(binding.itemBinding.clearIv, false);
                    }
                    activity.showDefaultContent(true);
                } else {
                    int requestCode = BillerSearchActivity.REQUEST_CODE;
                    QtActivitySearchBillerBinding binding = activity.binding;
                    if (binding != null) {
                        ViewExtensionsKt.setVisible(binding.itemBinding.clearIv, true);
                    }
                }
                // Debounce the search by 200 ms
                activity.handler.removeCallbacks(activity.searchRunnable);
                // Removing before posting keeps at most one search pending: three keystrokes 50 ms
                // apart run a single search 200 ms after the last one.
                activity.handler.postDelayed(activity.searchRunnable, 200L);
                // extra is used here without a null check, so type 1 needs a holder.
                String text = String.valueOf(editable);
                ((MenuItemViewHolder) extra).setMessage(text);
                return;
            }
            default: {
                // Show a clear icon at the end of the field while it has text
                EditText editText = (EditText) target;
                // Start, top and bottom drawables are always cleared; the end slot gets a 24-size
                // close icon tinted with the disabled-text colour, or null, which removes it.
                editText.setCompoundDrawablesWithIntrinsicBounds(null, null,
                        editable != null && editable.length() > 0
                                ? AppUtils2.createIconDrawable(editText.getContext(), IconResources.pay_CloseFill, null,
                                CommonViewExtKt.colorInt(ColorRes2.ppColorTextDisable, editText.getContext()), 24.0F) : null, null);
                // Forwarding happens after the icon update; a null wrapped watcher is allowed.
                TextWatcher watcher = (TextWatcher) extra;
                if (watcher != null) {
                    watcher.afterTextChanged(editable);
                }
                return;
            }
        }
    }

    @Override // android.text.TextWatcher
    public final void beforeTextChanged(CharSequence charSequence, int i, int i2, int i3) {
        // Only the fallback type forwards; types 0 and 1 react in afterTextChanged alone.
        switch (this.type) {
            case 0:
                return;
            case 1:
                return;
            default:
                TextWatcher textWatcher = (TextWatcher) this.extra;
                if (textWatcher != null) {
                    textWatcher.beforeTextChanged(charSequence, i, i2, i3);
                    return;
                }
                return;
        }
    }

    @Override // android.text.TextWatcher
    public final void onTextChanged(CharSequence charSequence, int i, int i2, int i3) {
        // Same forwarding as beforeTextChanged, so the wrapped watcher sees all three callbacks in
        // order.
        switch (this.type) {
            case 0:
                return;
            case 1:
                return;
            default:
                TextWatcher textWatcher = (TextWatcher) this.extra;
                if (textWatcher != null) {
                    textWatcher.onTextChanged(charSequence, i, i2, i3);
                    return;
                }
                return;
        }
    }
}
