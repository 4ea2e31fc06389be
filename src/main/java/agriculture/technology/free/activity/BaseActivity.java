/*
 * Gives subclasses a setup hook: onCreate first lets the superclass restore state, then calls
 * onReady(), which is empty here and meant to be overridden.
 */
package agriculture.technology.free.activity;

import android.os.Bundle;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

public abstract class BaseActivity extends AppCompatActivity {

    // 在onCreate()中调用的回调，子类可覆盖
    public void onReady(){};
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Toast.makeText(this, "", Toast.LENGTH_SHORT);
        onReady();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }
}
