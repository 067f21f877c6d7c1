/*
 * Feeds a ViewPager the fragments given to setFragments. The list starts null, and getCount and
 * getItem read it directly, so it must be set before the pager queries the adapter.
 */
package com.example.fenglei.financeonline.adapter;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import com.example.fenglei.financeonline.fragment.KnowFragment;

import java.util.List;

/**
 * Pager adapter of the Know page: its pages are the fragments set, its titles KnowFragment.tabTitle
 */

public class KnowViewPagerAdapter extends FragmentPagerAdapter {
    private List<Fragment> fragments;

    public KnowViewPagerAdapter(FragmentManager fm) {
        super(fm);
    }

    public void setFragments(List<Fragment> fragments) {
        this.fragments = fragments;
    }

    @Override
    public Fragment getItem(int position) {
        return fragments.get(position);
    }

    @Override
    public int getCount() {
        return fragments.size();
    }

    @Override
    public CharSequence getPageTitle(int position) {
        // Titles are indexed by position alone, so tabTitle needs an entry for every fragment in
        // the list.
        return KnowFragment.tabTitle[position];
    }
}
