package adapter;

import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import java.util.List;

/**
 * Rows of a wheel list. wheelSize / 2 blank rows pad each end, so the first and the last item can
 * both sit in the centre row; subclasses build the row of one data item in getItemView.
 */
public abstract class BaseWheelAdapter<T> extends BaseAdapter {
    public List<T> data;
    public boolean looping;
    public int wheelSize = 3;
    public boolean clickable;
    public int selectedPosition = -1;

    public abstract View getItemView(int position, View convertView);

    public final void setData(List<T> data) {
        this.data = data;
        notifyDataSetChanged();
    }

    public final int getDataCount() {
        return data == null ? 0 : data.size();
    }

    public final int getPadding() {
        return wheelSize / 2;
    }

    @Override
    public int getCount() {
        int count = getDataCount();
        return count == 0 ? 0 : count + getPadding() * 2;
    }

    @Override
    public T getItem(int position) {
        int index = position - getPadding();
        return index < 0 || index >= getDataCount() ? null : data.get(index);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        int index = position - getPadding();
        boolean blank = index < 0 || index >= getDataCount();
        // A blank row is built from the first item so it has a real row's height, then hidden.
        View view = getItemView(blank ? 0 : index, convertView);
        view.setVisibility(blank ? View.INVISIBLE : View.VISIBLE);
        return view;
    }
}
