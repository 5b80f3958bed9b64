/*
 * Binds the same row data as ItemAdapter's non-skin branch. It plugs into RecyclerViewAdapterBase,
 * where each row view is itself the holder: a FrameLayout subclass reached through ViewWrapper.
 * Each row shows the item image via Picasso, the title and the like, comment and share counts. A
 * tap opens DetailMaps for result with request code 1 through the context cast to Activity.
 * getItem exposes each row's post id as the String item type the base class is parameterized with.
 */
package com.garnenia.modstexturemcpe.adapter;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Typeface;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.squareup.picasso.Picasso;
import com.garnenia.modstexturemcpe.DetailMaps;
import com.garnenia.modstexturemcpe.ItemList;
import com.garnenia.modstexturemcpe.R;
import com.garnenia.modstexturemcpe.admobadapter.RecyclerViewAdapterBase;
import com.garnenia.modstexturemcpe.admobadapter.ViewWrapper;
import com.garnenia.modstexturemcpe.database.BookmarkModel;

import java.util.List;

public class ItemAdmobAdapter extends RecyclerViewAdapterBase<String, ItemAdmobAdapter.ViewHolder> {
    public static Typeface face;
    private List<ItemList> items;
    private String search = "";
    private Context mContext;
    private BookmarkModel bookmarkModel;


    public ItemAdmobAdapter(Context context, List<ItemList> items) {
        this.items = items;
        this.mContext = context;
        bookmarkModel = new BookmarkModel();
        // face is static, so every new adapter reloads the font from assets and replaces the one
        // shared by all instances.
        face = Typeface.createFromAsset(context.getAssets(), "fonts/Minecrafter.ttf");
    }

    public void filterText(String str) {
        search = str;
    }
    /**
     * Every row gets a fresh ViewHolder view built from the adapter's stored context, not from
     * parent.
     */
    @Override
    public ViewHolder onCreateItemView(ViewGroup parent, int viewType) {

        return new ViewHolder(mContext);
    }

    @Override
    public void onBindViewHolder(ViewWrapper<ViewHolder> viewHolder, final int position) {
        // The wrapper carries the FrameLayout row, whose fields are then filled directly.
        final ViewHolder holder = viewHolder.getView();
        final ItemList item = items.get(position);

        final String name = item.getName();
        final String image = item.getImage();
        final String category = item.getCategory();
        final String id = item.getIdPost();
        final String description = item.getDetail();
        final String file = item.getFile();
        final int like = item.getLike();
        final int comment = item.getComment();
        final int share = item.getShare();

        // Integer.toString keeps setText from reading the numbers as string resource ids.
        holder.shareView.setText(Integer.toString(share));
        holder.commentView.setText(Integer.toString(comment));
        holder.likeView.setText(Integer.toString(like));

        Log.d("position", ""+position);

        // Picasso loads the image URL asynchronously; reusing the same ImageView replaces its
        // pending request.
        Picasso.with(mContext)
                .load(image)
                .into(holder.imageView);

        holder.titleView.setText(name);

        holder.mView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(mContext, DetailMaps.class);
                intent.putExtra("name", name);
                intent.putExtra("image", image);
                intent.putExtra("category", category);
                intent.putExtra("description", description);
                intent.putExtra("id", id);
                intent.putExtra("file", file);
                intent.putExtra("shortern", item.getShorten());
                intent.putExtra("likes", like);
                intent.putExtra("comments", comment);
                intent.putExtra("shares", share);
                intent.putExtra("position", position);
                ((Activity) mContext).startActivityForResult(intent, 1);
            }
        });
    }

    @Override
    public int getItemCount() {
        // A null list is treated as empty.
        return items != null ? items.size() : 0;
    }

    @Override
    public String getItem(int position) {
        return items.get(position).getIdPost();
    }

    /**
     * A custom view that doubles as the holder: it inflates the row layout into itself and keeps
     * references to its children.
     */
    public class ViewHolder extends FrameLayout {

        protected ImageView imageView;
        TextView titleView, likeView, commentView, shareView;
        View mView;


        public ViewHolder(final Context context) {
            super(context);
            // Inflating with this as root attaches the layout as a child of the frame, so the
            // lookups below search that subtree.
            inflate(context, R.layout.list, this);
            // The frame itself takes the click listener set during binding.
            mView = this;

            imageView = findViewById(R.id.image);
            titleView = findViewById(R.id.title);

            likeView = findViewById(R.id.count_like);
            commentView = findViewById(R.id.count_comment);
            shareView = findViewById(R.id.count_share);
        }

    }
}
