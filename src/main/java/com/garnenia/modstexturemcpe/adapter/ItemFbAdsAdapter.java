/*
 * Shows the rows of items as they are, where a null entry marks a native ad row, an entry flagged
 * as load-more marks a footer row, and any other entry is a content row. getItemViewType reads
 * those markers, onCreateViewHolder picks the layout for each type, and onBindViewHolder fills ad
 * rows from the NativeAdsManager and content rows from the list. The type string chooses between
 * two content forms: skin, myskin and bookmark show a character image and open Detail3D, while
 * every other value shows the image, title and counters and opens DetailMaps. Ads fetched for a
 * position are kept in ads, so rebinding that row shows the same ad.
 */
package com.garnenia.modstexturemcpe.adapter;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.Typeface;
import android.support.v7.widget.RecyclerView;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.facebook.ads.AdChoicesView;
import com.facebook.ads.NativeAd;
import com.facebook.ads.NativeAdsManager;
import com.squareup.picasso.Picasso;
import com.garnenia.modstexturemcpe.Detail3D;
import com.garnenia.modstexturemcpe.DetailMaps;
import com.garnenia.modstexturemcpe.ItemList;
import com.garnenia.modstexturemcpe.R;
import com.garnenia.modstexturemcpe.database.BookmarkModel;
import com.garnenia.modstexturemcpe.lib.DynamicImageView;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import static android.content.ContentValues.TAG;

public class ItemFbAdsAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private List<ItemList> items;
    private Context mContext;

    private BookmarkModel bookmarkModel;
    private String search = "";
    private int show;
    /**
     * Decides the content layout, the views the holder looks up, the bind branch and the click
     * target. All four checks test the same three values, and they must stay in step.
     */
    private String type;
    public static Typeface face;

    private NativeAdsManager listNativeAdsManager;
    private NativeAd nativeAd;
    /**
     * Wrappers of fetched ads keyed by adapter position, so each slot keeps its own ad regardless
     * of the order in which slots are reached.
     */
    private Map<Integer, ItemList> ads;
    private int count;
    private class AdViewHolder extends RecyclerView.ViewHolder {
        View mView;
        ImageView nativeAdIcon;
        TextView nativeAdTitle;
        TextView nativeAdBody;
        Button nativeAdCallToAction;
        RelativeLayout adUnit;

        AdViewHolder(View view) {
            super(view);
            mView = view;
            nativeAdIcon = itemView.findViewById(R.id.native_ad_icon);
            nativeAdTitle = itemView.findViewById(R.id.native_ad_title);
            nativeAdBody = itemView.findViewById(R.id.native_ad_body);
            nativeAdCallToAction = itemView.findViewById(R.id.native_ad_call_to_action);
            adUnit = itemView.findViewById(R.id.ad_unit);
        }
    }
    /**
     * Declared as an inner class, not a static one, because it reads the adapter's type to choose
     * which views to find. For the skin-like types only imageViewSkin is set and the other fields
     * stay null, which is why binding checks type again before it uses them.
     */
    private class ViewHolder extends RecyclerView.ViewHolder {

        protected View mView;
        protected ImageView imageView;
        TextView titleView;
        TextView likeView;
        TextView commentView;
        TextView shareView;

        private DynamicImageView imageViewSkin;

        LinearLayout bottom;

        public ViewHolder(View view) {
            super(view);
            mView = view;

                if(type.equals("skin") || type.equals("myskin") || type.equals("bookmark")){
                    imageViewSkin = view.findViewById(R.id.character_view);

                }else {
                    imageView = view.findViewById(R.id.image);
                    titleView = view.findViewById(R.id.title);
                    likeView = view.findViewById(R.id.count_like);
                    commentView = view.findViewById(R.id.count_comment);
                    shareView = view.findViewById(R.id.count_share);
                    bottom = view.findViewById(R.id.bot);
                }

        }
    }
    /**
     * Holder for the load-more footer row; nothing is bound into it.
     */
    private class FooterViewHolder extends RecyclerView.ViewHolder {


        private FooterViewHolder(View view) {
            super(view);

        }
    }


    /**
     * type must be non-null, because holders and binding call type.equals on it.
     */
    public ItemFbAdsAdapter(Context context, List<ItemList> items, NativeAdsManager listNativeAdsManager,int show,String type) {
        this.items = items;
        mContext = context;

        bookmarkModel = new BookmarkModel();
        this.listNativeAdsManager = listNativeAdsManager;
        this.show = show;
        this.type = type;
        ads = new HashMap<>();
    }

    /**
     * Example: items = [a, null, b, more], where more.isLoadmore() is true, gives the types 1, 0,
     * 1, 2. On an empty list the first test is skipped, but RecyclerView only asks about positions
     * below getItemCount, which is then 0.
     */
    @Override
    public int getItemViewType(int position) {
        int vt = 0;

        if(items.size() > 0 && items.get(position) == null)
            vt = 0;
        else {

            // Reached only for non-null entries whenever the list is non-empty, since the first
            // branch takes the null ones.
            if (items.get(position).isLoadmore()) {
                vt = 2;
            } else {
                vt = 1;

            }
        }

        return vt;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v;
        RecyclerView.ViewHolder vh;

        // Type 0 has no case of its own and falls to the default branch, which inflates the ad
        // layout.
        switch (viewType) {
            case 1:
                int layout;

                if(type.equals("skin") || type.equals("myskin") || type.equals("bookmark")){
                    layout = R.layout.listskin;
                }else{
                    layout = R.layout.list;
                }

                v = LayoutInflater.from(parent.getContext()).inflate(layout, null);
                vh = new ViewHolder(v);
                break;
            case 2:
                // The footer layout is inflated without a parent.
                v = LayoutInflater.from(parent.getContext()).inflate(R.layout.dialog_bottom, null);
                vh = new FooterViewHolder(v);
                break;
            default:
                v = LayoutInflater.from(parent.getContext()).inflate(R.layout.list_facebook, parent, false);
                vh = new AdViewHolder(v);
                break;
        }

        return vh;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, final int position) {
        int itemType = getItemViewType(position);

        if(itemType == 0){
            AdViewHolder holder = (AdViewHolder) viewHolder;

            // A slot bound before reuses the ad fetched when it was first reached, stored under its
            // position. Other slots take the manager's next ad, which is stored even when null.
            if(ads.containsKey(position)) {
                    nativeAd = ads.get(position).getNativeAd();
                    Log.d("position", "" + count);
            }else{
                nativeAd = listNativeAdsManager.nextNativeAd();
                ItemList itemList = new ItemList();
                itemList.setNativeAd(nativeAd);
                ads.put(position, itemList);
                Log.d("positionLoad", "" + count);
            }

            // A stored null ad keeps this slot hidden on every rebind, because the map entry is
            // found and no new ad is requested.
            if (nativeAd != null) {
                holder.adUnit.setVisibility(View.VISIBLE);
                nativeAd.unregisterView();
                holder.nativeAdCallToAction.setText(nativeAd.getAdCallToAction());
                holder.nativeAdTitle.setText(nativeAd.getAdTitle());
                holder.nativeAdBody.setText(nativeAd.getAdBody());

                nativeAd.getAdCoverImage();

                NativeAd.Image adIcon = nativeAd.getAdIcon();
                NativeAd.downloadAndDisplayImage(adIcon, holder.nativeAdIcon);
                AdChoicesView adChoicesView = new AdChoicesView(mContext, nativeAd, true);
                // Index 0 puts the AdChoices control first in the ad container, in place of the
                // one a recycled holder got from its earlier bind.
                if (holder.adUnit.getChildAt(0) instanceof AdChoicesView) {
                    holder.adUnit.removeViewAt(0);
                }
                holder.adUnit.addView(adChoicesView, 0);
                // Registers the container for ad clicks; unregisterView above has already released
                // the ad from any earlier view.
                nativeAd.registerViewForInteraction(holder.adUnit);
            }else{
                holder.adUnit.setVisibility(View.GONE);
            }
        }else if(itemType == 1) {

            final ViewHolder holder = (ViewHolder) viewHolder;

            Log.d(TAG, ""+position);
            Log.d(TAG, ""+items.size());

            // Same three values as in the holder, so imageViewSkin is set here and the list views
            // are null.
            if(type.equals("skin") || type.equals("myskin") || type.equals("bookmark")){
                final ItemList item = items.get(position);
                final String name = item.getName();
                final String image = item.getImage();
                final String category = item.getCategory();
                Log.d("imageimae", image);
                Log.d("bitmapbitmap", "" + item.getBitmap());
                // The skin row shows a bitmap the item already holds; no image is loaded over the
                // network here.
                holder.imageViewSkin.setImageBitmap(item.getBitmap());


                holder.mView.setOnClickListener(new View.OnClickListener() {

                    @Override
                    public void onClick(View view) {

                        Intent intent = new Intent(mContext, Detail3D.class);

                        // id_post is left out of the intent entirely when the item has no post id.
                        if (item.getIdPost() != null) {
                            intent.putExtra("id_post", item.getIdPost());
                        }
                        intent.putExtra("name", name);
                        // enable_upload is sent only for the myskin type.
                        if(type.equals("myskin")){
                            intent.putExtra("enable_upload", item.getEnable());
                        }
                        intent.putExtra("image", image);
                        intent.putExtra("category", category);
                        intent.putExtra("shorten", item.getShorten());
                        // In this branch "type" carries the item's id and the adapter's type goes
                        // under "types". The DetailMaps branch below uses "type" for the adapter's
                        // type instead.
                        intent.putExtra("type", item.getId());
                        intent.putExtra("types", type);
                        intent.putExtra("likes", item.getLike());
                        intent.putExtra("comments", item.getComment());
                        intent.putExtra("shares", item.getShare());
                        ((Activity) mContext).startActivityForResult(intent, 1);
                    }
                });

            }else {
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

                // A like count of -1 hides the bar of counters. The counters below are still
                // filled, just not shown.
                if (like == -1) {
                    holder.bottom.setVisibility(View.GONE);
                } else {
                    holder.bottom.setVisibility(View.VISIBLE);
                }

                holder.shareView.setText(Integer.toString(share));
                holder.commentView.setText(Integer.toString(comment));
                holder.likeView.setText(Integer.toString(like));

                Log.d("position", "" + position);
                // Picasso loads the picture asynchronously from the item's image address.
                Picasso.with(mContext).load(image)
                        .into(holder.imageView);

                holder.titleView.setText(name);

                holder.mView.setOnClickListener(new View.OnClickListener() {

                    @Override
                    public void onClick(View view) {

                        Intent intent = new Intent(mContext, DetailMaps.class);
                        intent.putExtra("name", name);
                        intent.putExtra("image", image);
                        intent.putExtra("category", category);
                        intent.putExtra("id", id);
                        intent.putExtra("file", file);
                        intent.putExtra("description", description);
                        intent.putExtra("shorten", item.getShorten());
                        intent.putExtra("likes", like);
                        intent.putExtra("comments", comment);
                        intent.putExtra("shares", share);
                        // Ad and footer entries sit inside items too, so the adapter position is
                        // also the index of this item in items.
                        intent.putExtra("position", position);
                        intent.putExtra("type", type);
                        // filejs is passed only from this branch, not from the skin branch.
                        intent.putExtra("filejs", item.getFilejs());
                        ((Activity) mContext).startActivityForResult(intent, 1);
                    }
                });
            }
        }
        if(count<position) {
            count = position;
        }
    }



    /**
     * Every row, ads and footer included, is an entry of items, so the count is simply the list
     * size.
     */
    @Override
    public int getItemCount() {
        Log.d("sizesize", ""+items.size());
        return (items != null ? items.size() :  0);
    }

    private Spannable formatString(String targetStr, String lookFor) {
        final Spannable spanString = new SpannableString(targetStr);
        int start = 0;
        int end = 0;

        while(start < targetStr.length()-1){

            start = targetStr.toLowerCase().indexOf(lookFor.toLowerCase(), start);

            if(start == -1)
                break;

            end = start + lookFor.length();

            ForegroundColorSpan fcsBlue = new ForegroundColorSpan(Color.BLUE);
            spanString.setSpan(fcsBlue, start, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            start = end;
        }

        return spanString;

    }
}
