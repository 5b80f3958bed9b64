/*
 * Lists the user's saved skins from MySkinModel in a two-column grid, twenty rows per page, newest
 * id first. onCreate fills the first page through loadData and display, and a scroll listener
 * pages in more rows as the end comes into view, using either browse paging or search paging
 * depending on textSearch. Each row becomes an ItemList whose bitmap comes from GetTheme.getFront
 * on the row's url. Search, pull-to-refresh and a request-code-1 result all rebuild the shared
 * list. A RESULT_OK reload increments countRefresh, and leaving by back or up then returns
 * RESULT_OK; a null cursor from the model stands for no rows.
 */
package com.garnenia.modstexturemcpe;

import android.app.Activity;
import android.app.SearchManager;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.view.MenuItemCompat;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.SearchView;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.LinearLayout;

import com.garnenia.modstexturemcpe.adapter.ItemAdapter;
import com.garnenia.modstexturemcpe.database.MySkinModel;
import com.garnenia.modstexturemcpe.lib.GetTheme;

import java.util.ArrayList;
import java.util.List;

public class MySkins extends AppCompatAdsActivity {
    private Cursor cursor;
    private RecyclerView lvMsg;
    /**
     * Page size; offset and offset2 advance by this amount after each page query that returned a
     * cursor.
     */
    private int limit = 20;

    private int lastVisibleItem, totalItemCount;

    private SwipeRefreshLayout swipeContainer;

    /**
     * Counts reloads caused by a RESULT_OK result for request code 1; when it is above zero, both
     * back and up return RESULT_OK.
     */
    public int countRefresh;

    private ItemAdapter adapter;
    private LinearLayout emptyView;

    private ArrayList<ItemList> list = new ArrayList<>();
    private MySkinModel mySkins;
    private int count;
    private boolean loadingMore = false;
    private boolean loadingMore2 = false;
    private int offset, offset2;
    /**
     * Set when a page query returns null, which stops the scroll listener from paging that mode; a
     * later query that returns a cursor clears them again.
     */
    private boolean endList = false;
    private boolean endList2 = false;
    private String textSearch = "";

    /**
     * Last instance to reach onStart, returned by getInst; it is null until the first onStart, and
     * nothing in this class clears it afterwards.
     */
    private static MySkins inst;
    public static MySkins getInst() {
        return inst;
    }

    @Override
    public void onStart() {
        super.onStart();
        inst = MySkins.this;
    }

    /** Called when the activity is first created. */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setup();
        showBanner();

        lvMsg = findViewById(R.id.lvMsg);
        // A two-column vertical grid; GridLayoutManager extends LinearLayoutManager, so the cast
        // further down yields this same manager.
        final GridLayoutManager ln = new GridLayoutManager(MySkins.this, 2, GridLayoutManager.VERTICAL, false);
        lvMsg.setLayoutManager(ln);

        adapter = new ItemAdapter(this, list, "myskin");
        lvMsg.setAdapter(adapter);

        mySkins = new MySkinModel();

        loadData();

        final LinearLayoutManager linearLayoutManager = (LinearLayoutManager) lvMsg.getLayoutManager();
        lvMsg.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                totalItemCount = linearLayoutManager.getItemCount();
                lastVisibleItem = linearLayoutManager.findLastVisibleItemPosition();
                if (textSearch.equals("")) {
                    // Positions count grid cells, not rows: with 20 items and position 19 visible,
                    // 20 <= 20 holds and the next page of 20 loads.
                    if (totalItemCount <= (lastVisibleItem + 1) && totalItemCount != 0 && !endList && !loadingMore) {
                        loadingMore = true;
                        display();
                    }
                } else {
                    if (totalItemCount <= (lastVisibleItem + 1) && totalItemCount != 0  && !endList2 && !loadingMore2) {
                        loadingMore2 = true;
                        display2(textSearch);
                    }
                }
            }

            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                // Pull-to-refresh is enabled only while the first item is fully visible, so a
                // downward drag in the middle of the grid scrolls instead of refreshing.
                swipeContainer.setEnabled(ln.findFirstCompletelyVisibleItemPosition() == 0);
                super.onScrollStateChanged(recyclerView, newState);
            }
        });

        InitClass.trackView("Bookmarks Index View");
    }


    /**
     * Probes the first page only to choose between the empty view and the grid; the probe cursor
     * is closed at once, and display then runs its own query in id order.
     */
    public void loadData() {
        list.clear();
        offset = 0;
        cursor = mySkins.find(null, null, "name asc", offset + ", " + limit);
        if (cursor == null) {
            emptyView.setVisibility(View.VISIBLE);
            lvMsg.setVisibility(View.GONE);
        } else {
            cursor.close();
            emptyView.setVisibility(View.GONE);
            lvMsg.setVisibility(View.VISIBLE);
            display();
        }
    }

    private void display(){
        // Pages newest id first; on a null cursor only endList changes, so loadingMore keeps the
        // value the scroll listener gave it.
        cursor = mySkins.find(null, null, "id desc", offset + ", " + limit);
        if (cursor == null) {
            endList = true;
        } else {
            endList = false;
            while (!cursor.isAfterLast()) {
                ItemList item = new ItemList();
                String url = cursor.getString(cursor.getColumnIndex("url"));
                item.setId(cursor.getLong(cursor.getColumnIndex("id")));
                item.setName(cursor.getString(cursor.getColumnIndex("name")));
                item.setImage(url);
                // getFront runs for each row as it is read, on the main thread, and its result
                // becomes the item's bitmap.
                item.setBitmap(GetTheme.getFront(url, null, false));
                item.setShorten(cursor.getString(cursor.getColumnIndex("shorten")));
                item.setEnable(cursor.getString(cursor.getColumnIndex("enable_upload")));
                item.setIdPost(cursor.getString(cursor.getColumnIndex("id_post")));
                item.setLike(-1);
                list.add(item);
                cursor.moveToNext();
            }
            cursor.close();
            adapter.notifyDataSetChanged();
            // The offset only advances on a non-null page; for example, after pages at 0 and 20
            // the next query asks for "40, 20".
            offset = offset + limit;
            loadingMore = false;

            findViewById(R.id.loadingPanel).setVisibility(View.GONE);
        }
    }

    private void display2(String newText){
        // Search pages match names containing the text anywhere, newest id first, paged by
        // offset2.
        cursor = mySkins.find("name LIKE ?", new String[]{"%" + newText + "%"}, "id desc", offset2 + ", " + limit);
        if (cursor == null) {
            endList2 = true;
        } else {
            endList2 = false;
            while (!cursor.isAfterLast()) {
                ItemList item = new ItemList();
                String url = cursor.getString(cursor.getColumnIndex("url"));
                item.setId(cursor.getLong(cursor.getColumnIndex("id")));
                item.setName(cursor.getString(cursor.getColumnIndex("name")));
                item.setImage(url);
                item.setBitmap(GetTheme.getFront(url, null, false));
                item.setShorten(cursor.getString(cursor.getColumnIndex("shorten")));
                item.setEnable(cursor.getString(cursor.getColumnIndex("enable_upload")));
                item.setIdPost(cursor.getString(cursor.getColumnIndex("id_post")));
                item.setLike(-1);
                list.add(item);
                cursor.moveToNext();
            }
            cursor.close();
            adapter.notifyDataSetChanged();
            offset2 = offset2 + limit;
            loadingMore2 = false;
        }
        // The adapter filter is applied even when the query returned no cursor.
        adapter.filterText(newText);
    }

    @Override
    public void onBackPressed() {
        // RESULT_OK is set only after at least one reload from onActivityResult; otherwise finish
        // leaves the default cancelled result.
        if (countRefresh > 0) {
            Intent resultIntent = new Intent();
            setResult(Activity.RESULT_OK, resultIntent);
        }
        finish();
    }

    @Override public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.bookmarks, menu);
        MenuItem searchItem = menu.findItem(R.id.action_search);
        final SearchManager searchManager = (SearchManager) getSystemService(Context.SEARCH_SERVICE); SearchView searchView;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB) {
            searchView = (SearchView) searchItem.getActionView();
        } else {
            searchView =  (SearchView) MenuItemCompat.getActionView(searchItem);
        }
        searchView.setSearchableInfo(searchManager.getSearchableInfo(getComponentName()));
        searchView.setQueryHint(getString(R.string.search_hint_bookmark));
        // Collapsing the search view clears textSearch, which switches the scroll listener back to
        // browse paging; this listener itself does not reload the list.
        MenuItemCompat.setOnActionExpandListener(searchItem, new MenuItemCompat.OnActionExpandListener() {
            @Override
            public boolean onMenuItemActionExpand(MenuItem item) {
                return true;
            }

            @Override
            public boolean onMenuItemActionCollapse(MenuItem item) {
                textSearch = "";
                return true;
            }
        });

        searchView.setOnQueryTextListener(new SearchView.OnQueryTextListener() {
            @Override
            public boolean onQueryTextSubmit(String query) {
                return false;
            }

            @Override
            public boolean onQueryTextChange(String newText) {
                textSearch = newText;
                if (newText.length() > 0) {
                    // A new query restarts search paging at row 0 on an emptied list; loadingMore
                    // is set so browse paging cannot add rows during the search.
                    loadingMore2 = false;
                    offset2 = 0;
                    list.clear();

                    display2(newText);
                    loadingMore = true;

                    adapter.filterText(newText);
                    lvMsg.scrollToPosition(0);
                } else {
                    list.clear();
                    // Reloads every browse row paged in so far in one query in id order; for
                    // example, after two pages offset is 40 and the query asks for "0, 40". The
                    // null checks cover a query that finds no rows.
                    cursor = mySkins.find(null, null, "id desc", "0, " + offset);
                    while (cursor != null && !cursor.isAfterLast()) {
                        ItemList item = new ItemList();
                        String url = cursor.getString(cursor.getColumnIndex("url"));
                        item.setId(cursor.getLong(cursor.getColumnIndex("id")));
                        item.setName(cursor.getString(cursor.getColumnIndex("name")));
                        item.setImage(url);
                        item.setBitmap(GetTheme.getFront(url, null, false));
                        item.setShorten(cursor.getString(cursor.getColumnIndex("shorten")));
                        item.setEnable(cursor.getString(cursor.getColumnIndex("enable_upload")));
                        item.setIdPost(cursor.getString(cursor.getColumnIndex("id_post")));
                        item.setLike(-1);
                        list.add(item);
                        cursor.moveToNext();
                    }
                    if (cursor != null) {
                        cursor.close();
                    }
                    adapter.notifyDataSetChanged();
                    // Clearing the adapter filter after the reload shows every reloaded row again.
                    adapter.filterText("");
                    loadingMore = false;
                }
                return true;
            }
        });
        return true;
    }

    private List<ItemList> filter(List<ItemList> models, String query) {
        final String lowerCaseQuery = query.toLowerCase();

        final List<ItemList> filteredModelList = new ArrayList<>();
        for (ItemList model : models) {
            final String text = model.getName().toLowerCase();
            if (text.contains(lowerCaseQuery)) {
                filteredModelList.add(model);
            }
        }
        return filteredModelList;
    }


    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The up arrow sets the same result as back before closing, and every item is still passed
        // on to the superclass.
        if (item.getItemId() == android.R.id.home) {
            if (countRefresh > 0) {
                Intent resultIntent = new Intent();
                setResult(Activity.RESULT_OK, resultIntent);
            }
            finish();
        }
        return super.onOptionsItemSelected(item);
    }

    /**
     * Applies the theme before setContentView so the inflated views pick it up, then sets the
     * title and wires the action bar, empty view and pull-to-refresh.
     */
    private void setup() {
        setTheme(GetTheme.getTheme(InitClass.theme));
        setContentView(R.layout.activity_base);
        setTitle(getString(R.string.myskin));
        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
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
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Only a RESULT_OK for request code 1 reloads the list from the first page and counts the
        // reload in countRefresh; every other result only reaches the superclass.
        switch (resultCode){
            case Activity.RESULT_OK:
                switch (requestCode){
                    case 1:
                        loadData();
                        countRefresh++;
                        break;
                }
                break;
        }
    }
}
