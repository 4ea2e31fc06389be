/*
 * Shows a privacy page bundled in the app's assets in a WebView, with a progress bar that is
 * swapped for the page after a fixed delay.
 */
package agriculture.technology.free.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.ProgressBar;

import com.nong.ye.ji.shu.agriculture.technology.R;

public class YinsiActivity extends Activity {

    private WebView webView;
    private ProgressBar progressBar;

    public static void start(Context context) {
        context.startActivity(new Intent(context, YinsiActivity.class));
    }

    /**
     * Closes the page the same way as the back key.
     */
    public void doClick(View v) {
        onBackPressed();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_yinsi);
        webView = findViewById(R.id.webView);
        progressBar = findViewById(R.id.progress);

        // The swap happens after 1000 ms whether or not the page has finished loading.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                if (progressBar != null) {
                    progressBar.setVisibility(View.GONE);
                }
                if (webView != null)
                webView.setVisibility(View.VISIBLE);
            }
        }, 1000);
        WebSettings settings = webView.getSettings();// 声明辅助的设置类
        settings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);// 设置适应屏幕
        // setMixedContentMode exists only from API 21.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            // MIXED_CONTENT_ALWAYS_ALLOW lets the page load insecure http resources without the
            // WebView blocking them.
            settings.setMixedContentMode(WebSettings.MIXED_CONTENT_ALWAYS_ALLOW);
        }
        webView.loadUrl("file:///android_asset/web/privacy_nong.html");

    }
}
