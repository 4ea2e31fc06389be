/*
 * Shows the about layout and offers one click handler that closes the screen.
 */
package agriculture.technology.free.activity;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;

import com.nong.ye.ji.shu.agriculture.technology.R;

public class AboutActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_about);
    }

    /**
     * Takes a View so it fits the click-handler signature, and it behaves like pressing back.
     */
    public void doClick(View view) {
        onBackPressed();
    }
}
