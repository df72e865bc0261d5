/*
 * Keeps the signed-in user's session in static fields and makes actions wait for a login. A
 * LoginHelper is built with an Activity context and an IndexListener. Its login methods call the
 * listener at once if the session is active. If auto-login is saved, they send the latest stored
 * name and password through CreditApi and finish in onResult. Otherwise they open LoginActivity
 * for a result, which the host Activity must pass to onActivityResult. A successful reply fills
 * the static fields through applyUserInfo, and clearSession empties them.
 */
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

    /**
     * Request code for LoginActivity; onActivityResult ignores results that carry any other code.
     */
    private final int loginRequestCode = 0;
    /**
     * Receives pendingMode once login succeeds. It may be null, in which case success only updates
     * the session state.
     */
    private IndexListener listener;
    private CreditApi loginTask;
    private LoadingDialog loadingDialog;
    private Context context;

    /**
     * Static, so every LoginHelper shares it for the life of the process. Only clearSession,
     * setLoggedIn and a successful onResult change it.
     */
    private static boolean loggedIn = false;

    private static String userName;
    private static String realName;
    private static String certNo;
    private static String mobile;
    private static String marriage;
    private static String avatarUrl;
    private static String reportId;

    private static int authState;
    private static int verifyState;
    private static int hasAnswer;

    /**
     * The index from the last login call, passed to the listener after the asynchronous login
     * finishes; each call overwrites it.
     */
    private int pendingMode;
    /**
     * -1 is the value before any status is set, and clearSession restores it.
     */
    private static int queryStatus = -1;

    private static String password;

    /**
     * Copies field by field. verifyState comes from newUser and authState from updateStatus;
     * isVerifyPassed and isAuthPassed compare these with 1.
     */
    public static void applyUserInfo(UserInfoResponse response) {
        userName = response.loginName;
        realName = response.name;
        certNo = response.certNo;
        mobile = response.mobile;
        marriage = response.marriage;
        avatarUrl = response.img;
        reportId = response.reportId;

        hasAnswer = response.hasAnswer;
        verifyState = response.newUser;
        authState = response.updateStatus;
    }


    public static void setMobile(String mobile) {
        LoginHelper.mobile = mobile;
    }

    public static void setLoggedIn(boolean loggedIn) {
        LoginHelper.loggedIn = loggedIn;
    }

    public static String getUserName() {
        return userName;
    }

    public static String getUserCode() {
        return realName;
    }

    public static String getName() {
        return realName;
    }

    public static String getIden() {
        return certNo;
    }

    public static String getMobile() {
        return mobile;
    }

    public static String getAvatarUrl() {
        return avatarUrl;
    }

    public static String getReportId() {
        return reportId;
    }

    public static void setReportId(String reportId) {
        LoginHelper.reportId = reportId;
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

    public static void setAvatarUrl(String avatarUrl) {
        LoginHelper.avatarUrl = avatarUrl;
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

    public static void setQueryStatus(int queryStatus) {
        LoginHelper.queryStatus = queryStatus;
    }

    public static int getQueryStatus() {
        return queryStatus;
    }

    public static boolean hasReportId() {
        return !StringUtil.isEmpty(reportId);
    }

    public LoginHelper(Context context, IndexListener listener) {

        this.context = context;
        this.listener = listener;

        loginTask = new CreditApi(this);
    }

    /**
     * Also turns auto-login off, so the next login call opens LoginActivity. hasAnswer and
     * password keep their values.
     */
    public static void clearSession() {
        loggedIn = false;
        PrefsUtil.putBoolean("auto", loggedIn);

        userName = "";
        realName = "";
        certNo = "";
        mobile = "";
        marriage = "";
        avatarUrl = "";
        reportId = "";

        authState = 0;
        verifyState = 0;
        queryStatus = -1;
    }

    public static String getPassword() {
        return password;
    }

    public static boolean isAutoLogin() {
        return PrefsUtil.getBoolean("credit", "auto");
    }

    private void showLoadingDialog() {
        if (null == loadingDialog) {
            // Created once per helper and reused by later auto-logins.
            loadingDialog = new LoadingDialog(context, -1);
        }
        loadingDialog.show();
    }

    public final void login() {
        // Without an index, the listener receives 5 on success.
        pendingMode = 5;
        if (loggedIn) {
            if (listener != null) {
                listener.onIndexSelected(pendingMode);
            }
        } else if (PrefsUtil.getBoolean("credit", "auto")) {
            showLoadingDialog();

            LoginNameDao loginNameDao = new LoginNameDao();
            // Auto-login replays the most recently saved name and password pair from LoginNameDao.
            KeyValue latestUser = loginNameDao.getLatestLogin();

            Bundle loginBundle = new Bundle();
            loginBundle.putString("name", latestUser.key);
            loginBundle.putString("pwd", latestUser.value);

            // 1: 登录请求
            loginTask.request(1, loginBundle);
        } else {
            Intent loginIntent = new Intent(context, LoginActivity.class);
            // Only this overload sets the new extra for LoginActivity.
            loginIntent.putExtra("new", true);
            ((Activity) context).startActivityForResult(loginIntent, loginRequestCode);
        }
    }

    public final void login(int index) {
        pendingMode = index;
        if (loggedIn) {
            if (listener != null) {
                listener.onIndexSelected(pendingMode);
            }
        } else if (PrefsUtil.getBoolean("credit", "auto")) {
            showLoadingDialog();

            LoginNameDao loginNameDao = new LoginNameDao();
            KeyValue latestUser = loginNameDao.getLatestLogin();

            // Only this overload keeps the stored password in the static field for getPassword.
            password = latestUser.value;

            Bundle loginBundle = new Bundle();
            loginBundle.putString("name", latestUser.key);
            loginBundle.putString("pwd", latestUser.value);

            loginTask.request(1, loginBundle);
        } else {
            Intent loginIntent = new Intent(context, LoginActivity.class);
            ((Activity) context).startActivityForResult(loginIntent, loginRequestCode);
        }
    }

    public final void onActivityResult(int requestCode, int resultCode) {
        // Only RESULT_OK calls the listener; a cancelled or failed login screen leaves it
        // uncalled.
        if (requestCode == loginRequestCode && resultCode == Activity.RESULT_OK) {
            if (listener != null) {
                listener.onIndexSelected(pendingMode);
            }
        }
    }

    @Override
    public final void onResult(int endpointId, BaseResponse response) {
        switch (endpointId) {
            case 1:
                // Code 0 means success, and the response is then cast to UserInfoResponse, so
                // request 1 must answer with that type.
                if (response.code == 0) {
                    loggedIn = true;

                    UserInfoResponse userInfoResponse = (UserInfoResponse) response;

                    applyUserInfo(userInfoResponse);

                    if (listener != null) {
                        listener.onIndexSelected(pendingMode);
                    }
                } else {
                    // A failed auto-login turns auto off, so later calls go straight to the login
                    // screen. The server's message is then shown as a toast.
                    PrefsUtil.putBoolean("auto", false);

                    Intent loginIntent = new Intent(context, LoginActivity.class);

                    ((Activity) context).startActivityForResult(loginIntent, loginRequestCode);

                    ToastUtil.showToast(response.msg);
                }
                // Dismissed after both outcomes; the dialog is non-null only if this helper
                // started an auto-login.
                if (loadingDialog != null) {
                    loadingDialog.dismiss();
                }
      	      break;
            // Replies for other endpoint ids are ignored.
            default:{
                break;
            }

        }
    }

}
