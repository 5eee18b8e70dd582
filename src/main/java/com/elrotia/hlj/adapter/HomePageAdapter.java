/*
 * Feeds a pager with a fixed list of fragments and a parallel array of tab titles, and can inflate
 * a custom tab view for each position. Titles are read at the same index as fragments, so the
 * array needs at least as many entries as the list.
 */
package com.elrotia.hlj.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;

import com.elrotia.hlj.R;

import java.util.List;

public class HomePageAdapter extends FragmentStatePagerAdapter {

    private final String[] mTitles;
    private List<Fragment> mFragments;

    /**
     * Set only by the four-argument constructor; getTabView inflates its layout with this context.
     */
    private Context context;

    public HomePageAdapter(@NonNull FragmentManager fm, List<Fragment> mFragments, String[] mTitles) {
        super(fm);
        this.mFragments = mFragments;
        this.mTitles = mTitles;
    }

    public HomePageAdapter(Context context, @NonNull FragmentManager fm, List<Fragment> mFragments, String[] mTitles) {
        super(fm);
        this.mFragments = mFragments;
        this.mTitles = mTitles;
        this.context = context;
    }

    /**
     * Inflates tab_layout_custom with no parent and puts the title for this position into its
     * news_title text view.
     */
    public View getTabView(int position) {
        View v = LayoutInflater.from(context).inflate(R.layout.tab_layout_custom, null);
        TextView textName = v.findViewById(R.id.news_title);
        textName.setText(mTitles[position]);
        ImageView img = v.findViewById(R.id.imageView);


        return v;
    }

    @Override
    public int getCount() {
        // The page count comes from the fragment list alone, not from the titles array.
        return mFragments.size();
    }



    @Nullable
    @Override
    public CharSequence getPageTitle(int position) {

        return mTitles[position];
    }


    @NonNull
    @Override
    public Fragment getItem(int position) {
        // The state adapter calls this when it needs a page, and it returns the fragment object
        // held in the list at that position.
        return mFragments.get(position);
    }
}
