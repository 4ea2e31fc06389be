/*
 * A WebView that enables JavaScript, keeps link navigation inside itself through a plain
 * WebViewClient, and reports load progress to an optional ProgressBar.
 */
package agriculture.technology.free.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ProgressBar;

/**
 * Opens links inside itself and shows the load progress on the bar it is given, hiding the bar at
 * 100.
 */
public class MyWebView extends WebView {

    private ProgressBar progressBar;

    public MyWebView(Context context) {
        // Both constructors end in the two-argument one, so the settings apply however the view is
        // made.
        this(context, null);
    }

    public MyWebView(Context context, AttributeSet attrs) {
        super(context, attrs);
        getSettings().setJavaScriptEnabled(true);
        setWebViewClient(new WebViewClient());
        setWebChromeClient(new WebChromeClient() {
            @Override
            public void onProgressChanged(WebView view, int newProgress) {
                // Progress updates are dropped until setProgressBar is called.
                if (progressBar == null) return;
                // Progress 40 shows the bar at 40; 100 hides it, and any later lower value shows
                // it again.
                if (newProgress == 100) {
                    progressBar.setVisibility(View.GONE);
                } else {
                    progressBar.setVisibility(View.VISIBLE);
                    progressBar.setProgress(newProgress);
                }
            }
        });
    }

    public void setProgressBar(ProgressBar progressBar) {
        this.progressBar = progressBar;
    }
}
