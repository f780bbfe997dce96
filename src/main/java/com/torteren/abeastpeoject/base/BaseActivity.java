/*
 * Base for the app's activities. onCreate loads the current user from the local database and
 * inflates the subclass layout. It then registers with EventBus and the activity stack, configures
 * the RetrofitHttp instance with an Authorization header, binds views, asks for permissions,
 * styles the status bar, and calls initData and then initView. fetchUserInfo refreshes the user
 * record from the account endpoint and saves it, and logout wipes stored user data and opens
 * login. Loading dialogs, title bar wiring and a storage permission check are helpers for
 * subclasses.
 */
package com.torteren.abeastpeoject.base;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.google.gson.Gson;
import com.torteren.abeastpeoject.R;
import com.torteren.abeastpeoject.RxRetrofitHttp.RetrofitHttp;
import com.torteren.abeastpeoject.RxRetrofitHttp.api.BaseNetWorkAllApi;
import com.torteren.abeastpeoject.RxRetrofitHttp.cache.converter.SerializableDiskConverter;
import com.torteren.abeastpeoject.RxRetrofitHttp.callback.SimpleCallBack;
import com.torteren.abeastpeoject.RxRetrofitHttp.dialog.LoadingUtils;
import com.torteren.abeastpeoject.RxRetrofitHttp.exception.ApiException;
import com.torteren.abeastpeoject.RxRetrofitHttp.model.HttpHeaders;
import com.torteren.abeastpeoject.RxRetrofitHttp.model.HttpParams;
import com.torteren.abeastpeoject.RxRetrofitHttp.shardpreferences.SharedPreferencesUtils;
import com.torteren.abeastpeoject.SqlitUtils.sqlitbean.DaoMaster;
import com.torteren.abeastpeoject.SqlitUtils.sqlitbean.UserDataBean;
import com.torteren.abeastpeoject.SqlitUtils.sqlitbean.UserDataBeanDao;
import com.torteren.abeastpeoject.entity.GetUserDataBean;
import com.torteren.abeastpeoject.ui.activity.login.LoginActivity;

import java.util.List;

import org.greenrobot.eventbus.ThreadMode;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.query.QueryBuilder;
import org.json.JSONObject;

import androidx.appcompat.app.AppCompatActivity;
import pub.devrel.easypermissions.EasyPermissions;
import unnamed.StatusBarHelper;
import androidx.core.content.PermissionChecker;
import org.greenrobot.eventbus.EventBus;
import unnamed.ActivityStackManager;
import org.greenrobot.eventbus.Subscribe;
import unnamed.RequestApi;
import androidx.core.app.ActivityCompat;
import unnamed.ActivityNavigator;

/**
 * Subclasses supply getLayoutId, initData and initView. Views are bound before initData runs, so
 * both hooks can use bound fields.
 */
public abstract class BaseActivity extends AppCompatActivity {
    /**
     * Reassigned at the end of each onCreate, so it points at the most recently created activity,
     * and cleared when that activity is destroyed.
     */
    public static BaseActivity currentActivity = null;
    /**
     * Created on demand by showLoading or showLoadingWithTitle and set back to null by
     * dismissLoading, so one dialog is reused until it is dismissed.
     */
    public LoadingUtils loadingUtils;
    /**
     * Set by loadUserData in onCreate and non-null from then on; fetchUserInfo mutates and saves
     * this same instance.
     */
    public UserDataBean userData;

    /**
     * Deletes every stored user row, clears preferences, writes an empty "Token" preference so
     * onCreate's fallback reads empty, and clears the session token. FLAG_ACTIVITY_NEW_TASK lets a
     * non-activity context start LoginActivity.
     */
    public static void logout(Context context) {
        DaoMaster.newDevSession(context, "USER_DATA_BEAN").getUserDataBeanDao().deleteAll();
        SharedPreferencesUtils.SharedPreRemove(context);
        SharedPreferencesUtils.saveString(context, "Token", "");
        BaseAppLication.sessionToken = null;
        Intent intent = new Intent(context, LoginActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
        ActivityStackManager.finishAll();
    }

    public abstract int getLayoutId();

    public abstract void initData();

    public abstract void initView();

    /**
     * Default action-button handler; it navigates without finishing, and subclasses may override
     * it.
     */
    public void onActionClick(View view) {
        ActivityNavigator.onNavigate(this);
    }

    /**
     * Navigates and then finishes; the title bar calls this for any click it does not pass to a
     * child.
     */
    public void onBackClick(View view) {
        ActivityNavigator.onNavigate(this);
        finish();
    }

    @Override
    public void onCreate(Bundle bundle) {
        // Removing saved fragment state before super.onCreate stops the fragment manager from
        // restoring fragments from a previous instance.
        if (bundle != null) {
            bundle.remove("android:support:fragments");
            bundle.remove("android:fragments");
        }
        super.onCreate(bundle);
        // Must run before the header setup below, which reads userData's token.
        loadUserData();
        setContentView(getLayoutId());
        // The check is needed because EventBus throws when the same subscriber registers twice.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        // onStart adds the activity again on each start.
        ActivityStackManager.addActivity(this);
        HttpHeaders httpHeaders = new HttpHeaders();
        String storedToken = SharedPreferencesUtils.getString(this, "Token", "");
        // The loaded user's token wins; the "Token" preference is used only when that token is
        // null or empty. For example, a user token of "abc" gives the header "abc" whatever the
        // preference holds.
        if (!TextUtils.isEmpty(this.userData.getToken())) {
            httpHeaders.put("Authorization", "" + this.userData.getToken());
        } else {
            httpHeaders.put("Authorization", "" + storedToken);
        }
        HttpParams httpParams = new HttpParams();
        // Reconfigures the instance from getInstance on every activity creation. Timeouts are
        // 60000 ms, with 3 retries at a 500 ms delay and a 500 ms increase, a disk cache of
        // 52428800 bytes (50 MiB), and the header built above.
        RetrofitHttp.getInstance().setReadTimeOut(60000L).setWriteTimeOut(60000L).setConnectTimeout(60000L).setRetryCount(3).setRetryDelay(500).setRetryIncreaseDelay(500).setBaseUrl(BaseNetWorkAllApi.baseUrlIP).setCacheDiskConverter(new SerializableDiskConverter()).setCacheMaxSize(52428800L).setCacheVersion(1).setCertificates().addCommonHeaders(httpHeaders).addCommonParams(httpParams);
        // Bound after setContentView, because the views must exist before they can be bound.
        ButterKnife.bind(this);
        currentActivity = this;
        requestAppPermissions();
        setLightStatusBar();
        // initData runs before initView, and both run after binding and the permission request.
        initData();
        initView();
    }

    @Override
    public void onDestroy() {
        // The dialog is dismissed before teardown so it does not outlive its window.
        dismissLoading();
        EventBus.getDefault().unregister(this);
        ActivityStackManager.removeActivity(this);
        // Cleared only if still pointing here, so destroying an older activity leaves a newer
        // one's reference intact.
        if (currentActivity == this) {
            currentActivity = null;
        }
        super.onDestroy();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(Object obj) {
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Forwards results so EasyPermissions can dispatch them to this activity's callbacks.
        EasyPermissions.onRequestPermissionsResult(requestCode, permissions, grantResults, this);
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onStart() {
        super.onStart();
        ActivityStackManager.addActivity(this);
    }

    @Override
    public void onStop() {
        super.onStop();
    }

    public final void requestAppPermissions() {
        // If any of the eight checked permissions is missing, the whole set of nine is requested
        // with request code 1. With all eight granted, nothing is asked.
        if (!EasyPermissions.hasPermissions(this, "android.permission.ACCESS_COARSE_LOCATION") || !EasyPermissions.hasPermissions(this, "android.permission.CAMERA") || !EasyPermissions.hasPermissions(this, "android.permission.ACCESS_FINE_LOCATION") || !EasyPermissions.hasPermissions(this, "android.permission.READ_CALENDAR") || !EasyPermissions.hasPermissions(this, "android.permission.WRITE_CALENDAR") || !EasyPermissions.hasPermissions(this, "android.permission.WRITE_EXTERNAL_STORAGE") || !EasyPermissions.hasPermissions(this, "android.permission.SYSTEM_ALERT_WINDOW") || !EasyPermissions.hasPermissions(this, "android.permission.READ_PHONE_STATE")) {
            ActivityCompat.requestPermissions(this, new String[]{"android.permission.READ_EXTERNAL_STORAGE", "android.permission.ACCESS_COARSE_LOCATION", "android.permission.CAMERA", "android.permission.ACCESS_FINE_LOCATION", "android.permission.READ_CALENDAR", "android.permission.WRITE_CALENDAR", "android.permission.WRITE_EXTERNAL_STORAGE", "android.permission.READ_PHONE_STATE", "android.permission.SYSTEM_ALERT_WINDOW"}, 1);
        }
    }

    public void dismissLoading() {
        // Setting the field to null makes the next showLoading build a new dialog; a second call
        // does nothing.
        LoadingUtils loadingUtils = this.loadingUtils;
        if (loadingUtils != null) {
            loadingUtils.dismissLoadingDialog();
            this.loadingUtils = null;
        }
    }

    /**
     * Errors are ignored, so userData keeps its values on failure. On code 200, selected fields
     * are copied in, states is set to 1, and the record is saved. Code 11002 logs the user out,
     * and any other code changes nothing.
     */
    public void fetchUserInfo() {
        RequestApi.getUserAccount(new SimpleCallBack<String>() {
            @Override
            public void onError(ApiException apiException) {
            }

            @Override
            public void onSuccess(String str) {
                try {
                    JSONObject jSONObject = new JSONObject(str);
                    // A non-JSON body or a missing "code" or "msg" key throws, and the catch below
                    // only prints it; the value of "msg" is unused.
                    int code = jSONObject.getInt("code");
                    jSONObject.getString("msg");
                    if (code == 200) {
                        GetUserDataBean getUserDataBean = new Gson().fromJson(str, GetUserDataBean.class);
                        // A fresh session on the same database name that loadUserData reads.
                        UserDataBeanDao userDataBeanDao = DaoMaster.newDevSession(BaseActivity.this.getBaseContext(), "USER_DATA_BEAN").getUserDataBeanDao();
                        BaseActivity.this.userData.setStates(1);
                        BaseActivity.this.userData.setUserId(getUserDataBean.getData().getUserId());
                        BaseActivity.this.userData.setUserPhone(getUserDataBean.getData().getUserPhone());
                        // Keeps the existing token; the response does not replace it.
                        BaseActivity.this.userData.setToken(BaseActivity.this.userData.getToken());
                        BaseActivity.this.userData.setInviteCode(getUserDataBean.getData().getInviteCode());
                        BaseActivity.this.userData.setInviteCodeUrl(getUserDataBean.getData().getInviteCodeUrl());
                        String logText = "====" + getUserDataBean.getData().getInviteCodeUrl();
                        BaseActivity.this.userData.setUserName(getUserDataBean.getData().getUserName());
                        BaseActivity.this.userData.setNikeName(getUserDataBean.getData().getNikeName());
                        BaseActivity.this.userData.setUserImg(getUserDataBean.getData().getUserImg());
                        BaseActivity.this.userData.setIsVip(getUserDataBean.getData().getIsVip());
                        BaseActivity.this.userData.setAlipayId(getUserDataBean.getData().getAlipayId());
                        BaseActivity.this.userData.setWxpayId(getUserDataBean.getData().getWxpayId());
                        BaseActivity.this.userData.setTodaySignIn(getUserDataBean.getData().getTodaySignIn());
                        BaseActivity.this.userData.setCurGold(getUserDataBean.getData().getCurGold());
                        BaseActivity.this.userData.setCurFireGold(getUserDataBean.getData().getCurFireGold());
                        BaseActivity.this.userData.setCurPetGold(getUserDataBean.getData().getCurPetGold());
                        BaseActivity.this.userData.setCurStealCount(getUserDataBean.getData().getCurStealCount());
                        // Fields not set above, such as earnings and power counters, are saved
                        // with their previous values.
                        userDataBeanDao.insertOrReplace(BaseActivity.this.userData);
                    } else if (code != 11002) {
                    } else {
                        // Code 11002 clears all user data and returns to login.
                        BaseActivity.logout(BaseActivity.this);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }

    public void loadUserData() {
        DaoMaster.DevOpenHelper userDataOpenHelper = new DaoMaster.DevOpenHelper(this, "USER_DATA_BEAN");
        UserDataBeanDao userDataBeanDao = new DaoMaster(userDataOpenHelper.getWritableDatabase()).newSession().getUserDataBeanDao();
        QueryBuilder<UserDataBean> queryBuilder = userDataBeanDao.queryBuilder();
        Property property = UserDataBeanDao.Properties.States;
        // list() loads the matching rows before the helper is closed, so the beans stay usable
        // afterwards; if several rows have states 1, the first is taken.
        List<UserDataBean> list = queryBuilder.where(property.eq(1)).list();
        userDataOpenHelper.close();
        if (list != null && list.size() > 0) {
            this.userData = list.get(0);
        }
        if (this.userData == null) {
            this.userData = new UserDataBean();
        }
    }

    /**
     * Applied on every activity creation; below API 23 it leaves the status bar unchanged.
     */
    public void setLightStatusBar() {
        if (Build.VERSION.SDK_INT >= 23) {
            // The light status bar flag exists only from API 23, hence the version check.
            getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
            StatusBarHelper.setStatusBarColor(this, R.color.white);
        }
    }

    /**
     * Not called by onCreate; subclasses call it. API 21 and above get a transparent bar, 19 and
     * 20 get a translucent one, and lower versions keep the default.
     */
    public void setStatusBarTransparent() {
        int i = Build.VERSION.SDK_INT;
        if (i >= 21) {
            Window window = getWindow();
            // The translucent status flag is cleared so that the colour set below applies, and
            // content is laid out full screen under the bar with a stable layout.
            window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
            window.getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE);
            // setStatusBarColor has no effect without this flag.
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            window.setStatusBarColor(Color.TRANSPARENT);
        } else if (i < 19) {
        } else {
            getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        }
    }

    /**
     * title and action must not be null, because isEmpty is called on both. A click anywhere on the
     * bar that no child consumes acts as back.
     */
    public void setupTitleBar(int i, String title, String action, boolean z) {
        // The layout must contain these three ids; otherwise the setOnClickListener and setText
        // calls below throw NullPointerException.
        RelativeLayout relativeLayout = findViewById(R.id.common_titlebar);
        TextView titleView = findViewById(R.id.commonTitlebarTitle);
        TextView actionView = findViewById(R.id.commonTitlebarAction);
        relativeLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                BaseActivity.this.onBackClick(view);
            }
        });
        if (!title.isEmpty()) {
            titleView.setText(title);
        } else {
            titleView.setText("");
        }
        if (action.isEmpty()) {
            // An empty action label takes no space.
            actionView.setVisibility(View.GONE);
            return;
        }
        // Made visible again because an earlier call with an empty action may have hidden it.
        actionView.setVisibility(View.VISIBLE);
        actionView.setText(action);
        actionView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                BaseActivity.this.onActionClick(view);
            }
        });
    }

    /**
     * Passes 0 as the first argument; the rest go through unchanged.
     */
    public void setupTitleBarSimple(String title, String action, boolean z) {
        setupTitleBar(0, title, action, z);
    }

    /**
     * Reuses the existing dialog, only resetting its title to the default text.
     */
    public void showLoading() {
        if (this.loadingUtils == null) {
            this.loadingUtils = new LoadingUtils(this);
        }
        this.loadingUtils.setTitle("请稍候");
        this.loadingUtils.showLoadingDialog();
    }

    public void showLoadingWithTitle(String title) {
        if (this.loadingUtils == null) {
            this.loadingUtils = new LoadingUtils(this);
        }
        this.loadingUtils.setTitle(title);
        this.loadingUtils.showLoadingDialog();
    }

    /**
     * Returns true only when the permission is already granted. Otherwise it requests it with code
     * 10 and returns false, so the caller has to wait for onRequestPermissionsResult. Whether a
     * rationale would be shown does not change what happens.
     */
    public boolean checkStoragePermission() {
        if (PermissionChecker.checkSelfPermission(this, "android.permission.WRITE_EXTERNAL_STORAGE") == PermissionChecker.PERMISSION_GRANTED) {
            return true;
        }
        String[] strArr = {"android.permission.WRITE_EXTERNAL_STORAGE"};
        if (ActivityCompat.shouldShowRequestPermissionRationale(this, "android.permission.WRITE_EXTERNAL_STORAGE")) {
            ActivityCompat.requestPermissions(this, strArr, 10);
            return false;
        }
        ActivityCompat.requestPermissions(this, strArr, 10);
        return false;
    }
}
