/*
 * Shows the web page named by the EXTRA_WEB_URI extra, with a pulsing loading view that stops once
 * the page finishes. Any later link navigation is handed to another app through an ACTION_VIEW
 * intent instead of loading in place. The views must be found in onCreate before the animation and
 * the page load start, and onDestroy stops the animation.
 */
package com.vellaria.speed.booster.ui.common;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.ScaleAnimation;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import androidx.appcompat.widget.Toolbar;

import com.vellaria.anticleaner.R;
import com.vellaria.speed.booster.util.MemoryUtil;
import com.vellaria.speed.booster.view.CircleCanvas;

public class WebViewActivity extends BaseActivity {

    public static final String EXTRA_WEB_URI = "webUriString";
    public static final String EXTRA_WEB_TITLE = "webTittleString";

    /**
     * Filled from the intent in onCreate before loadPage uses it.
     */
    private String url = "";
    private WebView webView;
    private CircleCanvas loadingView;
    private ScaleAnimation spinAnimation;
    /**
     * Counts animation repeats so that the color changes on every other one.
     */
    private int animationCount = 0;
    private Toolbar toolbar;

    private void loadPage(){
        webView.setBackgroundColor(0);
        // The transparent background lets the layout behind show until content draws, and clearing
        // the cache makes each visit fetch the page again.
        webView.clearCache(true);
        WebSettings settings = webView.getSettings();
        if (settings != null) {
            settings.setJavaScriptCanOpenWindowsAutomatically(true);
            settings.setUseWideViewPort(true);
            settings.setLoadWithOverviewMode(true);
            settings.setAllowFileAccess(true);
            settings.setBuiltInZoomControls(false);
            settings.setSupportZoom(false);
        }
        webView.setWebViewClient(new WebViewClient(){

            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
                try {
                    // Stops and drops the animation, then hides the loading view; errors are
                    // logged, not thrown.
                    loadingView.clearAnimation();
                    if (spinAnimation != null) {
                        spinAnimation.cancel();
                        spinAnimation = null;
                    }
                    loadingView.setVisibility(View.GONE);

                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                try {
                    Intent intent= new Intent(Intent.ACTION_VIEW,Uri.parse(url));
                    startActivity(intent);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                // Returning true keeps the WebView from loading the link itself; if no app can
                // open it, the exception is logged and nothing happens.
                return true;
            }
        });
        webView.loadUrl(url);

    }

    private void setupToolbar(){
        try {
            toolbar.setTitle("");
            setSupportActionBar(toolbar);
            // getSupportActionBar can return null, and the catch absorbs that along with any other
            // setup error.
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        } catch (Exception e){
            e.printStackTrace();
        }
    }

    private void startLoadingAnimation(){
        // Shrinks to 10% and back about the view's center, one second each way, forever.
        spinAnimation = new ScaleAnimation(1.0f, 0.1f, 1.0f, 0.1f, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
        spinAnimation.setRepeatCount(Animation.INFINITE);
        spinAnimation.setDuration(1000);
        spinAnimation.setRepeatMode(Animation.REVERSE);
        spinAnimation.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {

            }

            @Override
            public void onAnimationEnd(Animation animation) {
            }

            @Override
            public void onAnimationRepeat(Animation animation) {
                try {
                    animationCount++;
                    // Only odd repeat counts change the color, so repeats 1, 3 and 5 do; that
                    // makes one change per full shrink-and-grow cycle of 2000 ms.
                    if (animationCount % 2 != 0) {
                        loadingView.nextColor();
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
        loadingView.startAnimation(spinAnimation);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_web);

        Intent intent = getIntent();
        if(intent == null){
            finish();
        }
        url = intent.getStringExtra(EXTRA_WEB_URI);
        if(MemoryUtil.isEmpty(url)){
            finish();
        }

        toolbar = findViewById(R.id.tool_bar);
        setupToolbar();

        loadingView = findViewById(R.id.circleWait);

        webView = findViewById(R.id.webBrowser);

        // Starts before loadPage so that the loading view is animating while the page loads.
        startLoadingAnimation();

        loadPage();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        try {
            // Clears the animation in case the page never finished loading.
            loadingView.clearAnimation();
            if (spinAnimation != null) {
                spinAnimation.cancel();
                spinAnimation = null;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
