package com.elnovik.credit.util;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.elnovik.credit.activity.LoginActivity;
import com.elnovik.credit.activity.dialog.LoadingDialog;
import com.elnovik.credit.api.BaseResponse;
import com.elnovik.credit.api.CreditApi;
import com.elnovik.credit.net.model.UserInfoResponse;
import com.elnovik.credit.listener.IndexListener;
import com.elnovik.credit.listener.ResultListener;
import com.elnovik.credit.storage.LoginNameDao;
import com.elnovik.credit.model.KeyValue;

public final class LoginHelper implements ResultListener {

    private final int zeroState = 0;
    private IndexListener listener;
    private CreditApi loginTask;
    private LoadingDialog loadingDialog;
    private Context context;

    private static boolean loggedIn = false;

    private static String userName;
    private static String userCode;
    private static String userType;
    private static String sessionKey;
    private static String userLevel;
    private static String phoneNumber;
    private static String account;

    private static int authState;
    private static int verifyState;
    private static int levelState;

    private int pendingMode;
    private static int pendingCode = -1;

    private static String password;

    public static void applyUserInfo(UserInfoResponse response) {
        userName = response.loginName;
        userCode = response.name;
        userType = response.certNo;
        sessionKey = response.mobile;
        userLevel = response.marriage;
        phoneNumber = response.img;
        account = response.reportId;

        levelState = response.hasAnswer;
        verifyState = response.newUser;
        authState = response.updateStatus;
    }


    public static void setSessionKey(String sessionKey) {
        LoginHelper.sessionKey = sessionKey;
    }

    public static void setLoggedIn(boolean loggedIn) {
        LoginHelper.loggedIn = loggedIn;
    }

    public static String getUserName() {
        return userName;
    }

    public static String getUserCode() {
        return userCode;
    }

    public static String getName() {
        return userCode;
    }

    public static String getIden() {
        return userType;
    }

    public static String getSessionKey() {
        return sessionKey;
    }

    public static String getPhoneNumber() {
        return phoneNumber;
    }

    public static String getAccount() {
        return account;
    }

    public static void setAccount(String account) {
        LoginHelper.account = account;
    }

    public static boolean isAuthPassed() {
        return authState == 1;
    }

    public static void setAuthState(int authState) {
        LoginHelper.authState = authState;
    }

    public static boolean isVerifyPassed() {
        return verifyState == 1;
    }

    public static void setPhoneNumber(String phoneNumber) {
        LoginHelper.phoneNumber = phoneNumber;
    }

    public static void setAutoLogin(boolean autoLogin) {
        PrefsUtil.putBoolean("auto", autoLogin);
    }

    public static boolean isLoggedIn() {
        return loggedIn;
    }

    public static void setPassword(String password) {
        LoginHelper.password = password;
    }

    public static void setPendingCode(int pendingCode) {
        LoginHelper.pendingCode = pendingCode;
    }

    public static int getPendingCode() {
        return pendingCode;
    }

    public static boolean hasAccount() {
        return !StringUtil.isEmpty(account);
    }

    public LoginHelper(Context context, IndexListener listener) {

        this.context = context;
        this.listener = listener;

        loginTask = new CreditApi(this);
    }

    public static void clearSession() {
        loggedIn = false;
        PrefsUtil.putBoolean("auto", loggedIn);

        userName = "";
        userCode = "";
        userType = "";
        sessionKey = "";
        userLevel = "";
        phoneNumber = "";
        account = "";

        authState = 0;
        verifyState = 0;
        pendingCode = -1;
    }

    public static String getPassword() {
        return password;
    }

    public static boolean isAutoLogin() {
        return PrefsUtil.getBoolean2("credit", "auto");
    }

    private void showLoadingDialog() {
        if (null == loadingDialog) {
            loadingDialog = new LoadingDialog(context, -1);
        }
        loadingDialog.show();
    }

    public final void login() {
        pendingMode = 5;
        if (loggedIn) {
            if (listener != null) {
                listener.onIndexSelected(pendingMode);
            }
        } else if (PrefsUtil.getBoolean2("credit", "auto")) {
            showLoadingDialog();

            LoginNameDao loginNameDao = new LoginNameDao();
            KeyValue latestUser = loginNameDao.getLatestLogin();

            Bundle loginBundle = new Bundle();
            loginBundle.putString("name", latestUser.key);
            loginBundle.putString("pwd", latestUser.value);

            // 1: 登录请求
            loginTask.request(1, loginBundle);
        } else {
            Intent loginIntent = new Intent(context, LoginActivity.class);
            loginIntent.putExtra("new", true);
            ((Activity) context).startActivityForResult(loginIntent, zeroState);
        }
    }

    public final void login(int index) {
        pendingMode = index;
        if (loggedIn) {
            if (listener != null) {
                listener.onIndexSelected(pendingMode);
            }
        } else if (PrefsUtil.getBoolean2("credit", "auto")) {
            showLoadingDialog();

            LoginNameDao loginNameDao = new LoginNameDao();
            KeyValue latestUser = loginNameDao.getLatestLogin();

            password = latestUser.value;

            Bundle loginBundle = new Bundle();
            loginBundle.putString("name", latestUser.key);
            loginBundle.putString("pwd", latestUser.value);

            loginTask.request(1, loginBundle);
        } else {
            Intent loginIntent = new Intent(context, LoginActivity.class);
            ((Activity) context).startActivityForResult(loginIntent, zeroState);
        }
    }

    public final void onActivityResult(int requestCode, int resultCode) {
        if (requestCode == zeroState && resultCode == Activity.RESULT_OK) {
            if (listener != null) {
                listener.onIndexSelected(pendingMode);
            }
        }
    }

    @Override
    public final void onResult(int endpointId, BaseResponse response) {
        switch (endpointId) {
            case 1:
                if (response.code == 0) {
                    loggedIn = true;

                    UserInfoResponse userInfoResponse = (UserInfoResponse) response;

                    applyUserInfo(userInfoResponse);

                    if (listener != null) {
                        listener.onIndexSelected(pendingMode);
                    }
                } else {
                    PrefsUtil.putBoolean("auto", false);

                    Intent loginIntent = new Intent(context, LoginActivity.class);

                    ((Activity) context).startActivityForResult(loginIntent, zeroState);

                    ToastUtil.showToast(response.msg);
                }
                if (loadingDialog != null) {
                    loadingDialog.dismiss();
                }
      	      break;
            default:{
                break;
            }

        }
    }

}
