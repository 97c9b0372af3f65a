/*
 * Serves a fixed list of fragments by position, with a parallel array of titles. The page count
 * comes from the fragment list alone.
 */
package com.quaratra.dahongsign.base;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import java.util.ArrayList;

/**
 * Pages of fragments with one title each, for a ViewPager under a tab layout.
 */
public class MyViewPagerAdapter extends FragmentPagerAdapter {

    private final ArrayList<Fragment> mFragments;
    /**
     * Read by position in getPageTitle, so it needs at least as many entries as mFragments;
     * otherwise the tab layout gets an ArrayIndexOutOfBoundsException.
     */
    private final String[] mTitles;

    public MyViewPagerAdapter(FragmentManager fm, ArrayList<Fragment> fragments, String[] titles) {
        super(fm);
        mFragments = fragments;
        mTitles = titles;
    }

    @Override
    public Fragment getItem(int position) {
        return mFragments.get(position);
    }

    @Override
    public int getCount() {
        return mFragments.size();
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return mTitles[position];
    }
}
