/*
 * Lists other apps, each with a name, an HTML description, an icon and a download button that
 * opens the app's store page. Text set through filterText is highlighted in the names:
 * formatString colors every case-insensitive match blue. When an item has no image address, its
 * icon falls back to a round badge that shows the first letter of its name. The badge color is
 * chosen at random when the holder is created.
 */
package com.garnenia.modstexturemcpe.adapter;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.os.Build;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.RecyclerView;
import android.text.Html;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.amulyakhare.textdrawable.TextDrawable;
import com.koushikdutta.urlimageviewhelper.UrlImageViewHelper;
import com.garnenia.modstexturemcpe.InitClass;
import com.garnenia.modstexturemcpe.ItemList;
import com.garnenia.modstexturemcpe.R;
import com.garnenia.modstexturemcpe.lib.GetTheme;

import java.util.List;
import java.util.Random;

public class MoreAppsAdapter extends RecyclerView.Adapter<MoreAppsAdapter.ViewHolder> {

    private List<ItemList> items;
    private Context mContext;
    /**
     * Empty means no highlighting; any other value is marked in the names.
     */
    private String search = "";

    public static class ViewHolder extends RecyclerView.ViewHolder {

        protected View mView;
        protected TextView name;
        protected ImageView url;
        protected TextView description;
        /**
         * Random opaque color picked once per holder. A recycled holder keeps its color, so the
         * same app's badge can appear in different colors after scrolling.
         */
        protected int color;
        protected Button download;

        public ViewHolder(View view) {
            super(view);
            mView = view;
            name = view.findViewById(R.id.name);
            Random rnd = new Random();
            color = Color.argb(255, rnd.nextInt(256), rnd.nextInt(256), rnd.nextInt(256));
            description = view.findViewById(R.id.description);
            url = view.findViewById(R.id.image);
            download = view.findViewById(R.id.download);
        }
    }

    public MoreAppsAdapter(Context context, List<ItemList> items) {
        this.items = items;
        mContext = context;
    }

    /**
     * Only stores the text; rows already on screen change only when they are bound again.
     */
    public void filterText(String text){
        this.search = text;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.moreapps_items, parent, false);

        ViewHolder vh = new ViewHolder(v);

        return vh;
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, int position) {

        final ItemList item = items.get(position);

        if (search.equals("")) {
            holder.name.setText(item.getName());
        } else {
            holder.name.setText(formatString(item.getName(), search));
        }

        // The name color is taken from the current theme on every bind, so a recycled holder never
        // keeps an old color.
        holder.name.setTextColor(ContextCompat.getColor(mContext, GetTheme.getColor(InitClass.theme)));

        String sourceString = item.getDetail();

        // Android N and later take an explicit mode flag; older versions use the one-argument
        // form.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            holder.description.setText(Html.fromHtml(sourceString, Html.FROM_HTML_MODE_LEGACY));
        } else {
            holder.description.setText(Html.fromHtml(sourceString));
        }

        if (item.getImage() != null) {
            UrlImageViewHelper.setUrlDrawable(holder.url, item.getImage());
        } else {

            // The name must be non-empty on this path, or charAt(0) throws.
            String firstLetter = Character.toString(item.getName().charAt(0));
            TextDrawable drawable = TextDrawable.builder()
                    .buildRound(firstLetter, holder.color);

            // The badge is passed as the drawable to show, together with a null address.
            UrlImageViewHelper.setUrlDrawable(holder.url, null, drawable);
        }


        holder.download.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View view) {


                // The market link opens the store app. If no activity handles it, the same package
                // id goes to the store web page instead.
                try {
                    mContext.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + item.getPackages())));
                } catch (ActivityNotFoundException anfe) {
                    mContext.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=" + item.getPackages())));
                }

                // Tracking runs after either launch. If the web fallback also throws, the
                // exception leaves the listener and this line is not reached.
                InitClass.trackView("Download " + item.getName() + " - MoreApps View");
            }
        });

    }

    @Override
    public int getItemCount() {
        return (items != null ? items.size() : 0);
    }

    /**
     * Marks every non-overlapping, case-insensitive match in blue. Example: target "Craft craft"
     * with lookFor "CRAFT" finds 0 to 5, resumes at 5, finds 6 to 11, and stops once start reaches
     * the length 11. lookFor must be non-empty, which onBindViewHolder ensures by skipping the
     * empty search.
     */
    private Spannable formatString(String targetStr, String lookFor) {
        final Spannable spanString = new SpannableString(targetStr);
        int start = 0;
        int end = 0;

        while (start < targetStr.length()) {

            start = targetStr.toLowerCase().indexOf(lookFor.toLowerCase(), start);

            if (start == -1)
                break;

            end = start + lookFor.length();

            ForegroundColorSpan fcsBlue = new ForegroundColorSpan(Color.BLUE);
            spanString.setSpan(fcsBlue, start, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            start = end;
        }

        return spanString;

    }
}
