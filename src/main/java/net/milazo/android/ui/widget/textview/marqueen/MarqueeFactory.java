/*
 * Builds one item view per datum through generateMarqueeItemView. Each view's click goes to the
 * item listener with an ItemHolder holding the datum and its index. setData replaces the whole
 * view list. If a MarqueeView has attached itself through attachedToMarqueeView, it is then told
 * to rebuild its children from getMarqueeViews.
 */
package net.milazo.android.ui.widget.textview.marqueen;

import android.content.Context;
import android.view.View;

import java.util.ArrayList;
import java.util.List;

/**
 * Turns a list of data into the item views a MarqueeView flips through; subclasses build one view
 * per datum. setData rebuilds the items and, when the factory is already attached, the view's
 * children.
 */
public abstract class MarqueeFactory<T extends View, E> {
    protected Context mContext;
    protected List<T> mViews = new ArrayList<>();
    private List<E> datas = new ArrayList<>();
    private OnItemClickListener<T, E> onItemClickListener;
    private MarqueeView marqueeView;

    public MarqueeFactory(Context mContext) {
        this.mContext = mContext;
    }

    public abstract T generateMarqueeItemView(E data);

    public void setData(List<E> datas) {
        // Null becomes an empty list. A non-null list is kept as given, not copied, so getData
        // returns the caller's list.
        this.datas = datas == null ? new ArrayList<E>() : datas;
        // Old views are dropped, and each call builds new ones for every datum.
        mViews.clear();
        for (int i = 0; i < this.datas.size(); i++) {
            final T view = generateMarqueeItemView(this.datas.get(i));
            final ItemHolder<E> holder = new ItemHolder<>(this.datas.get(i), i);
            view.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The listener is read at click time, so one set after setData still applies;
                    // with none set, clicks do nothing.
                    if (onItemClickListener != null) {
                        onItemClickListener.onItemClick(view, holder);
                    }
                }
            });
            mViews.add(view);
        }
        // Without an attached MarqueeView the new views wait until setMarqueeFactory reads them.
        if (marqueeView != null) {
            marqueeView.refreshViews();
        }
    }

    public List<E> getData() {
        return datas;
    }

    public List<T> getMarqueeViews() {
        return mViews;
    }

    /**
     * Called by MarqueeView.setMarqueeFactory; from then on setData refreshes that view.
     */
    void attachedToMarqueeView(MarqueeView marqueeView) {
        this.marqueeView = marqueeView;
    }

    public void setOnItemClickListener(OnItemClickListener<T, E> onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    public interface OnItemClickListener<V extends View, E> {
        void onItemClick(V view, ItemHolder<E> holder);
    }

    /**
     * One item: its datum and its position in the data list.
     */
    public static class ItemHolder<E> {
        private final E data;
        private final int position;

        public ItemHolder(E data, int position) {
            this.data = data;
            this.position = position;
        }

        public E getData() {
            return data;
        }

        public int getPosition() {
            return position;
        }
    }
}
