/*
 * Renders comments: each row shows the author name, the comment text and an avatar. The avatar is
 * either decoded from a Base64 string on the item or falls back to a bundled default drawable. The
 * constructor resolves the theme's selectableItemBackground once, and every row created later gets
 * it as its background for touch feedback. Rows are filled in onBindViewHolder from the ItemList
 * at that position.
 */
package com.garnenia.modstexturemcpe.adapter;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.support.v7.widget.RecyclerView;
import android.util.Base64;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.makeramen.roundedimageview.RoundedImageView;
import com.garnenia.modstexturemcpe.ItemList;
import com.garnenia.modstexturemcpe.R;

import java.util.List;

public class CommentAdapter extends RecyclerView.Adapter<CommentAdapter.ViewHolder> {

    private final TypedValue mTypedValue = new TypedValue();
    private int mBackground;
    private List<ItemList> items;
    private String search = "";
    private Context mContext;


    public CommentAdapter(Context context, List<ItemList> items) {
        // With resolveRefs true, resourceId holds the drawable's resource id rather than a
        // reference to another attribute, so it can be passed to setBackgroundResource.
        context.getTheme().resolveAttribute(R.attr.selectableItemBackground, mTypedValue, true);
        mBackground = mTypedValue.resourceId;
        this.items = items;
        this.mContext = context;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.list_comment, null);
        // Set at creation rather than at bind because it is the same for every row.
        view.setBackgroundResource(mBackground);
        ViewHolder viewHolder = new CommentAdapter.ViewHolder(view);

        return viewHolder;
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, int position) {

        final ItemList item = items.get(position);

        // getAvatar holds the Base64 image data, not a link, despite the local name.
        String name = item.getName();
        String avatarURL = item.getAvatar();
        String content = item.getDetail();
        holder.name.setText(name);
        holder.content.setText(content);
        // avatar is stored as a Base64-encoded image
        if (avatarURL != null && !avatarURL.isEmpty()) {
            // A string that is not valid Base64 makes decode throw IllegalArgumentException. Valid
            // Base64 that is not an image gives a null bitmap, so the avatar shows empty.
            byte[] decodedBytes = Base64.decode(item.getAvatar(), Base64.DEFAULT);
            Bitmap avatar = BitmapFactory.decodeByteArray(decodedBytes,0,decodedBytes.length);
            holder.avatarView.setImageBitmap(avatar);
        }
        else {
            // Covers null and empty strings. It also resets a recycled row that showed a decoded
            // avatar before.
            holder.avatarView.setImageResource(R.drawable.avatar_default);
        }
        //For click event

        holder.mView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

            }
        });
    }


    @Override
    public int getItemCount() {
        // A null list counts as zero rows.
        return items != null ? items.size() : 0;
    }

    /**
     * Holds the avatar, name and content views looked up once per inflated row.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {

        protected RoundedImageView avatarView;
        protected TextView name, content;
        protected View mView;
        public ViewHolder(final View view) {
            super(view);
            mView = view;
            name= view.findViewById(R.id.name);
            content= view.findViewById(R.id.content);
            avatarView = view.findViewById(R.id.avt);
        }

    }
}
