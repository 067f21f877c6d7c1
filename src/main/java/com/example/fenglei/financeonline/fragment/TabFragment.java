/*
 * One page of the Know pager. newInstance stores an integer type in the fragment's arguments,
 * onCreate reads it back, and after the layout is inflated init picks the feed address for that
 * type and loads it into the layout's WebView through initWebView. Keeping the type in the
 * arguments lets a page that the system recreates rebuild itself with the same type.
 */
package com.example.fenglei.financeonline.fragment;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.example.fenglei.financeonline.R;

public class TabFragment extends BaseFragment {

    View view;
    /**
     * Stays 0 when the fragment has no arguments, and init's default case then loads nothing.
     */
    private int type;
    public static String TABLAYOUT_FRAGMENT = "tab_fragment";


    /**
     * 获取实例
     * @param param 类型
     */
    public static TabFragment newInstance(int param) {
        TabFragment fragment = new TabFragment();
        Bundle args = new Bundle();
        // param is boxed to an Integer to be stored as a Serializable, and onCreate casts it back
        // to int.
        args.putSerializable(TABLAYOUT_FRAGMENT, param);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            // Casting the Serializable to int unboxes an Integer; a value of any other type would
            // throw ClassCastException.
            type = (int) getArguments().getSerializable(TABLAYOUT_FRAGMENT);
        }
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        view = inflater.inflate(R.layout.fragment_vp_tab, container, false);
        init();
        return view;
    }

    protected void init() {
        // Types 1 to 4 map to PATH2 to PATH5 in order; any other type leaves the WebView without a
        // page.
        switch (type) {
            case 1:
                initWebView(view, R.id.wv_know, PATH2);
                break;
            case 2:
                initWebView(view, R.id.wv_know, PATH3);
                break;
            case 3:
                initWebView(view, R.id.wv_know, PATH4);
                break;
            case 4:
                initWebView(view, R.id.wv_know, PATH5);
                break;
            default:
                break;
        }
    }
}
