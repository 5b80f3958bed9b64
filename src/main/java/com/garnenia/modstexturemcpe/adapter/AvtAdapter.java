/*
 * Binds a list of avatar images whose pictures come from GetTheme.avt by adapter position, not
 * from the ItemList. Each ItemList only supplies the selected flag, which paints the row
 * background with the theme attribute color. Position 17 is the one slot that can show a
 * caller-supplied bitmap (endAvt) instead of the stock image. When endAvt is null, that slot loads
 * the stock image and tints it. setEndAvt only stores the bitmap, so it appears after the caller
 * makes that row rebind.
 */
package com.garnenia.modstexturemcpe.adapter;

import android.content.Context;
import android.graphics.Bitmap;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.RecyclerView;
import android.util.SparseBooleanArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.squareup.picasso.Picasso;
import com.garnenia.modstexturemcpe.ItemList;
import com.garnenia.modstexturemcpe.R;
import com.garnenia.modstexturemcpe.lib.GetTheme;

import java.util.List;

public class AvtAdapter  extends RecyclerView.Adapter<AvtAdapter.ViewHolder> {

    private AdapterView.OnItemClickListener onItemClickListener;
    private Context mContext;
    private List<ItemList> items;
    private int mSelectedItem = -1;
    private SparseBooleanArray selectedItems;
    private Bitmap endAvt;

    /**
     * The list is kept by reference; row count and selection flags are read from it on every bind.
     */
    public AvtAdapter(Context mContext, List<ItemList> items, Bitmap endAvt) {
        this.items = items;
        this.mContext = mContext;
        this.endAvt = endAvt;
    }

    public void setEndAvt(Bitmap endAvt) {
        this.endAvt = endAvt;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.avt_adapter, parent, false);
        ViewHolder viewHolder = new AvtAdapter.ViewHolder(view);

        return viewHolder;
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, final int position) {

        final ItemList item = items.get(position);
        // Slot 17 is fixed by index, so the list must have at least 18 entries for it to appear.
        if (position == 17) {
            if (endAvt == null) {
                Picasso.with(mContext)
                        .load(GetTheme.avt[17])
                        .into(holder.url);
                // The tint marks the stock placeholder in the theme color until a real bitmap is
                // set.
                holder.url.setColorFilter(GetTheme.getAttrColor(mContext));
            }
            else {
                holder.url.setImageBitmap(endAvt);
                // The holder may still carry the tint from an earlier bind without endAvt.
                holder.url.clearColorFilter();
            }
        }
        else {
            // GetTheme.avt must have an entry for every position below getItemCount, or this index
            // throws.
            Picasso.with(mContext)
                    .load(GetTheme.avt[position])
                    .into(holder.url);
            // Holders are recycled, so a view that last showed the tinted slot 17 would otherwise
            // keep the tint.
            holder.url.clearColorFilter();
        }

        // Both branches set a color, so a recycled row never keeps an earlier row's highlight.
        if (item.getSelected()) {
            holder.bg.setBackgroundColor(GetTheme.getAttrColor(mContext));
        }
        else {
            holder.bg.setBackgroundColor(ContextCompat.getColor(mContext, android.R.color.transparent));
        }
    }


    @Override
    public int getItemCount() {
        // A null list is treated as empty.
        return items != null ? items.size() : 0;
    }

    /**
     * Caches the avatar ImageView (id color) and the background layout that shows selection.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {

        protected ImageView url;
        protected RelativeLayout bg;
        protected View mView;

        public ViewHolder(final View view) {
            super(view);
            mView = view;
            url = view.findViewById(R.id.color);
            bg = view.findViewById(R.id.bg);
        }

    }
}
