/*
 * An amount entry field with a clear button, an error label, a divider line and a list of preset
 * amounts. The constructor inflates the layout, creates an AmountAdapter bound to this view, and
 * wires the edit text with a numeric keyboard, an AmountInputFilter, a text watcher and a focus
 * listener. Clicks on the clear button go through a ClickDispatcher. The preset list, maxAmount,
 * currentAmount and listener are public fields, so the helpers that receive this view can read and
 * write them; setData replaces the presets and refreshes the adapter.
 */
package com.galviza.jalrevo.raldarel.ui.atm.view;

import app.resources2.LayoutRes;
import p2pres.ViewResIds;

import app.callback2.AmountInputFilter;
import app.callback2.FocusChangeListener;

import app.clicks.AmountAdapter;

import app.ui.click.ClickDispatcher;

import android.content.Context;
import android.text.InputFilter;
import android.text.InputType;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

public class P2PInputAmountView extends FrameLayout {

    public final AppCompatEditText editText;
    public final View line;
    public final TextView errorText;
    public final ImageView clearButton;

    /**
     * Final list, so setData fills it in place instead of reassigning it, and anything holding a
     * reference to it sees the new contents.
     */
    public final ArrayList<Long> amounts = new ArrayList<>();
    public Listener listener;
    public long maxAmount = 50000;

    public final Context context;
    public final RecyclerView moneyList;
    public final AmountAdapter adapter;

    public long currentAmount;

    public P2PInputAmountView(@NonNull Context context) {
        this(context, null);
    }

    public P2PInputAmountView(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public P2PInputAmountView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.context = context;

        inflate(context, LayoutRes.p2p_input_amount_view_layout, this);
        editText = findViewById(ViewResIds.p2p_edit);
        moneyList = findViewById(ViewResIds.p2p_money_list);
        line = findViewById(ViewResIds.p2p_line);
        errorText = findViewById(ViewResIds.p2p_error);
        clearButton = findViewById(ViewResIds.p2p_clear);

        adapter = new AmountAdapter(this);

        clearButton.setOnClickListener(new ClickDispatcher(this, 29));
        // setRawInputType asks for a number keyboard without changing how the existing text is
        // displayed.
        editText.setRawInputType(InputType.TYPE_CLASS_NUMBER);
        // setFilters replaces every filter already on the field, including any length limit set in
        // XML, so AmountInputFilter ends up as the only one.
        editText.setFilters(new InputFilter[]{new AmountInputFilter(3)});
        editText.addTextChangedListener(new AmountTextWatcher(this));
        editText.setOnFocusChangeListener(new FocusChangeListener(this, 3));
    }

    public void setData(List<Long> data) {
        // A null argument is ignored and the previous presets stay; an empty list clears them.
        if (data == null) {
            return;
        }
        amounts.clear();
        amounts.addAll(data);

        if (adapter != null) {
            // A full refresh is used because the new list can differ in size and content from the
            // old one.
            adapter.notifyDataSetChanged();
        }
    }

    public void setListener(Listener listener) {
        this.listener = listener;
    }

    public interface Listener {
        void onNumChanged(long num);
    }
}
