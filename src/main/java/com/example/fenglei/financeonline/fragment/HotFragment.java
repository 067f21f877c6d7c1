/*
 * Builds the page MainActivity shows at launch: it inflates the shared web-page layout and has
 * BaseFragment's initWebView load HOT_PATH into its wv_know WebView before returning the view.
 */
package com.example.fenglei.financeonline.fragment;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.example.fenglei.financeonline.R;

/**
 * Hot page Fragment: a WebView on HOT_PATH
 */

public class HotFragment extends BaseFragment {

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_vp_tab, container, false);
        initWebView(view, R.id.wv_know, HOT_PATH);
        return view;
    }
}
