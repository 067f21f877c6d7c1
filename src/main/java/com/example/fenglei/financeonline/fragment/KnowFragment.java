/*
 * Builds the tips page: inflates fragment_know, creates one TabFragment per entry in tabTitle,
 * hands them to a pager adapter on the child fragment manager, and links a fixed, full-width tab
 * strip to the pager. init must run after inflation because it looks the views up in view.
 */
package com.example.fenglei.financeonline.fragment;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.example.fenglei.financeonline.R;
import com.example.fenglei.financeonline.adapter.KnowViewPagerAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * 锦囊页 Fragment
 */

public class KnowFragment extends BaseFragment {
    /**
     * Its length sets the tab count; order matters since tab i gets TabFragment.newInstance(i +
     * 1).
     */
    public static final String[] tabTitle = {"金融", "证券", "产经", "政经"};

    View view;
    ViewPager vp_know;
    TabLayout tb_know;
    private KnowViewPagerAdapter adapter;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        view = inflater.inflate(R.layout.fragment_know, container, false);
        init();
        return view;
    }

    private void init() {
        tb_know = view.findViewById(R.id.tb_know_title);
        vp_know = view.findViewById(R.id.vp_know);
        List<Fragment> fragments = new ArrayList<>();
        for(int i = 0;i<tabTitle.length;i++){
            // Indices passed are 1-based: four titles give arguments 1 through 4.
            fragments.add(TabFragment.newInstance(i + 1));
        }
        // The child fragment manager keeps the tab fragments nested in this fragment's lifecycle.
        adapter = new KnowViewPagerAdapter(getChildFragmentManager());
        adapter.setFragments(fragments);
        tb_know.setTabGravity(TabLayout.GRAVITY_FILL);
        tb_know.setTabMode(TabLayout.MODE_FIXED);
        vp_know.setAdapter(adapter);
        tb_know.setupWithViewPager(vp_know);
    }
}
