/*
 * Shows one news article in a WebView and lets the user toggle whether it is collected. Creation
 * reads the article id, configures the WebView with a JavaScript bridge, and requests the detail.
 * When the detail arrives it is kept in resp, its image sources are rewritten, the collect icon is
 * set, and a local HTML page is loaded that pulls the article back through the bridge. After that
 * page finishes, its showImages script runs, and image taps call into the bridge to open a picture
 * viewer. Collecting sends the opposite of resp's flag and flips it only on success.
 */
package com.qualaLia.ui.activity;

import android.content.Context;
import android.graphics.Bitmap;
import android.os.Build;
import android.os.Bundle;
import android.util.Log;
import android.webkit.JavascriptInterface;
import android.webkit.JsResult;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.ZalvoLix.activity.LActivity;
import com.ZalvoLix.entity.LMessage;
import com.ZalvoLix.entity.LReqEntity;
import com.ZalvoLix.widget.T;
import com.qualaLia.R;
import com.qualaLia.http.MHandler;
import com.qualaLia.http.handler.HomePageHandler;
import com.qualaLia.http.request.NewsDetailReq;
import com.qualaLia.http.request.QueryNewsDetailReq;
import com.qualaLia.http.response.QueryNewsDetailResp;
import com.qualaLia.utils.Const;
import com.qualaLia.utils.JsonUtils;

import java.util.ArrayList;
import java.util.HashMap;

public class InformationDetailActivity extends LActivity implements MHandler.OnErroListener {

    /**
     * Intent extra key for the article id; onLCreate reads it with getString, so callers must put
     * the id as a String.
     */
    public static final String ID_EXTRA = "details_id";
    private String id;
    /**
     * Latest article detail from the server, null until the detail request succeeds; the collect
     * button and the bridge's getNewsInfo both read it.
     */
    private QueryNewsDetailResp resp;
    ImageView btnBack;
    TextView tvTitle;
    ImageView btnCollection;
    WebView mWebView;

    private WebSettings settings;
    /**
     * Local asset page that renders the article; onPageFinished compares loaded URLs against this
     * exact string before running showImages.
     */
    private String url = "file:///android_asset/newDetailClient.html";
    private HomePageHandler homePageHandler;

    @Override
    protected void onLCreate(Bundle savedInstanceState) {
        setContentView(R.layout.activity_information_detail);
        ButterKnife.bind(this);
        // Read before any request is built, because every request method sends this id.
        id = getIntent().getExtras().getString(ID_EXTRA);
        btnBack.setOnClickListener(v -> {
            finish();
        });
        btnCollection.setOnClickListener(v -> {
            onCollectionClick();
        });

        homePageHandler = new HomePageHandler(this);
        homePageHandler.setOnErroListener(this);
        // The WebView is set up before the detail request, so its clients and bridge exist when
        // the result handler loads the page.
        initWebView();
        doDetailHttp();
    }

    /**
     * Does nothing until a detail has loaded; otherwise it asks for the opposite state, so a flag
     * of 0 sends 1 and anything else sends 0.
     */
    private void onCollectionClick() {
        if (resp == null) {
            return;
        }
        if (resp.data.isCollection == 0) {
            doCollectHttp(1);
        } else {
            doCollectHttp(0);
        }
    }

    /**
     * Sends the target collect state for this article; the reply comes back to onResultHandler
     * under COLLECTNEWS, which updates the flag and icon.
     */
    private void doCollectHttp(int isCollection) {
        NewsDetailReq req = new NewsDetailReq(id, isCollection);
        String json = JsonUtils.toJson(req);
        LReqEntity requestEntity = new LReqEntity("https://app.example/interface/api/news/collectNews", null, json);
        homePageHandler.request(requestEntity, HomePageHandler.COLLECTNEWS);
    }

    /**
     * Posts a comment with the given parent id; its reply case in onResultHandler takes no action
     * beyond dismissing the dialog.
     */
    private void doCommentHttp(String content, String pid) {
        NewsDetailReq req = new NewsDetailReq(id, 0, "", "", content, pid);
        String json = JsonUtils.toJson(req);
        LReqEntity requestEntity = new LReqEntity("https://app.example/interface/api/comment/doNewsComment", null, json);
        homePageHandler.request(requestEntity, HomePageHandler.DONEWSCOMMENT);
    }

    /**
     * Requests the comment list with zeroed numeric fields; the progress dialog opened here is
     * closed by onResultHandler or work4Error.
     */
    private void doCommentListHttp() {
        showProgressDialog("加载中");
        NewsDetailReq req = new NewsDetailReq(id, 0, 0, 0L);
        String json = JsonUtils.toJson(req);
        LReqEntity requestEntity = new LReqEntity("https://app.example/interface/api/comment/queryNewsCommentList", null, json);
        homePageHandler.request(requestEntity, HomePageHandler.QUERYNEWSCOMMENTLIST);
    }

    private void doDetailHttp() {
        showProgressDialog("加载中");
        QueryNewsDetailReq req = new QueryNewsDetailReq(id);
        String json = JsonUtils.toJson(req);
        LReqEntity requestEntity = new LReqEntity("https://app.example/interface/api/news/queryNewsDetail", null, json);
        homePageHandler.request(requestEntity, HomePageHandler.HOMEPAGE_QUERYNEWSDETAIL);
    }


    /**
     * Every reply first closes the progress dialog, then is dispatched by the request code that
     * was passed to homePageHandler.request.
     */
    @Override
    public void onResultHandler(LMessage resultMsg, int what) {
        super.onResultHandler(resultMsg, what);
        dismissProgressDialog();
        switch (what) {
            case HomePageHandler.QUERYNEWSCOMMENTLIST: {

                break;
            }
            case HomePageHandler.DONEWSCOMMENT: {

                break;
            }
            case HomePageHandler.COLLECTNEWS: {
                // An arg1 of 0 marks success; only then are the local flag and icon flipped, so a
                // failed request leaves the button as it was, and the server message is shown
                // either way.
                if (resultMsg != null && resultMsg.getObj() != null && resultMsg.getArg1() == 0) {
                    if (resp != null) {
                        if (resp.data.isCollection == 0) {
                            resp.data.setIsCollection(1);
                            btnCollection.setImageResource(R.mipmap.ic_shoucang1);
                        } else {
                            resp.data.setIsCollection(0);
                            btnCollection.setImageResource(R.mipmap.ic_shoucang2);
                        }
                    }
                    T.ss(resultMsg.getStr());
                } else if (resultMsg != null) {
                    T.ss(resultMsg.getStr());
                }
                break;
            }
            case HomePageHandler.HOMEPAGE_QUERYNEWSDETAIL: {
                // With no payload the method returns without any message to the user.
                if (resultMsg == null || resultMsg.getObj() == null) {
                    return;
                }
                if (resultMsg.getArg1() == 0) {
                    resp = (QueryNewsDetailResp) resultMsg.getObj();
                    String content = resp.data.getContent();
                    // Every occurrence of src= becomes data-src=, so <img src="a.jpg"> turns into
                    // <img data-src="a.jpg">, and the page script receives this edited content
                    // through getNewsInfo.
                    resp.data.setContent(content.replaceAll("src=", "data-src="));
                    // Any flag other than 1 is stored as 0, so the toggle logic later only sees 0
                    // or 1.
                    if (resp.data.isCollection == 1) {
                        resp.data.setIsCollection(1);
                        btnCollection.setImageResource(R.mipmap.ic_shoucang1);
                    } else {
                        resp.data.setIsCollection(0);
                        btnCollection.setImageResource(R.mipmap.ic_shoucang2);
                    }
                    // The page is loaded only after resp is set, because the page reads the
                    // article through getNewsInfo.
                    mWebView.loadUrl(url);
                }
                break;
            }
            default: {
                break;
            }
        }
    }

    /**
     * Enables JavaScript and DOM storage for the page script, turns zoom off, fits the page to the
     * view width, and exposes JavaScriptInterface to page scripts under the name passed to
     * addJavascriptInterface.
     */
    private void initWebView() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            WebView.setWebContentsDebuggingEnabled(true);
        }
        settings = mWebView.getSettings();
        settings.setJavaScriptEnabled(true);
        settings.setSupportZoom(false);
        settings.setBuiltInZoomControls(false);
        settings.setUseWideViewPort(true);
        settings.setLoadWithOverviewMode(true);
        settings.setDomStorageEnabled(true);
        mWebView.getSettings().setBlockNetworkImage(false);
        mWebView.getSettings().setAllowFileAccessFromFileURLs(false);
        mWebView.getSettings().setAllowUniversalAccessFromFileURLs(false);
        mWebView.setWebChromeClient(new MyWebChromeClient());
        mWebView.setWebViewClient(new MyWebViewClient());
        mWebView.addJavascriptInterface(new JavaScriptInterface(), "TodayCity");
    }


    private class MyWebChromeClient extends WebChromeClient {

        /**
         * Suppresses every JavaScript alert; cancelling the result and returning true means no
         * dialog appears and the script continues as if it were dismissed.
         */
        @Override
        public boolean onJsAlert(WebView view, String url, String message, JsResult result) {
            result.cancel();
            return true;
        }

        @Override
        public void onProgressChanged(WebView view, int newProgress) {
            super.onProgressChanged(view, newProgress);
        }
    }

    private class MyWebViewClient extends WebViewClient {

        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            return super.shouldOverrideUrlLoading(view, url);
        }

        @Override
        public void onPageStarted(WebView view, String url, Bitmap favicon) {
            super.onPageStarted(view, url, favicon);
        }

        @Override
        public void onPageFinished(WebView view, String url) {
            super.onPageFinished(view, url);
            // Runs showImages only for the article page, not for any other URL the view loads.
            if (InformationDetailActivity.this.url.equals(url)) {
                view.loadUrl("javascript:showImages()");
            }
        }

        @Override
        public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
            super.onReceivedError(view, errorCode, description, failingUrl);
        }
    }

    /**
     * WebView calls these methods from page script on its own background thread, not on the UI
     * thread.
     */
    final class JavaScriptInterface {

        @JavascriptInterface
        public void log(String log) {
            Log.d("###########", log);
        }

        @JavascriptInterface
        public void showImages(String location, String[] images) {
            if (images != null && images.length > 0) {
                skipTo(InformationDetailActivity.this, images, Integer.parseInt(location));
            }
        }

        @JavascriptInterface
        public int isShowImages() {
            return Const.NEWS_HAVE_PIC;
        }

        /**
         * Reads resp at call time, so the page sees the content with src already rewritten to
         * data-src.
         */
        @JavascriptInterface
        public String getNewsInfo() {
            return JsonUtils.toJson(resp);
        }
    }


    /**
     * Failed requests only close the progress dialog, leaving any loaded content and the collect
     * state unchanged.
     */
    @Override
    public void work4Error(int errorCode) {
        dismissProgressDialog();
    }

    /**
     * Wraps each URL in a map under key "data" and hands the list and starting index to the
     * picture viewer, so two URLs become [{data=u1}, {data=u2}].
     */
    private void skipTo(Context context, String[] array, int location) {
        Bundle bundle = new Bundle();
        ArrayList<HashMap<String, Object>> datas = new ArrayList<>();
        for (int i = 0; i < array.length; i++) {
            HashMap<String, Object> item = new HashMap<>();
            item.put("data", array[i]);
            datas.add(item);
        }
        bundle.putSerializable("data", datas);
        BigPicture1Activity.skipTo(context, datas, location, false);
    }
}
