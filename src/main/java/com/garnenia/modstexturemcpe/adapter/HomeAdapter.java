/*
 * Feeds the home menu: each row shows a picture loaded by Picasso from the item's getIndex value
 * and the item's name. A tap opens ToolActivity with a "type" string and the row position as
 * extras. The type is chosen only from the adapter position, never from the item, so the list
 * order must match the position-to-type table in the click handler. Rows are created from
 * list_home and filled in onBindViewHolder.
 */
package com.garnenia.modstexturemcpe.adapter;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.squareup.picasso.Picasso;
import com.garnenia.modstexturemcpe.ItemList;
import com.garnenia.modstexturemcpe.R;
import com.garnenia.modstexturemcpe.ToolActivity;

import java.util.List;

public class HomeAdapter extends RecyclerView.Adapter<HomeAdapter.ViewHolder> {

    private List<ItemList> items;
    private Context mContext;


    public HomeAdapter(Context context, List<ItemList> items) {
        this.items = items;
        this.mContext = context;
    }

    @Override
    public ViewHolder onCreateViewHolder(final ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.list_home, parent, false);
        ViewHolder viewHolder = new ViewHolder(view);

        return viewHolder;
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, final int position) {

        final ItemList item = items.get(position);

        // Whatever getIndex returns is handed straight to Picasso's load, which fetches it off the
        // main thread and sets it into the row's image view.
        Picasso.with(mContext)
                .load(item.getIndex())
                .into(holder.url);

        holder.name.setText(item.getName());

        //For click event
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(mContext, ToolActivity.class);
                // Position to type: 1 map, 2 seed, 3 texture, 4 addon, 5 mod; 0 and anything from
                // 6 up fall to skin. For example, tapping the fourth row (position 3) sends
                // "texture".
                switch(position) {
                    case 3:
                        intent.putExtra("type", "texture");
                        break;
                    case 2:
                        intent.putExtra("type", "seed");
                        break;
                    case 4:
                        intent.putExtra("type", "addon");
                        break;
                    case 5:
                        intent.putExtra("type", "mod");
                        break;
                    case 1:
                        intent.putExtra("type", "map");
                        break;
                    default:
                        intent.putExtra("type", "skin");
                        break;
                }
                // The position is the one captured when this row was bound, since the listener
                // closes over the final parameter.
                intent.putExtra("position", position);
                mContext.startActivity(intent);
            }
        });
    }

    @Override
    public int getItemCount() {
        return items != null ? items.size() : 0;
    }

    /**
     * Looks up the picture (id color), the name and the background layout for one row.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {

        protected ImageView url;
        protected TextView name;
        protected View mView;
        LinearLayout bg;

        public ViewHolder(final View view) {
            super(view);
            mView = view;
            url = view.findViewById(R.id.color);
            name = view.findViewById(R.id.name);
            bg = view.findViewById(R.id.bg);
        }

    }
}
