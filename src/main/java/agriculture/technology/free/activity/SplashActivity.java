/*
 * Shows a first-run privacy consent dialog, then a full-screen GDT splash ad, and finally opens
 * MainActivity. onCreate checks the "is_first_in" preference: on first run the dialog must be
 * accepted before startSplash runs, otherwise startSplash runs at once. startSplash initializes
 * the ad SDK once per process and, after 600 ms, requests the ad with this activity as its
 * listener. The ad callbacks, the skip button and the no-ad timer are the routes to MainActivity.
 * The resumed flag, shared by onResume, onPause and onSplashEnd, holds navigation back until the
 * screen is in the foreground.
 */
package agriculture.technology.free.activity;

import agriculture.technology.free.MyApp;
import agriculture.technology.free.data.AppPreferences;

import android.annotation.TargetApi;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.util.Log;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.nong.ye.ji.shu.agriculture.technology.R;
import com.qq.e.ads.splash.SplashAD;
import com.qq.e.ads.splash.SplashADListener;
import com.qq.e.ads.splash.SplashADZoomOutListener;
import com.qq.e.comm.managers.GDTAdSdk;
import com.qq.e.comm.util.AdError;

import java.util.ArrayList;
import java.util.List;

public class SplashActivity extends Activity implements SplashADZoomOutListener {

  /**
   * True while the activity is in the foreground; onSplashEnd also sets it when the ad ends in the
   * background, so the next onResume completes the navigation.
   */
  public boolean resumed = false;
  private TextView skipView;
  private ViewGroup splashContainer;
  /**
   * Gates starting MainActivity in onSplashEnd and in the no-ad runnable; finish() still runs when
   * it is false.
   */
  private boolean shouldNavigate = true;
  private SplashAD splashAD;
  /**
   * While false, back and home presses are swallowed without closing the splash.
   */
  boolean finishOnBack = false;

  // 无广告时，从开始拉取广告算起至少等待的时间（毫秒）
  private int splashDelay = 2000;
  // 开始拉取开屏广告的时间
  private long adRequestTime = 0;
  /**
   * Bound to the main looper so the no-ad runnable runs on the UI thread; its pending callbacks
   * are cleared in onDestroy.
   */
  private Handler mainHandler = new Handler(Looper.getMainLooper());

  @TargetApi(Build.VERSION_CODES.M)
  private void checkPermissionsThenLoadAd() {
      // Nothing is added to the list, so the size check passes and the ad is fetched directly;
      // request code 1024 matches the check in onRequestPermissionsResult.
      List<String> lackedPermission = new ArrayList<String>();
      if (lackedPermission.size() == 0) {
          fetchSplashAd(this, splashContainer, skipView, "YOUR_GDT_APP_ID", getSplashPosId(), this, 0);
      } else { // 请求权限
          String[] requestPermissions = new String[lackedPermission.size()];
          lackedPermission.toArray(requestPermissions);
          requestPermissions(requestPermissions, 1024);
      }
  }


  private void showPrivacyDialog() {
    View view = LayoutInflater.from(this).inflate(R.layout.dialog_yonghu, null);
    TextView textView = view.findViewById(R.id.desIv);
    SpannableString spannableString = new SpannableString("   欢迎使用农业技术APP！本软件非常注意保护您的隐私和个人信息。您在使用本软件前，请认真阅读《用户服务协议》及《个人信息保护指引》的全部条款，我们将据此来帮助您了解我们在收集、使用、存储和共享您个人信息的情况以及您享有的相关权利。\n" +
      "1、为您提供使用学习农业相关技术，查询农产品价格的基本功能，我们会收集、使用必要的信息。\n" +
      "2、基于您明示授权，我们可能调用您的重要设备权限。我们将在首次调用时逐项询问您是否允许此项权限，您有权拒绝或取消授权。具体权限取决于您使用的功能，详情请查看《个人信息保护指引》。 \n" +
      "3、我们会采取业界先进的安全措施保护您的信息安全。\n" +
      "您同意并接受全部条款后再接受我们的服务。");

    ClickableSpan agreementSpan = new ClickableSpan() {
      @Override
      public void onClick(View widget) {
        XieyiActivity.start(SplashActivity.this, 0);
      }
    };
    ClickableSpan privacySpan = new ClickableSpan() {
      @Override
      public void onClick(View widget) {
        YinsiActivity.start(SplashActivity.this);
      }
    };
    // Offsets 48–56 and 57–67 (end exclusive) cover the two bracketed titles in the text above, so
    // rewording the text shifts them.
    spannableString.setSpan(agreementSpan, 48, 56, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
    spannableString.setSpan(privacySpan, 57, 67, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
    textView.setText(spannableString);
    View notButton = view.findViewById(R.id.notView);
    View okButton = view.findViewById(R.id.okView);
    View lookPrivacy = view.findViewById(R.id.look_yinsi);
    View lookAgreement = view.findViewById(R.id.look_fuwu);
    lookPrivacy.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View v) {
        YinsiActivity.start(SplashActivity.this);
      }
    });
    lookAgreement.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View v) {
        XieyiActivity.start(SplashActivity.this, 0);
      }
    });
    // Without LinkMovementMethod the clickable spans would not receive taps.
    textView.setMovementMethod(LinkMovementMethod.getInstance());
    AlertDialog.Builder builder = new AlertDialog.Builder(SplashActivity.this).setView(view);
    // Not cancelable, so back presses and outside taps don't dismiss it and the user must press
    // one of the two buttons.
    builder.setCancelable(false);
    AlertDialog dialog = builder.show();

    notButton.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View v) {
        if (dialog != null) {
          dialog.dismiss();
        }
        finish();
      }
    });

    okButton.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View v) {
        // Storing false makes later launches skip the dialog; declining stores nothing, so the
        // dialog appears again on the next launch.
        AppPreferences.getDefault().putBoolean("is_first_in", false);
        if (dialog != null) {
          dialog.dismiss();
        }
        startSplash();
      }
    });
  }

  /**
   * 拉取并展示全屏开屏广告。
   *
   * @param activity      展示广告的activity
   * @param adContainer   展示广告的大容器
   * @param skipContainer 跳过按钮（此处未使用）
   * @param appId         应用ID（此处未使用）
   * @param posId         广告位ID
   * @param adListener    广告状态监听器
   * @param fetchDelay    拉取广告的超时时长
   */
  private void fetchSplashAd(Activity activity, ViewGroup adContainer, View skipContainer,
                             String appId, String posId, SplashADListener adListener, int fetchDelay) {
      // Recorded so onNoAD can measure how long the request has already taken.
      adRequestTime = System.currentTimeMillis();
      splashAD = new SplashAD(activity, posId, adListener, fetchDelay);
      splashAD.fetchFullScreenAndShowIn(adContainer);
  }

  private String getSplashPosId() {
    return "YOUR_GDT_SPLASH_POS_ID";
  }

  private void loadSplashAd() {
      // Runtime permissions exist only from API 23, so older devices fetch the ad directly.
      if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
          checkPermissionsThenLoadAd();
      } else {
          fetchSplashAd(this, splashContainer, skipView, "YOUR_GDT_APP_ID", getSplashPosId(), this, 0);
      }
  }

  private boolean allPermissionsGranted(int[] grantResults) {
    for (int result : grantResults) {
      if (result == PackageManager.PERMISSION_DENIED) {
        return false;
      }
    }
    return true;
  }

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.activity_splash);

    skipView = findViewById(R.id.skip_view);
    splashContainer = findViewById(R.id.splash_container);
    // Lets the user reach MainActivity even before startSplash has run.
    skipView.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View v) {
        startMainActivity();
        finish();
      }
    });
    // Defaults to true, so a fresh install shows the consent dialog first.
    if (AppPreferences.getDefault().getBoolean("is_first_in", true)) {
      showPrivacyDialog();
    } else {
      startSplash();
    }
  }

  public void startSplash() {
    initAdSdk();

    skipView.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View v) {
          startMainActivity();
          SplashActivity.this.finish();
      }
    });

    // isFinishing() stops the ad request if the user skipped during the 600 ms wait.
    new Handler().postDelayed(new Runnable() {
      @Override
      public void run() {
        if (!isFinishing()) {
          loadSplashAd();
        }
      }
    }, 600);
  }


  @Override
  public boolean isSupportZoomOut() {
    // Zoom-out mode is off, so the onZoomOut callbacks stay empty.
    return false;
  }

    public void initAdSdk() {
        // The static flag on MyApp is set before init, so a second splash in the same process
        // doesn't initialize the SDK again.
        if (!MyApp.adSdkInitialized ) {
            MyApp.adSdkInitialized = true;
            GDTAdSdk.init(MyApp.appContext, "YOUR_GDT_APP_ID");
        }
    }

  @Override
  public void onADClicked() {
  }

  @Override
  public void onADDismissed() {
    Log.i("AD_DEMO", "SplashADDismissed");
    // Dismissal ends the splash through the foreground check in onSplashEnd.
    onSplashEnd();
  }

  @Override
  public void onADExposure() {
    Log.i("AD_DEMO", "SplashADExposure");
  }

  @Override
  public void onADLoaded(long expireTimestamp) {
  }

  @Override
  public void onADPresent() {
    Log.i("AD_DEMO", "SplashADPresent");
  }

  @Override
  public void onADTick(long millisUntilFinished) {
    Log.i("AD_DEMO", "SplashADTick " + millisUntilFinished + "ms");
    if (null != skipView) {
      // Rounds to whole seconds: 2600 ms left gives 2.6, shown as 3.
      skipView.setText(String.format("点击跳过 %d", Math.round(millisUntilFinished / 1000f)));
    }
  }

  private void startMainActivity() {

    Intent intent = new Intent(SplashActivity.this, MainActivity.class);
    startActivity(intent);
  }

  private void onSplashEnd() {
    // 仅在页面处于前台时跳转；否则先记下状态，等onResume()时再跳转
    if (!resumed) {
      // The ad ended while paused; setting the flag makes the next onResume call this method
      // again, which then navigates.
      resumed = true;
      return;
    }

    if (shouldNavigate) {
      startMainActivity();
    }
    finish();
  }

  @Override
  public void onNoAD(AdError error) {
    Log.i("AD_DEMO", String.format("LoadSplashADFail, eCode=%d, errorMsg=%s", error.getErrorCode(),
        error.getErrorMsg()));

    // 无广告时延迟跳转，延时从拉取广告开始计算
    long alreadyDelayMills = System.currentTimeMillis() - adRequestTime;// 从拉广告开始到onNoAD已经消耗了多少时间
    // Pads the wait up to splashDelay: a failure after 500 ms waits 1500 ms more, one after 2300
    // ms waits 0.
    long shouldDelayMills = alreadyDelayMills > splashDelay ? 0 : splashDelay - alreadyDelayMills;

    // Posted on mainHandler so onDestroy can cancel it before it runs on a destroyed screen.
    mainHandler.postDelayed(new Runnable() {

      @Override
      public void run() {
        if (shouldNavigate) {
            startMainActivity();
            finish();
        }
          finish();
      }
    }, shouldDelayMills);
  }

  /**
   * 拦截返回键和Home键，开屏页不由用户按键退出
   */
  @Override
  public boolean onKeyDown(int keyCode, KeyEvent event) {
    if (keyCode == KeyEvent.KEYCODE_BACK || keyCode == KeyEvent.KEYCODE_HOME) {
      if (finishOnBack) {
        finish();
      }
      // Returning true consumes the key, so the default back handling never closes the splash.
      return true;
    }
    return super.onKeyDown(keyCode, event);
  }

  @Override
  public void onPointerCaptureChanged(boolean hasCapture) {
  }

  @Override
  public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
    super.onRequestPermissionsResult(requestCode, permissions, grantResults);
    if (requestCode == 1024) {
        // The grant results don't change what follows: the ad is fetched either way.
        allPermissionsGranted(grantResults);
    }
      fetchSplashAd(this, splashContainer, skipView, "YOUR_GDT_APP_ID", getSplashPosId(), this, 0);
  }

  @Override
  public void onZoomOut() {
  }

  @Override
  public void onZoomOutPlayFinish() {
  }

  @Override
  protected void onResume() {
    super.onResume();
    // Completes a navigation that onSplashEnd deferred while the screen was paused.
    if (resumed) {
      onSplashEnd();
    }
    resumed = true;
  }

  @Override
  protected void onPause() {
    super.onPause();
    // Marks the screen as backgrounded, so an ad ending now is deferred until onResume.
    resumed = false;
  }

  @Override
  protected void onDestroy() {
    super.onDestroy();
    // Drops a pending no-ad navigation so it can't run after the activity is gone.
    mainHandler.removeCallbacksAndMessages(null);
  }
}
