/*
 * Shows content lists in two forms, picked by the type string given at construction. For "skin",
 * "myskin" and "bookmark", rows use listskin and show the item's ready-made bitmap, and a tap
 * opens Detail3D. Every other type uses list: Picasso loads the item image and the row shows title
 * and like, comment and share counts, and a tap opens DetailMaps. Both paths start the screen with
 * request code 1 through a cast of the context to Activity, so the adapter must be built with an
 * Activity. onCreateViewHolder, onBindViewHolder and the ViewHolder constructor repeat the same
 * type test and must stay in step, because each holder only looks up the views of its own layout.
 */
package com.garnenia.modstexturemcpe.adapter;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Typeface;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.squareup.picasso.Picasso;
import com.garnenia.modstexturemcpe.Detail3D;
import com.garnenia.modstexturemcpe.DetailMaps;
import com.garnenia.modstexturemcpe.ItemList;
import com.garnenia.modstexturemcpe.R;
import com.garnenia.modstexturemcpe.lib.DynamicImageView;

import java.util.List;

public class ItemAdapter extends RecyclerView.Adapter<ItemAdapter.ViewHolder> {
    public static Typeface face;
    private List<ItemList> items;
    private String search = "";
    private Context mContext;
    private String type;


    /**
     * type must be non-null; every layout decision calls equals on it.
     */
    public ItemAdapter(Context context, List<ItemList> items, String type) {
        this.items = items;
        this.mContext = context;
        this.type = type;
    }

    public void filterText(String str) {
        search = str;
    }
    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // getItemViewType is not overridden, so one adapter instance uses a single layout for all
        // rows, chosen by type.
        if (type.equals("skin") || type.equals("myskin") || type.equals("bookmark")) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.listskin, null);
            return new ViewHolder(view);
        }
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.list, null);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, final int position) {
        if (type.equals("skin") || type.equals("myskin") || type.equals("bookmark")) {
            final ItemList item = items.get(position);
            final String name = item.getName();
            final String image = item.getImage();
            final String category = item.getCategory();

            // The bitmap is already on the item, so nothing is loaded here; a null bitmap just
            // clears the view.
            holder.imageViewSkin.setImageBitmap(item.getBitmap());

            holder.mView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent = new Intent(mContext, Detail3D.class);
                    // id_post is only added when present, so the receiver finds the extra missing
                    // rather than null.
                    if (item.getIdPost() != null) {
                        intent.putExtra("id_post", item.getIdPost());
                    }
                    intent.putExtra("name", name);
                    // enable_upload is only sent for the "myskin" list.
                    if (type.equals("myskin")) {
                        intent.putExtra("enable_upload", item.getEnable());
                    }
                    intent.putExtra("image", image);
                    intent.putExtra("category", category);
                    intent.putExtra("shorten", item.getShorten());
                    // "types" carries the list type, while "type" carries the item's getId value;
                    // the two keys differ by one letter.
                    intent.putExtra("types", type);
                    intent.putExtra("type", item.getId());
                    intent.putExtra("likes", item.getLike());
                    intent.putExtra("comments", item.getComment());
                    intent.putExtra("shares", item.getShare());
                    intent.putExtra("position", position);
                    ((Activity) mContext).startActivityForResult(intent, 1);
                }
            });
        }
        else {
            // Values are copied into finals so the click listener sends what was shown at bind
            // time.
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

            // A like count of -1 hides the whole counts bar. Both outcomes set visibility, so a
            // recycled row is always reset.
            holder.bot.setVisibility(like == -1 ? View.GONE : View.VISIBLE);
            // Counts go through Integer.toString because TextView.setText(int) would treat the
            // number as a string resource id.
            holder.shareView.setText(Integer.toString(share));
            holder.commentView.setText(Integer.toString(comment));
            holder.likeView.setText(Integer.toString(like));

            Log.d("position", ""+position);

            // Picasso's into replaces any pending request for the same ImageView, so a recycled
            // row ends with this item's image.
            Picasso.with(mContext)
                    .load(image)
                    .into(holder.imageView);

            holder.titleView.setText(name);

            holder.mView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // For non-skin lists the detail screen gets the full item data through extras,
                    // including the list type and the script file from getFilejs.
                    Intent intent = new Intent(mContext, DetailMaps.class);
                    intent.putExtra("name", name);
                    intent.putExtra("image", image);
                    intent.putExtra("category", category);
                    intent.putExtra("description", description);
                    intent.putExtra("id", id);
                    intent.putExtra("file", file);
                    intent.putExtra("shorten", item.getShorten());
                    intent.putExtra("likes", like);
                    intent.putExtra("comments", comment);
                    intent.putExtra("shares", share);
                    intent.putExtra("type", type);
                    // The position is the bind-time adapter position captured by the listener.
                    intent.putExtra("position", position);
                    intent.putExtra("filejs", item.getFilejs());
                    ((Activity) mContext).startActivityForResult(intent, 1);
                }
            });
        }
    }

    @Override
    public int getItemCount() {
        // A null list yields zero rows.
        return items != null ? items.size() : 0;
    }

    /**
     * Inner class so it can read the adapter's type and look up only the ids that exist in the
     * inflated layout; the other fields stay null.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {

        private DynamicImageView imageViewSkin;
        protected ImageView imageView;
        TextView titleView, likeView, commentView, shareView;
        LinearLayout bot;
        protected View mView;

        public ViewHolder(final View view) {
            super(view);
            mView = view;
            // Same type test as in onCreateViewHolder; if the two differ, binding hits null views.
            if (type.equals("skin") || type.equals("myskin") || type.equals("bookmark")) {
                imageViewSkin = view.findViewById(R.id.character_view);
            }
            else {
                imageView = view.findViewById(R.id.image);
                titleView = view.findViewById(R.id.title);

                likeView = view.findViewById(R.id.count_like);
                commentView = view.findViewById(R.id.count_comment);
                shareView = view.findViewById(R.id.count_share);

                bot = view.findViewById(R.id.bot);
            }
        }

    }
}
