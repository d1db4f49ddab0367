/*
 * Hosts a web view that loads the page named by the intent's "url" extra and lets the page's
 * videos go full screen. The WebChromeClient's onShowCustomView stores the full-screen view and
 * its callback in fields, then swaps which layout is visible. hideCustomView undoes that, and it
 * is reached both from onHideCustomView and from Back. The customView field works as the shared
 * flag: non-null means the full-screen video is showing.
 */
package com.zalralio.h_doctor.customWeb;

import android.os.Bundle;
import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebViewClient;

import androidx.appcompat.app.AppCompatActivity;

import app.binding.VideoWebBinding;

/**
 * Plays a web video page (the "url" extra). A video the page sends to full screen is shown in
 * videoLayout over the page until it leaves full screen or Back is pressed.
 */
public class VideoEnableWebActivity extends AppCompatActivity {
    private VideoWebBinding binding;
    private View customView;
    private WebChromeClient.CustomViewCallback customViewCallback;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = VideoWebBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        binding.webView.getSettings().setJavaScriptEnabled(true);
        // Lets media start without a tap, so a page's video can autoplay.
        binding.webView.getSettings().setMediaPlaybackRequiresUserGesture(false);
        // Setting a plain WebViewClient keeps link navigation inside this web view instead of
        // handing it to another app.
        binding.webView.setWebViewClient(new WebViewClient());
        binding.webView.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onShowCustomView(View view, CustomViewCallback callback) {
                customView = view;
                customViewCallback = callback;
                binding.videoLayout.addView(view);
                binding.videoLayout.setVisibility(View.VISIBLE);
                binding.nonVideoLayout.setVisibility(View.INVISIBLE);
            }

            @Override
            public void onHideCustomView() {
                hideCustomView();
            }
        });
        // Without the extra nothing is loaded and the page area stays blank.
        String url = getIntent().getStringExtra("url");
        if (url != null) {
            binding.webView.loadUrl(url);
        }
    }

    private void hideCustomView() {
        // Guards against a second hide, for example Back pressed after the page has already left
        // full screen.
        if (customView == null) {
            return;
        }
        binding.videoLayout.removeView(customView);
        binding.videoLayout.setVisibility(View.GONE);
        binding.nonVideoLayout.setVisibility(View.VISIBLE);
        // Cleared before the callback is notified, so any nested hide call returns at the guard
        // above and Back no longer treats the page as full screen.
        customView = null;
        if (customViewCallback != null) {
            customViewCallback.onCustomViewHidden();
        }
    }

    @Override
    public void onBackPressed() {
        // Back first leaves full screen, then walks the web history, and closes the activity only
        // when neither applies.
        if (customView != null) {
            hideCustomView();
        } else if (binding.webView.canGoBack()) {
            binding.webView.goBack();
        } else {
            super.onBackPressed();
        }
    }

    @Override
    protected void onDestroy() {
        // Releases the web view before the activity itself is torn down.
        binding.webView.destroy();
        super.onDestroy();
    }
}
