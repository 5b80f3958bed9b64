package com.garnenia.modstexturemcpe;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.support.v7.app.AppCompatActivity;

import com.garnenia.modstexturemcpe.lib.GetTheme;

/**
 * Shows the six faces of the skin given as the "image" extra (a Base64 PNG), one
 * ViewPagerTabDetail page each: front, back, left, right, top and bottom.
 */
public class Detail extends AppCompatActivity {

    /**
     * The skin on show. ViewPagerTabDetail reads it when it builds a page.
     */
    public static String image;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setTheme(GetTheme.getTheme(InitClass.theme));
        image = getIntent().getStringExtra("image");
        setContentView(R.layout.activity_detail);

        ViewPager pager = findViewById(R.id.pager);
        pager.setAdapter(new FragmentPagerAdapter(getSupportFragmentManager()) {
            @Override
            public Fragment getItem(int position) {
                Bundle args = new Bundle();
                args.putInt(ViewPagerTabDetail.ARG_INITIAL_POSITION, position);
                Fragment page = new ViewPagerTabDetail();
                page.setArguments(args);
                return page;
            }

            @Override
            public int getCount() {
                return 6;
            }
        });
    }
}
