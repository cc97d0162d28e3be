/*
 * Builds an amount-entry panel: a three-column grid of preset price cells above a text field for a
 * typed amount, plus fee, actual-receive and error rows. initView inflates the layout, binds every
 * child view, wires the grid to a PriceAdapter and attaches input filters and a text watcher to
 * the field. Callers fill the grid through update, then drive the lower rows with setFee,
 * setActualReceiveAmount, hideCalculateModule and the two error methods. The typed value is read
 * back through getText with its commas removed. itemId and inputChangeListener are public fields;
 * this class only returns itemId and stores the listener.
 */
package com.galviza.jalrevo.airtime.ui.view;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Rect;
import android.text.Editable;
import android.text.InputFilter;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.constraintlayout.widget.Group;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.galviza.jalrevo.airtime.bean.AirtimeShareProductsResp;
import com.galviza.jalrevo.custom_view.ColorIds;
import com.galviza.jalrevo.custom_view.adapter.BaseRecyclerViewAdapter;
import com.galviza.jalrevo.core.util.AmountFormatUtils;
import com.blankj.utilcode.util.SizeUtils;

import airtimeres.AirtimeIds;
import airtimeres.AirtimeLayouts;

import app.callback2.AmountInputFilter;

import listener.PriceItemClickListener;

import app.util.CommonUtils;

import java.util.List;
import java.util.Objects;

public class AmountView extends FrameLayout{
    public PriceAdapter adapter;
    public RecyclerView priceList;
    public TextView currencyView;
    public AppCompatEditText amountInput;
    public View divider;
    public TextView errorInfo;
    public TextView feeView;
    public TextView actualReceiveView;
    public Group feeGroup;
    public Group actualReceiveGroup;
    /**
     * Returned by getItemId; nothing in this class assigns it.
     */
    public String itemId;
    /**
     * Stored by setInputChangeListener; nothing in this class calls it.
     */
    public InputChangeListener inputChangeListener;

    /**
     * Used as the default defStyleAttr and as the start index when trimming price labels.
     */
    public static final int ZERO = 0;

    public AmountView(@NonNull Context context) {
        this(context, null);
    }

    public AmountView(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, ZERO);
    }

    /**
     * Both shorter constructors end here, so initView runs exactly once per instance whichever
     * constructor is used.
     */
    public AmountView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }

    /**
     * Every view field stays null until the findViewById calls below, so no other method may run
     * before this one; it returns this view.
     */
    public View initView(Context context) {
        // Passing this as the root attaches the layout's children directly to this FrameLayout,
        // which is why findViewById below can reach them.
        inflate(context, AirtimeLayouts.qt_airtime_amount_view_layout, this);

        // The adapter's getItemCount reports 0 while its dataList is null, so the grid stays empty
        // until update supplies products.
        adapter = new PriceAdapter(context);
        priceList = findViewById(AirtimeIds.airtime_prices);
        currencyView = findViewById(AirtimeIds.airtime_currency1);
        amountInput = findViewById(AirtimeIds.airtime_amount_input);
        divider = findViewById(AirtimeIds.airtime_line);
        errorInfo = findViewById(AirtimeIds.airtime_error_info);
        feeView = findViewById(AirtimeIds.airtime_fee);
        actualReceiveView = findViewById(AirtimeIds.airtime_actual_receive);
        feeGroup = findViewById(AirtimeIds.airtime_fee_group);
        actualReceiveGroup = findViewById(AirtimeIds.airtime_actual_receive_group);

        // The grid has 3 columns, while the decoration below gets 6 and finds the first position
        // whose bottom spacing is dropped from the item count.
        priceList.setLayoutManager(new GridLayoutManager(getContext(), 3));
        priceList.addItemDecoration(new GridSpacingDecoration(6));
        priceList.setAdapter(adapter);

        CommonUtils.setTypeface(currencyView, "fonts/JalreVoNum-Bold.ttf");
        CommonUtils.setTypeface(amountInput, "fonts/JalreVoNum-Bold.ttf");

        // requireNonNull throws at once if the field has no Editable, rather than failing later
        // inside setEditFilter.
        setEditFilter(Objects.requireNonNull(amountInput.getText()));
        // The watcher is handed this whole view rather than only the input field.
        amountInput.addTextChangedListener(new AmountTextWatcher(this));

        return this;
    }

    /**
     * The length filter caps the field at nine characters and counts every character, including
     * any commas that getText later strips.
     */
    final void setEditFilter(Editable editable) {
        editable.setFilters(new InputFilter[]{new AmountInputFilter(3), new InputFilter.LengthFilter(9)});
    }

    /**
     * The adapter keeps the caller's list itself, and notifyDataSetChanged rebinds every cell. A
     * null list shows an empty grid.
     */
    public void update(List<AirtimeShareProductsResp.DataBean> products) {
        adapter.dataList = products;
        adapter.notifyDataSetChanged();
    }

    /**
     * Both rows stay hidden until setFee is called with a nonzero amount, or
     * setActualReceiveAmount is called.
     */
    public void hideCalculateModule() {
        feeGroup.setVisibility(View.GONE);
        actualReceiveGroup.setVisibility(View.GONE);
    }

    /**
     * Only exactly zero hides the row; any other value, negative included, is formatted and shown.
     */
    public void setFee(long amount) {
        if (amount == 0) {
            feeGroup.setVisibility(View.GONE);
        } else {
            feeGroup.setVisibility(View.VISIBLE);
            feeView.setText(AmountFormatUtils.formatAmount(amount));
        }
    }

    /**
     * Unlike setFee, this always shows its row, even for an amount of 0.
     */
    public void setActualReceiveAmount(long amount) {
        actualReceiveGroup.setVisibility(View.VISIBLE);
        actualReceiveView.setText(AmountFormatUtils.formatAmount(amount));
    }

    /**
     * Tints the divider with a fixed error color and shows the message; clearErrorInfo undoes both
     * changes.
     */
    public void showErrorInfo(String info) {
        divider.setBackgroundColor(Color.parseColor("#FE5455"));
        errorInfo.setVisibility(View.VISIBLE);
        errorInfo.setText(info);
    }

    public void clearErrorInfo() {
        divider.setBackgroundColor(ContextCompat.getColor(getContext(), ColorIds.base_colorBackgroundDark));
        errorInfo.setVisibility(View.GONE);
    }

    /**
     * Removes only commas: for example, "1,250" becomes "1250", and any other character such as a
     * decimal point is kept.
     */
    public String getText() {
        return amountInput.getText().toString().replace(",", "");
    }

    public String getItemId() {
        return itemId;
    }

    public void setInputChangeListener(InputChangeListener inputChangeListener) {
        this.inputChangeListener = inputChangeListener;
    }

    /**
     * Gives every cell 5dp on its left and right, so neighbouring cells sit 10dp apart, and 10dp
     * below it. dp2px converts with the device density when the decoration is created.
     */
    public static class GridSpacingDecoration extends RecyclerView.ItemDecoration {
        public final int spacing = SizeUtils.dp2px(5);
        public int spanCount;

        public GridSpacingDecoration(int spanCount) {
            this.spanCount = spanCount;
        }

        @Override
        public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
            // Example: 9 items give a threshold of 9 - 3 = 6, so positions 6 and up get no
            // bottom gap; 7 items give 7 - 1 = 6.
            int itemPosition = parent.getChildLayoutPosition(view);
            // Takes the adapter's full item count at layout time, not only the children on screen,
            // so the last row is found even when scrolled away.
            int itemCount = state.getItemCount();
            outRect.set(spacing, 0, spacing, spacing * 2);

            // the items of the last row (3 columns) get no bottom spacing
            if (itemPosition >= itemCount - (itemCount % 3 == 0 ? 3 : itemCount % 3)) {
                outRect.bottom = 0;
            }
        }
    }

    /**
     * Inner rather than static, so that onCreateViewHolder can use the enclosing view's context.
     */
    public class PriceAdapter extends BaseRecyclerViewAdapter<AirtimeShareProductsResp.DataBean> {

        public PriceAdapter(Context context) {
            super(context);
        }

        @Override
        public int getItemCount() {
            return dataList == null ? 0 : dataList.size();
        }

        @Override
        public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
            PriceViewHolder ht = (PriceViewHolder) holder;
            AirtimeShareProductsResp.DataBean product = dataList.get(position);

            // If formatDecimal gives "50.00", the cell shows "50", while "12.50" is shown
            // unchanged.
            String amount = AmountFormatUtils.formatDecimal(product.amount);
            if (amount.endsWith(".00")) {
                amount = amount.substring(ZERO, amount.length() - 3);
            }
            ht.amountView.setText(amount);

            // A new listener is made on each bind, so a recycled holder always carries its current
            // product and trimmed label.
            ht.itemView.setOnClickListener(new PriceItemClickListener(ht, product, amount));
        }

        @NonNull
        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            // Inflating with the parent but false gives the cell the parent's layout params; the
            // RecyclerView attaches it itself.
            return new PriceViewHolder(LayoutInflater.from(AmountView.this.getContext()).inflate(AirtimeLayouts.qt_airtime_amount_item_layout, parent, false));
        }

        public class PriceViewHolder extends BaseRecyclerViewAdapter<AirtimeShareProductsResp.DataBean>.BaseRecyclerViewHolder {
            public TextView currencyView;
            public TextView amountView;

            /**
             * Fonts are set once, when the holder is created, not on every bind.
             */
            public PriceViewHolder(@NonNull View itemView) {
                super(itemView);
                currencyView = itemView.findViewById(AirtimeIds.airtime_currency);
                amountView = itemView.findViewById(AirtimeIds.airtime_amount);

                CommonUtils.setTypeface(currencyView, "fonts/JalreVoNum-Bold.ttf");
                CommonUtils.setTypeface(amountView, "fonts/JalreVoNum-Bold.ttf");
            }
        }
    }

    /**
     * Callback taking the amount as a String; this class only stores it.
     */
    public interface InputChangeListener {
        void inputChange(String number);
    }
}
