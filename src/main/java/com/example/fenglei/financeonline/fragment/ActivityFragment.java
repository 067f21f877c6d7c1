/*
 * Builds the activity page from the layout shared by the web pages, then has BaseFragment's
 * initWebView load ACTIVITY_PATH into the wv_know WebView before returning the view.
 */
package com.example.fenglei.financeonline.fragment;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.example.fenglei.financeonline.R;

/**
 * Activity page Fragment: a WebView on ACTIVITY_PATH
 */

public class ActivityFragment extends BaseFragment {

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_vp_tab, container, false);
        initWebView(view, R.id.wv_know, ACTIVITY_PATH);
        return view;
    }
}
