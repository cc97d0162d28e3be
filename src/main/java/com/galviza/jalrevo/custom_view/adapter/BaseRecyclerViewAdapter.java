package com.galviza.jalrevo.custom_view.adapter;

import android.content.Context;
import android.util.SparseArray;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import java.util.AbstractList;
import java.util.Collection;
import java.util.ArrayList;
import java.util.List;

/**
 * 列表适配器基类：持有数据列表与点击回调，子类负责创建和绑定视图。
 */
public abstract class BaseRecyclerViewAdapter<T> extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    protected Context mContext;

    /** The same context as mContext, under the name most subclasses read. */
    protected Context context;

    public List<T> dataList = new ArrayList<>();

    /**
     * Live view of dataList for subclasses, so a list assigned to dataList is seen here too.
     */
    protected List<T> mDataList = new AbstractList<T>() {
        @Override
        public T get(int index) {
            return dataList.get(index);
        }

        @Override
        public int size() {
            return dataList == null ? 0 : dataList.size();
        }

        @Override
        public T set(int index, T element) {
            return dataList.set(index, element);
        }

        @Override
        public void add(int index, T element) {
            dataList.add(index, element);
        }

        @Override
        public T remove(int index) {
            return dataList.remove(index);
        }
    };

    public ItemViewOnClickListener<? super T> itemClickListener;

    public ItemFooterViewOnClickListener footerClickListener;

    public OnItemClickListener<? super T> onItemClickListener;

    public BaseRecyclerViewAdapter(Context context) {
        this.mContext = context;
        this.context = context;
    }

    public Context getContext() {
        return mContext;
    }

    public List<T> getDataList() {
        return dataList;
    }

    public void setDataList(List<T> list) {
        this.dataList = list;
    }

    public List<T> getData() {
        return dataList;
    }

    public void setData(List<T> list) {
        this.dataList = list == null ? new ArrayList<>() : list;
        notifyDataSetChanged();
    }

    /**
     * Empties the list; the caller refreshes the view once the new rows are in.
     */
    public void clearData() {
        if (dataList != null) {
            dataList.clear();
        }
    }

    /**
     * Appends rows (after clearData, the new list) and refreshes the view.
     */
    public void addData(Collection<? extends T> list) {
        if (dataList == null) {
            dataList = new ArrayList<>();
        }
        if (list != null) {
            dataList.addAll(list);
        }
        notifyDataSetChanged();
    }

    public Object getItem(int position) {
        if (dataList == null || position < 0 || position >= dataList.size()) {
            return null;
        }
        return dataList.get(position);
    }

    @Override
    public int getItemCount() {
        return dataList == null ? 0 : dataList.size();
    }

    public ItemViewOnClickListener<? super T> getItemViewOnClickListener() {
        return itemClickListener;
    }

    public void setItemViewOnClickListener(ItemViewOnClickListener<? super T> listener) {
        this.itemClickListener = listener;
    }

    public void setItemFooterViewOnClickListener(ItemFooterViewOnClickListener listener) {
        this.footerClickListener = listener;
    }

    public void setOnItemClickListener(OnItemClickListener<? super T> listener) {
        this.onItemClickListener = listener;
    }

    public interface ItemViewOnClickListener<T> {
        void OnItemViewOnClick(View view, T data, RecyclerView.ViewHolder holder);
    }

    public interface ItemFooterViewOnClickListener {
        void OnItemFooterViewOnClick(View view, RecyclerView.ViewHolder holder);
    }

    public interface OnItemClickListener<T> {
        void onItemClick(View view, T data, int position);
    }

    public class BaseRecyclerViewHolder extends RecyclerView.ViewHolder {
        public final BaseRecyclerViewAdapter<T> adapter;

        public BaseRecyclerViewHolder(@NonNull View itemView) {
            super(itemView);
            this.adapter = BaseRecyclerViewAdapter.this;
            itemView.setOnClickListener(new ItemViewClickListener(this));
        }

        /**
         * A click on view counts as a click on this holder's item, like a click on the item view.
         */
        public final void bindClickView(View view) {
            view.setOnClickListener(new ItemViewClickListener(this));
        }

        /**
         * Looks up the row's child views once (createView), so getView reads them from here.
         */
        private final SparseArray<View> views = new SparseArray<>();

        public void createView(View view) {
            if (view.getId() != View.NO_ID) {
                views.put(view.getId(), view);
            }
            if (view instanceof ViewGroup) {
                ViewGroup group = (ViewGroup) view;
                for (int i = 0; i < group.getChildCount(); i++) {
                    createView(group.getChildAt(i));
                }
            }
        }

        @SuppressWarnings("unchecked")
        public <V extends View> V getView(int viewId) {
            View view = views.get(viewId);
            return view != null ? (V) view : itemView.findViewById(viewId);
        }

        public BaseRecyclerViewHolder setText(int viewId, CharSequence text) {
            TextView view = getView(viewId);
            view.setText(text);
            return this;
        }

        public BaseRecyclerViewHolder setTextColor(int viewId, int color) {
            TextView view = getView(viewId);
            view.setTextColor(color);
            return this;
        }

        /**
         * False removes the view from the row (GONE).
         */
        public BaseRecyclerViewHolder setTextIsVisible(int viewId, boolean visible) {
            View view = getView(viewId);
            view.setVisibility(visible ? View.VISIBLE : View.GONE);
            return this;
        }

        /**
         * False hides the view but keeps its space (INVISIBLE).
         */
        public BaseRecyclerViewHolder setVisible(int viewId, boolean visible) {
            View view = getView(viewId);
            view.setVisibility(visible ? View.VISIBLE : View.INVISIBLE);
            return this;
        }
    }
}
