package com.dravator.basic.dao.appConifg;

import app.user.UserManager;

/**
 * The signed-in account as the news lists see it: its id and whether there is one (kept by
 * UserManager).
 */
public class AccountManager {

    private static final AccountManager INSTANCE = new AccountManager();

    public static AccountManager getInstance() {
        return INSTANCE;
    }

    public String getUserId() {
        return UserManager.getInstance().getUserId();
    }

    public boolean isLogin() {
        return UserManager.getInstance().isLogin();
    }
}
