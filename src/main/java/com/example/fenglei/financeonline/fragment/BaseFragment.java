/*
 * Shared WebView helpers for fragments. initWebView finds the WebView in an inflated layout,
 * disables caching, enables JavaScript and zoom, blocks file access, loads the given address,
 * keeps link navigation inside the view and installs a Back-key listener. That listener steps back
 * through the WebView's history, and because it reads mWebView, initWebView must run before any
 * key reaches it.
 */
package com.example.fenglei.financeonline.fragment;

import android.support.v4.app.Fragment;
import android.view.KeyEvent;
import android.view.View;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

/**
 * 封装了共用方法
 */

public class BaseFragment extends Fragment {
    /**
     * Feed page addresses offered as path values for initWebView; nothing in this class reads
     * them.
     */
    public static final String HOT_PATH = "http://p.contx.cn/access/default/feedlist.html?accessId=YOUR_ACCESS_ID_HOT&xkey=YOUR_XKEY&areaId=null&wipeCache=true#&feedlist",
            ACTIVITY_PATH = "http://p.contx.cn/access/smallImgpicright/feedlist.html?accessId=YOUR_ACCESS_ID_ACTIVITY&xkey=YOUR_XKEY&areaId=null&wipeCache=true#&feedlist",
            PATH1 = "http://p.contx.cn/access/smallImg3/feedlist.html?accessId=YOUR_ACCESS_ID_1&xkey=YOUR_XKEY&areaId=null&wipeCache=true#&feedlist",
            PATH2 = "http://p.contx.cn/access/mix1/feedlist.html?accessId=YOUR_ACCESS_ID_2&xkey=YOUR_XKEY&areaId=null&wipeCache=true#&feedlist",
            PATH3 = "http://p.contx.cn/access/smallImgpicright/feedlist.html?accessId=YOUR_ACCESS_ID_3&xkey=YOUR_XKEY&areaId=null&wipeCache=true#&feedlist",
            PATH4 = "http://p.contx.cn/access/smallImg3/feedlist.html?accessId=YOUR_ACCESS_ID_4&xkey=YOUR_XKEY&areaId=null&wipeCache=true#&feedlist",
            PATH5 = "http://p.contx.cn/access/mix3/feedlist.html?accessId=YOUR_ACCESS_ID_5&xkey=YOUR_XKEY&areaId=null&wipeCache=true#&feedlist";

    /**
     * Assigned only by initWebView; a later call replaces it, so the listener follows the last
     * WebView set up.
     */
    WebView mWebView;

    //重写webView的back方法
    View.OnKeyListener onBackListener = new View.OnKeyListener() {
        @Override
        public boolean onKey(View v, int keyCode, KeyEvent event) {
            // Only Back's key-down is consumed; other keys, typing into a page among them, pass on.
            if (keyCode == KeyEvent.KEYCODE_BACK && event.getAction() == KeyEvent.ACTION_DOWN) {
                // With no history left, control falls to return false, so the Back press goes on
                // to the activity.
                if (mWebView.canGoBack()) {
                    mWebView.goBack();// 返回前一个页面
                    return true;
                }
            }
            return false;
        }
    };

    /**
     * 初始化webview
     */
    public void initWebView(View view, int wv_id, String path) {

        mWebView = view.findViewById(wv_id);
        WebSettings webSettings = mWebView.getSettings();
        mWebView.setWillNotCacheDrawing(false);
        //设置缓存
        webSettings.setCacheMode(WebSettings.LOAD_NO_CACHE);
        //启用JS脚本
        webSettings.setJavaScriptEnabled(true);
        //禁止访问文件
        webSettings.setAllowFileAccess(false);
        //支持缩放
        webSettings.setBuiltInZoomControls(true);
        mWebView.loadUrl(path);

        mWebView.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                // Returning false keeps every link inside this WebView instead of an outside
                // browser, so pages pile up in history for the Back listener.
                return false;
            }
        });

        mWebView.setOnKeyListener(onBackListener);
    }
}
