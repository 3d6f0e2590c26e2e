// Stands in for Geetest OneLogin's listener base (not served): onResult is the token result; the auth-page events
// have empty defaults.
package com.geetest.onelogin.listener;

import android.app.Activity;
import android.content.Intent;

import org.json.JSONObject;

public abstract class AbstractOneLoginListener {

    public abstract void onResult(JSONObject result);

    public void onAuthActivityCreate(Activity activity) {
    }

    public void onSwitchButtonClick() {
    }

    public void onPrivacyCheckBoxClick(boolean isChecked) {
    }

    public void onBackButtonClick() {
    }

    public void onLoginButtonClick() {
    }

    public void onPrivacyClick(String name, String url) {
    }

    public void onAuthActivityResult(int requestCode, int resultCode, Intent data) {
    }
}
