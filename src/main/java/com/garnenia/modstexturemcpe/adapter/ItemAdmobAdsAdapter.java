/*
 * Shows content items in one RecyclerView with a native ad row in front of each run of show items.
 * getItemViewType works out from the position alone whether a row is an ad (type 0) or an item
 * (type 1), onCreateViewHolder builds the matching holder, and onBindViewHolder fills it. Item
 * rows map their adapter position back to an index in items. Ad rows take ads from the
 * NativeAdsManager and keep each fetched ad in ads, so scrolling back to a slot shows the same ad.
 * The fields count, ads and nativeAd carry state from one bind to the next, and show must be at
 * least 1 because getItemCount divides by it.
 */
package com.garnenia.modstexturemcpe.adapter;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.Typeface;
import android.support.v7.widget.RecyclerView;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;
import android.util.Log;
import android.util.LruCache;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.facebook.ads.NativeAd;
import com.facebook.ads.NativeAdsManager;
import com.squareup.picasso.Picasso;
import com.garnenia.modstexturemcpe.DetailMaps;
import com.garnenia.modstexturemcpe.ItemList;
import com.garnenia.modstexturemcpe.R;
import com.garnenia.modstexturemcpe.database.BookmarkModel;

import java.util.ArrayList;
import java.util.List;

import static android.content.ContentValues.TAG;

public class ItemAdmobAdsAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private List<ItemList> items;
    private Context mContext;

    private BookmarkModel bookmarkModel;
    private String search = "";
    /**
     * Number of item rows between two ad rows; positions fall into blocks of show + 1, and the
     * first row of each block is an ad.
     */
    private int show;
    /**
     * Passed on unchanged as the "type" extra when an item row is clicked.
     */
    private String type;
    public static Typeface face;

    private NativeAdsManager listNativeAdsManager;
    /**
     * Ad used by the most recent ad-row bind; each ad bind overwrites it.
     */
    private NativeAd nativeAd;
    /**
     * Wrappers for the ads fetched so far, one per ad slot, in the order the slots were first
     * reached; a wrapper may hold a null ad when the manager had none to give.
     */
    private List<ItemList> ads;
    /**
     * Highest adapter position bound so far; it starts at 0 and only ever grows.
     */
    private int count;
    private LruCache<Integer, Bitmap> imageCache;
    /**
     * Views of an ad row; adUnit is the container that is shown or hidden and registered for ad
     * clicks.
     */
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
     * Views of an item row from the list layout: the picture, the title and the like, comment and
     * share counters.
     */
    private class ViewHolder extends RecyclerView.ViewHolder {

        protected View mView;
        protected ImageView imageView;
        TextView titleView;
        TextView likeView;
        TextView commentView;
        TextView shareView;
        public ViewHolder(View view) {
            super(view);
            mView = view;
            imageView = view.findViewById(R.id.image);
            titleView = view.findViewById(R.id.title);
            likeView = view.findViewById(R.id.count_like);
            commentView = view.findViewById(R.id.count_comment);
            shareView = view.findViewById(R.id.count_share);
        }
    }

    /**
     * show must be at least 1, and context must be an Activity because an item click casts it to
     * start the detail screen for a result.
     */
    public ItemAdmobAdsAdapter(Context context, List<ItemList> items, NativeAdsManager listNativeAdsManager,int show,String type) {
        this.items = items;
        mContext = context;

        bookmarkModel = new BookmarkModel();
        this.listNativeAdsManager = listNativeAdsManager;
        this.show = show;
        this.type = type;
        final int maxMemory = (int) (Runtime.getRuntime().maxMemory() / 1024);
        final int cacheSize = maxMemory / 8;
        imageCache = new LruCache<>(cacheSize);
        ads = new ArrayList<>();
    }

    public void filterText(String text){
        this.search = text;
    }

    /**
     * Example with show = 5: position 0 is an ad, 1 to 4 pass position < show, 5 fails both tests
     * and falls to the last branch as an item, 6 is an ad since 6 % 6 == 0, 7 to 11 are items, and
     * 12 is an ad.
     */
    @Override
    public int getItemViewType(int position) {
        int vt = 0;

        if(position == 0)
            vt = 0;
        else if(position < show)
            vt = 1;
        else if(position> show && position % (show + 1) == 0)
            vt = 0;
        else
            vt =1;

        return vt;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v;
        RecyclerView.ViewHolder vh;

        switch (viewType) {
            case 1:
                v = LayoutInflater.from(parent.getContext()).inflate(R.layout.list, null);
                vh = new ViewHolder(v);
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
        // The row type is worked out again from the position. It matches the holder's class
        // because RecyclerView hands over holders created for that same type.
        int itemType = getItemViewType(position);

        if(itemType == 0){
            AdViewHolder holder = (AdViewHolder) viewHolder;

            // count is the highest position bound so far. A slot below it was bound before, so its
            // ad is read back from ads, stored at index position / (show + 1); e.g. with show =
            // 5, slot 6 reads ads[1] and slot 30 reads ads[5].
            if(count > position) {
                    nativeAd = ads.get(position / (show + 1)).getNativeAd();
                    Log.d("position", "" + count);
            }else{
                // A slot at or past count takes the manager's next ad and appends it. This
                // includes a rebind of the slot equal to count.
                nativeAd = listNativeAdsManager.nextNativeAd();
                ItemList itemList = new ItemList();
                itemList.setNativeAd(nativeAd);
                ads.add(itemList);
                Log.d("positionLoad", "" + count);
            }

            // A null ad hides the whole ad container, so the row shows no empty texts.
            if (nativeAd != null) {
                holder.adUnit.setVisibility(View.VISIBLE);
                // Releases the ad from the view it was registered on before. Registering it on
                // this holder below then leaves it tied to one container.
                nativeAd.unregisterView();
                holder.nativeAdCallToAction.setText(nativeAd.getAdCallToAction());
                holder.nativeAdTitle.setText(nativeAd.getAdTitle());
                holder.nativeAdBody.setText(nativeAd.getAdBody());

                nativeAd.getAdCoverImage();

                NativeAd.Image adIcon = nativeAd.getAdIcon();
                // The icon is downloaded and set by the ads library, not by Picasso.
                NativeAd.downloadAndDisplayImage(adIcon, holder.nativeAdIcon);

                // Clicks on the container are now handled by the ad.
                nativeAd.registerViewForInteraction(holder.adUnit);
            }else{
                holder.adUnit.setVisibility(View.GONE);
            }
        }else {

            final ViewHolder holder = (ViewHolder) viewHolder;

            // map the adapter position to the item index, skipping ad slots
            final int newPosition = position - (position / (show + 1) + 1);

            Log.d(TAG, ""+newPosition);
            Log.d(TAG, ""+items.size());

            final ItemList item = items.get(newPosition);
            final String name = item.getName();
            final String image = item.getImage();
            final String category = item.getCategory();
            final String id = item.getIdPost();
            final String description = item.getDetail();
            final String file = item.getFile();

            final int like = item.getLike();
            final int comment = item.getComment();
            final int share = item.getShare();

            holder.shareView.setText(Integer.toString(share));
            holder.commentView.setText(Integer.toString(comment));
            holder.likeView.setText(Integer.toString(like));

            Log.d("position", ""+newPosition);
            // Picasso loads the image from the item's address asynchronously into the row.
            Picasso.with(mContext).load(image)
                    .into(holder.imageView);

            holder.titleView.setText(name);

            // A new listener is set on each bind so that it captures this item's values through
            // the final locals above.
            holder.mView.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View view) {

                    // The detail screen is started with request code 1 through a cast of mContext
                    // to Activity, so any other kind of context fails here.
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
                    // This is the adapter position, counting ad rows, not the index into items.
                    intent.putExtra("position", position);
                    intent.putExtra("type", type);
                    ((Activity) mContext).startActivityForResult(intent, 1);
                }
            });
        }
        // Runs after both branches, so count tracks ad and item rows alike. The ad branch compares
        // against it on later binds.
        if(count<position) {
            count = position;
        }
    }



    @Override
    public int getItemCount() {
        // One ad row ahead of each run of up to show items, e.g. 7 items with show = 5 give 9 rows.
        return (items != null ? (items.size()+(items.size()+show-1)/show) :  0);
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
