/*
 * Displays one web page in MyWebView: callers pass the address through start(), which stores it in
 * the "URL" extra, and onCreate reads it back in initViews.
 */
package agriculture.technology.free.activity;

import agriculture.technology.free.view.MyWebView;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.widget.ProgressBar;

import androidx.fragment.app.FragmentActivity;

import com.nong.ye.ji.shu.agriculture.technology.R;

public class WebViewActivity extends FragmentActivity {

    private MyWebView webView;
    private ProgressBar progressBar;
    /**
     * The extra key must match the one read in initViews.
     */
    public static void start(Context context, String url) {
        Intent intent = new Intent(context, WebViewActivity.class);
        intent.putExtra("URL", url);
        context.startActivity(intent);
    }

    private void initViews() {
        progressBar = findViewById(R.id.progressBar);
        webView = findViewById(R.id.webview);
        if (getIntent()!= null) {
            String url = getIntent().getStringExtra("URL");
            // With no URL extra the view stays empty; the progress bar is attached before loading
            // so it can follow this page's load.
            if (url != null) {
                webView.setProgressBar(progressBar);
                webView.loadUrl(url);
            }
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_webview);
        initViews();
    }

    @Override
    protected void onResumeFragments() {
        super.onResumeFragments();
    }
    @Override
    protected void onResume() {
        super.onResume();
    }

}
