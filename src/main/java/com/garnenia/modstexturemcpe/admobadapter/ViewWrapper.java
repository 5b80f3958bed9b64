package com.garnenia.modstexturemcpe.admobadapter;

import android.support.v7.widget.RecyclerView;
import android.view.View;

/**
 * The holder of a RecyclerViewAdapterBase row: it only wraps the row's view.
 */
public class ViewWrapper<V extends View> extends RecyclerView.ViewHolder {

    private V view;

    public ViewWrapper(V itemView) {
        super(itemView);
        view = itemView;
    }

    public V getView() {
        return view;
    }
}
