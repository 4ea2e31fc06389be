/*
 * Shows one of two bundled text documents under a matching title, chosen by the int "type" extra
 * that start() sets.
 */
package agriculture.technology.free.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.nong.ye.ji.shu.agriculture.technology.R;

public class XieyiActivity extends Activity {

    private TextView titleView, contentTv;

    public static void start(Context context, int type) {
        Intent intent = new Intent(context, XieyiActivity.class);
        intent.putExtra("type", type);
        context.startActivity(intent);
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
        setContentView(R.layout.activity_xieyi);
        titleView = findViewById(R.id.tv_titleall_morenews);
        contentTv = findViewById(R.id.contentTv);
        // A missing extra reads as 0, the service agreement; any non-zero value selects the
        // privacy policy text.
        int type = getIntent().getIntExtra("type", 0);
        if (type == 0) {
            titleView.setText("用户服务协议");
            contentTv.setText(getString(R.string.yonghuxieyi));
        } else {
            titleView.setText("隐私政策");
            contentTv.setText(getString(R.string.yinsizhengce));
        }
    }
}
