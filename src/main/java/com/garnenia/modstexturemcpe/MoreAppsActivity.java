/*
 * Shows a list of apps read from the local MoreAppModel table in a RecyclerView, sorted by name,
 * ten rows at a time. onCreate builds the view, fills the first page through loadData and display,
 * and a scroll listener loads further pages as the end comes into view. Typing in the action-bar
 * SearchView switches to display2, which pages LIKE matches into the same shared list with its own
 * offset2 and loadingMore2. Clearing the query reloads the browse rows seen so far. Both paths
 * share the list, adapter and cursor fields, and each path closes the cursor it opened, while
 * pull-to-refresh calls loadData after a two-second delay.
 */
package com.garnenia.modstexturemcpe;

import android.app.SearchManager;
import android.content.Context;
import android.database.Cursor;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.view.MenuItemCompat;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.SearchView;
import android.util.Log;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.LinearLayout;

import com.chartboost.sdk.Chartboost;
import com.chartboost.sdk.ChartboostDelegate;
import com.chartboost.sdk.Model.CBError;
import com.flipboard.bottomsheet.BottomSheetLayout;
import com.garnenia.modstexturemcpe.adapter.MoreAppsAdapter;
import com.garnenia.modstexturemcpe.database.MoreAppModel;
import com.garnenia.modstexturemcpe.lib.GetTheme;

import java.lang.reflect.Field;
import java.util.ArrayList;

public class MoreAppsActivity extends AppCompatAdsActivity {
    private Cursor cursor;
    private RecyclerView lvMsg;
    /**
     * Page size for both browse and search queries; offset and offset2 each advance by this amount
     * only after a page that returned rows.
     */
    private int limit = 10;

    private int lastVisibleItem, totalItemCount;

    private SwipeRefreshLayout swipeContainer;
    private MoreAppsAdapter adapter;
    private LinearLayout emptyView;

    private ArrayList<ItemList> list;
    private MoreAppModel moreAppModel = new MoreAppModel();

    private int count;
    /**
     * Set while a browse page is loading and also while a search query is active, so browse paging
     * stays blocked until the query is cleared.
     */
    private boolean loadingMore = false;

    private BottomSheetLayout bottomSheet;

    private boolean loadingMore2 = false;
    /**
     * Row offsets for the next browse page and the next search page; for example, after two browse
     * pages offset is 20 and the next query asks for "20, 10".
     */
    private int offset, offset2;
    private boolean endList = false;
    private boolean endList2 = false;
    private String textSearch = "";

    private String TAG = "Moreapp";

    /**
     * Callbacks registered with the Chartboost SDK in onCreate: they allow every interstitial and
     * more-apps request and only log load failures under TAG.
     */
    private ChartboostDelegate chartBoostDelegate = new ChartboostDelegate() {

        @Override
        public boolean shouldDisplayInterstitial(String location) {
            return true;
        }

        @Override
        public boolean shouldRequestMoreApps(String location){
            return true;
        }

        @Override
        public void didFailToLoadMoreApps(String location, CBError.CBImpressionError error){
            Log.i(TAG, "MORE APP '" + location + "' REQUEST FAILED - " + error.name());
        }

        @Override
        public void didFailToLoadInterstitial(String location, CBError.CBImpressionError error){
            Log.i(TAG, "INTERSTITIAL '" + location + "' REQUEST FAILED - " + error.name());
        }

    };

    /**
     * Last instance to reach onStart, returned by getInst; it is null until the first onStart, and
     * nothing in this class clears it afterwards.
     */
    private static MoreAppsActivity inst;
    public static MoreAppsActivity getInst() {
        return inst;
    }

    @Override
    public void onStart() {
        super.onStart();
        inst = MoreAppsActivity.this;
    }

    /** Called when the activity is first created. */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        // setup must run first, because it applies the theme and sets the content view that the
        // findViewById calls below depend on.
        super.onCreate(savedInstanceState);
        setup();
        Chartboost.setDelegate(chartBoostDelegate);

        lvMsg = findViewById(R.id.lvMsg);
        final LinearLayoutManager ln = new LinearLayoutManager(MoreAppsActivity.this);
        lvMsg.setLayoutManager(ln);

        list = new ArrayList<>();
        adapter = new MoreAppsAdapter(this, list);
        lvMsg.setAdapter(adapter);

        // Loads the first page synchronously on the main thread before any scrolling can request
        // more.
        loadData();

        // Loads the next page once the last row is visible: browse pages while textSearch is
        // empty, search pages otherwise. The loading flags stay set after an empty page.
        lvMsg.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                totalItemCount = ln.getItemCount();
                lastVisibleItem = ln.findLastVisibleItemPosition();
                if (textSearch.equals("")) {
                    // The last row counts as visible when its position plus one reaches the item
                    // count: with 10 items and position 9 showing, 10 <= 10 holds and the next
                    // page loads.
                    if (totalItemCount <= (lastVisibleItem + 1) && totalItemCount != 0 && !endList && !loadingMore) {
                        loadingMore = true;
                        display();
                    }
                } else {
                    if (totalItemCount <= (lastVisibleItem + 1) && totalItemCount != 0 && !endList2 && !loadingMore2) {
                        loadingMore2 = true;
                        display2(textSearch);
                    }
                }
            }
        });

        InitClass.trackView("More Apps View");
    }


    /**
     * Restarts browsing from row 0 and empties the shared list first; pull-to-refresh runs this
     * too, and it does not touch the search fields.
     */
    public void loadData() {
        list.clear();
        offset = 0;
        display();
    }

    private void display(){
        // The "offset, limit" string skips offset rows and takes up to limit, so rows arrive
        // sorted by name in pages of ten.
        cursor = moreAppModel.find(null, null, "name asc", offset + ", " + limit);
        if (cursor.getCount() > 0) {
            findViewById(R.id.empty_view).setVisibility(View.GONE);
            while (!cursor.isAfterLast()) {
                ItemList item = new ItemList();
                item.setIdPost(cursor.getString(cursor.getColumnIndex("id")));
                item.setImage(cursor.getString(cursor.getColumnIndex("logo")));
                item.setName(cursor.getString(cursor.getColumnIndex("name")));
                item.setDetail(cursor.getString(cursor.getColumnIndex("description")));
                item.setPackages(cursor.getString(cursor.getColumnIndex("package")));

                list.add(item);
                cursor.moveToNext();
            }
            adapter.notifyDataSetChanged();
            // The offset advances only when rows came back, so a later call after an empty page
            // asks for the same offset again.
            offset = offset + limit;
            loadingMore = false;

            findViewById(R.id.loadingPanel).setVisibility(View.GONE);
        }
        cursor.close();
    }

    private void display2(String newText){
        // The query text is wrapped in % on both sides and bound as an argument, so names
        // containing it anywhere match; results are paged by offset2.
        cursor = moreAppModel.find("name LIKE ?", new String[]{"%" + newText + "%"}, "name asc", offset2 + ", " + limit);
        if (cursor.getCount() == 0) {
            // An empty page shows the empty view only when the list holds nothing, so rows from
            // earlier search pages stay on screen.
            findViewById(R.id.empty_view).setVisibility(list.isEmpty() ? View.VISIBLE : View.GONE);
        } else {
            findViewById(R.id.empty_view).setVisibility(View.GONE);
            while (!cursor.isAfterLast()) {
                ItemList item = new ItemList();
                item.setIdPost(cursor.getString(cursor.getColumnIndex("id")));
                item.setImage(cursor.getString(cursor.getColumnIndex("logo")));
                item.setName(cursor.getString(cursor.getColumnIndex("name")));
                item.setDetail(cursor.getString(cursor.getColumnIndex("description")));
                item.setPackages(cursor.getString(cursor.getColumnIndex("package")));

                list.add(item);
                cursor.moveToNext();
            }
            adapter.notifyDataSetChanged();
            offset2 = offset2 + limit;
            loadingMore2 = false;
        }
        cursor.close();
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }

    @Override public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.bookmarks, menu);
        MenuItem searchItem = menu.findItem(R.id.action_search);
        final SearchManager searchManager = (SearchManager) getSystemService(Context.SEARCH_SERVICE); SearchView searchView;
        // Honeycomb and later read the action view directly from the menu item; older versions go
        // through MenuItemCompat.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB) {
            searchView = (SearchView) searchItem.getActionView();
        } else {
            searchView =  (SearchView) MenuItemCompat.getActionView(searchItem);
        }
        searchView.setSearchableInfo(searchManager.getSearchableInfo(getComponentName()));
        searchView.setQueryHint(getString(R.string.search_hint));
        searchView.setOnQueryTextListener(new SearchView.OnQueryTextListener() {
            @Override
            public boolean onQueryTextSubmit(String query) {
                return false;
            }

            @Override
            public boolean onQueryTextChange(String newText) {
                // Stored for the scroll listener, which uses it to choose between browse paging
                // and search paging.
                textSearch = newText;
                if (newText.length() > 0) {
                    // A new query restarts search paging at row 0 on an emptied list, and
                    // loadingMore is then set so the browse path cannot add rows during the
                    // search.
                    loadingMore2 = false;
                    offset2 = 0;
                    list.clear();
                    adapter.filterText(newText);
                    display2(newText);
                    loadingMore = true;

                    // Returns to the top so the new results are seen from their first row.
                    lvMsg.scrollToPosition(0);
                } else {
                    list.clear();
                    // "0, offset" reloads every browse row paged in so far in one query, in the
                    // browse order. For example, two pages give offset 20 and "0, 20".
                    findViewById(R.id.empty_view).setVisibility(View.GONE);
                    cursor = moreAppModel.find(null, null, "name asc", "0, " + offset);
                    while (!cursor.isAfterLast()) {
                        ItemList item = new ItemList();
                        item.setIdPost(cursor.getString(cursor.getColumnIndex("id")));
                        item.setImage(cursor.getString(cursor.getColumnIndex("logo")));
                        item.setName(cursor.getString(cursor.getColumnIndex("name")));
                        item.setDetail(cursor.getString(cursor.getColumnIndex("description")));
                        item.setPackages(cursor.getString(cursor.getColumnIndex("package")));

                        list.add(item);
                        cursor.moveToNext();
                    }
                    cursor.close();
                    adapter.notifyDataSetChanged();
                    adapter.filterText("");
                    loadingMore = false;
                }
                return true;
            }
        });
        return true;
    }


    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The up arrow closes the activity, and every item is still passed on to the superclass.
        if (item.getItemId() == android.R.id.home) {
            finish();
        }
        return super.onOptionsItemSelected(item);
    }

    /**
     * Applies the theme before inflating the layout, then wires the action bar, overflow menu,
     * empty view, pull-to-refresh and bottom sheet.
     */
    private void setup() {
        setTheme(GetTheme.getTheme(InitClass.theme));
        setContentView(R.layout.activity_moreapp);
        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        }

        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        }

        // Sets ViewConfiguration's private permanent-menu-key flag to false through reflection, so
        // the overflow menu shows in the action bar even on devices with a hardware menu key; any
        // failure leaves the default behaviour in place.
        try {
            ViewConfiguration config = ViewConfiguration.get(this);
            Field menuKeyField = ViewConfiguration.class.getDeclaredField("sHasPermanentMenuKey");
            if(menuKeyField != null) {
                menuKeyField.setAccessible(true);
                menuKeyField.setBoolean(config, false);
            }
        } catch (Exception ex) {
            // Ignore
        }

        emptyView = findViewById(R.id.empty_view);

        swipeContainer = findViewById(R.id.swipeContainer);
        // Setup refresh listener which triggers new data loading
        swipeContainer.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                swipeContainer.setRefreshing(true);
                // The Handler is created on the main thread, so the reload runs there two seconds
                // after the pull, and the spinner stops only after loadData returns.
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        loadData();
                        swipeContainer.setRefreshing(false);
                    }
                }, 2000);
            }
        });
        // Configure the refreshing colors
        swipeContainer.setColorSchemeResources(android.R.color.holo_blue_bright,
                android.R.color.holo_green_light,
                android.R.color.holo_orange_light,
                android.R.color.holo_red_light);

        // Get BottomSheet instance
        bottomSheet = findViewById(R.id.bottomsheet);
    }
}
