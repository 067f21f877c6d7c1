/*
 * Builds the start page, reached through the first menu button: it inflates the shared web-page
 * layout and has initWebView load PATH1 into its wv_know WebView.
 */
package com.example.fenglei.financeonline.fragment;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.example.fenglei.financeonline.R;

/**
 * Start page Fragment: a WebView on PATH1
 */

public class StartFragment extends BaseFragment {

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_vp_tab, container, false);
        initWebView(view, R.id.wv_know, PATH1);
        return view;
    }
}
