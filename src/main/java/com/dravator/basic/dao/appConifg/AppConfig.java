package com.dravator.basic.dao.appConifg;

import app.user.UserManager;

/**
 * The app's settings as the topic pages read them: whether a user is signed in (kept by
 * UserManager).
 */
public class AppConfig {

    private static final AppConfig INSTANCE = new AppConfig();

    public static AppConfig getInstance() {
        return INSTANCE;
    }

    public boolean isLogin() {
        return UserManager.getInstance().isLogin();
    }
}
