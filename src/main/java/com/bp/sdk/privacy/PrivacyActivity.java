/*
 * Consent gate shown before the splash screen. The agreement flag is kept in the private
 * preferences file FILE_NAME under the key "yinsi". If the flag is already set, onCreate forwards
 * straight to SplashActivity. Otherwise agree saves the flag and forwards, cancel ends the
 * process, and the two link views open web pages.
 */
package com.bp.sdk.privacy;

import android.app.Activity;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;

import com.bp.sdk.ndk.SplashActivity;

public class PrivacyActivity extends Activity implements View.OnClickListener {

    public static final String FILE_NAME = "game_ys_data";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.privacy_layout);

        findViewById(R.id.cancel).setOnClickListener(this);
        findViewById(R.id.agree).setOnClickListener(this);
        findViewById(R.id.tv_privacy_link).setOnClickListener(this);
        findViewById(R.id.tv_user_link).setOnClickListener(this);
        // This runs after the layout and listeners are set up, so a returning user still builds
        // the screen briefly before it finishes.
        if (getYinsiData()) {
            goToMainActivity();
        }
    }


    private void goToMainActivity() {
        Intent intent = new Intent(PrivacyActivity.this, SplashActivity.class);
        startActivity(intent);
        finish();
    }

    /**
     * Returns false when the key was never written, as on a first launch.
     */
    public boolean getYinsiData() {
        SharedPreferences sp = getSharedPreferences(FILE_NAME, MODE_PRIVATE);
        boolean isYinsiAgree = sp.getBoolean("yinsi", false);
        return isYinsiAgree;
    }

    public void saveYinsiData() {
        SharedPreferences sp = getSharedPreferences(FILE_NAME, MODE_PRIVATE);
        SharedPreferences.Editor editor = sp.edit();
        editor.putBoolean("yinsi", true);
        // commit writes synchronously, so the flag is stored before the next activity starts.
        editor.commit();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.cancel:
                exit();
                break;
            case R.id.agree:
                saveYinsiData();
                goToMainActivity();
                break;
            case R.id.tv_privacy_link:
                openURL("https://docs.example/policies/detail.html");
                break;
            case R.id.tv_user_link:
                openURL("https://docs.example/policies/xieyi.html");
                break;
            default:
                break;
        }
    }

    /**
     * 取消退出游戏
     */
    private void exit() {
        finish();
        // finish alone would close only this activity; System.exit also ends the process.
        System.exit(0);

    }

    /**
     * 游戏隐私协议跳转
     */
    public void openURL(String UrlLink) {
        Uri uri = Uri.parse(UrlLink);
        // Hands the URI to whichever app handles ACTION_VIEW for it, and this activity stays
        // underneath.
        startActivity(new Intent(Intent.ACTION_VIEW, uri));
    }
}
