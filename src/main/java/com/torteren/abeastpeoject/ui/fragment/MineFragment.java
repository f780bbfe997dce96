/*
 * Shows the user's profile and balances on the mine screen and routes taps on its rows and buttons
 * to other activities. Each onResume calls fetchUserData, which requests the account from the
 * server. A 200 response is copied field by field into userData, shown through bindUserInfo, then
 * written to a local greenDAO table, while code 11002 logs the user out. The views used here are
 * filled by MineFragment_ViewBinding, so bindUserInfo relies on that binding being in place.
 */
package com.torteren.abeastpeoject.ui.fragment;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.facebook.drawee.view.SimpleDraweeView;
import com.google.gson.Gson;
import com.torteren.abeastpeoject.R;
import com.torteren.abeastpeoject.RxRetrofitHttp.callback.SimpleCallBack;
import com.torteren.abeastpeoject.RxRetrofitHttp.exception.ApiException;
import com.torteren.abeastpeoject.SqlitUtils.sqlitbean.DaoMaster;
import com.torteren.abeastpeoject.base.BaseActivity;
import com.torteren.abeastpeoject.entity.GetUserDataBean;
import com.torteren.abeastpeoject.ui.activity.WebH5Activity;
import com.torteren.abeastpeoject.ui.activity.earnings.InvitationActivity;
import com.torteren.abeastpeoject.ui.activity.mine.HelpCenterActivity;
import com.torteren.abeastpeoject.ui.activity.mine.PersonalMessageActivity;
import com.torteren.abeastpeoject.ui.activity.mine.RechargeActivity;
import com.torteren.abeastpeoject.ui.activity.mine.SettingActivity;
import com.torteren.abeastpeoject.ui.activity.mine.SignInActivity;
import com.torteren.abeastpeoject.ui.activity.mine.VipCenterActivity;
import com.torteren.abeastpeoject.ui.activity.mine.WithdrawDepositActivity;
import com.torteren.abeastpeoject.ui.game.GamePlayListActivity;

import org.greenrobot.greendao.AbstractDao;
import org.json.JSONObject;

import unnamed.BaseFragment;
import unnamed.ImageLoader;
import unnamed.RequestApi;

public class MineFragment extends BaseFragment {

    /**
     * Filled by the binding's constructor from the view with the same id and set back to null by
     * its unbind.
     */
    @BindView(R.id.mine_head)
    public SimpleDraweeView mine_head;
    @BindView(R.id.tv_MineName)
    public TextView tv_MineName;
    @BindView(R.id.tv_inviteCode)
    public TextView tv_inviteCode;
    @BindView(R.id.tv_huoyuaText)
    public TextView tv_huoyuaText;
    @BindView(R.id.tv_shoubiText)
    public TextView tv_shoubiText;
    @BindView(R.id.tv_yuanbiText)
    public TextView tv_yuanbiText;
    @BindView(R.id.tv_signInText)
    public TextView tv_signInText;
    @BindView(R.id.iv_zanweikaifang)
    public ImageView iv_zanweikaifang;

    @Override
    public int getLayoutId() {
        return R.layout.fragment_mine;
    }

    @Override
    public void initViews() {
    }

    /**
     * Each case starts one activity, except tv_yuanbiText, which only reveals iv_zanweikaifang.
     * Ids outside the switch fall to default and do nothing.
     */
    @OnClick({R.id.tv_yuanbiText, R.id.iv_setting, R.id.rl_personal, R.id.rl_help, R.id.tv_tixianBtn, R.id.tv_chongzhiBtn, R.id.iv_VipBtn, R.id.rl_signIn, R.id.rl_yaoqing, R.id.rl_game, R.id.rl_KeFu})
    public void OnclickEven(View view) {
        switch (view.getId()) {
            case R.id.rl_help://帮助

                startActivity(new Intent(getActivity(), HelpCenterActivity.class));
                break;
            case R.id.iv_setting://设置
                startActivity(new Intent(getActivity(), SettingActivity.class));
                break;
            case R.id.tv_tixianBtn://提现

                startActivity(new Intent(getActivity(), WithdrawDepositActivity.class));
                break;
            case R.id.tv_chongzhiBtn://充值
                startActivity(new Intent(getActivity(), RechargeActivity.class));
                break;
            case R.id.iv_VipBtn://VIP

                startActivity(new Intent(getActivity(), VipCenterActivity.class));
                break;
            case R.id.rl_signIn://签到

                startActivity(new Intent(getActivity(), SignInActivity.class));

                break;
            case R.id.rl_yaoqing://邀请好友
                startActivity(new Intent(getActivity(), InvitationActivity.class));
                break;
            case R.id.rl_game:

                startActivity(new Intent(getActivity(), GamePlayListActivity.class));

                break;
            case R.id.tv_yuanbiText:
                iv_zanweikaifang.setVisibility(View.VISIBLE);
                break;
            case R.id.rl_personal://个人信息

                startActivity(new Intent(getActivity(), PersonalMessageActivity.class));
                break;
            // The extra "type" is the string "2", not an int, so the receiving activity has to
            // read it with getStringExtra.
            case R.id.rl_KeFu:
                startActivity(new Intent(getActivity(), WebH5Activity.class).putExtra("type", "2"));
                break;
            default:
                break;
        }
    }


    /**
     * * 更新用户信息
     *
     * @param mineFragment
     */
    public static void refreshUserInfo(MineFragment mineFragment) {
        // Runs bindUserInfo on the given fragment, so its views show what userData holds at the
        // moment of the call.
        mineFragment.bindUserInfo();
    }

    /**
     * Refetching on every resume means balances and sign-in state update after returning from a
     * screen opened by OnclickEven.
     */
    @Override
    public void onResume() {
        super.onResume();
        fetchUserData();
    }


    /**
     * Fires an asynchronous request; nothing changes until onSuccess parses a body.
     */
    public final void fetchUserData() {
        RequestApi.getUserAccount(new SimpleCallBack<String>() {
            @Override
            public void onSuccess(String data) {

                try {
                    JSONObject json = new JSONObject(data);
                    // getInt and getString throw JSONException if the key is absent or the body is
                    // not JSON. The catch below swallows it, and no field, view or row changes.
                    int code = json.getInt("code");
                    String msg = json.getString("msg");
                    if (code == 200) {
                        Gson gson = new Gson();
                        // The whole body is parsed again with Gson, and its data object supplies
                        // every value copied below.
                        GetUserDataBean userDataBean = gson.fromJson(data, GetUserDataBean.class);

                        // A new greenDAO session on the "USER_DATA_BEAN" database is opened each
                        // time a fetch returns 200, and closed once the row is saved.
                        AbstractDao userDataBeanDao = DaoMaster.newDevSession(getActivity(), "USER_DATA_BEAN").getUserDataBeanDao();

                        // userData is updated in place, not replaced, and States is set to 1 on
                        // each successful fetch.
                        userData.setStates(1);
                        userData.setUserId(userDataBean.getData().getUserId());
                        userData.setUserPhone(userDataBean.getData().getUserPhone());
                        // The token is set from userData itself, so the stored token stays what it
                        // was before the fetch.
                        userData.setToken(userData.getToken());
                        userData.setInviteCode(userDataBean.getData().getInviteCode());
                        userData.setInviteCodeUrl(userDataBean.getData().getInviteCodeUrl());
                        userData.setUserName(userDataBean.getData().getUserName());
                        userData.setNikeName(userDataBean.getData().getNikeName());
                        userData.setUserImg(userDataBean.getData().getUserImg());
                        userData.setIsVip(userDataBean.getData().getIsVip());
                        userData.setAlipayId(userDataBean.getData().getAlipayId());
                        userData.setWxpayId(userDataBean.getData().getWxpayId());
                        userData.setTodaySignIn(userDataBean.getData().getTodaySignIn());
                        userData.setCurGold(userDataBean.getData().getCurGold());
                        userData.setCurFireGold(userDataBean.getData().getCurFireGold());
                        userData.setCurPetGold(userDataBean.getData().getCurPetGold());
                        userData.setVipOverTime(userDataBean.getData().getVipOverTime());
                        // Views are refreshed before the row is written. If insertOrReplace
                        // throws, the screen already shows the new values while the table keeps
                        // the old row.
                        refreshUserInfo(MineFragment.this);

                        // greenDAO's insertOrReplace replaces an existing row with the same key
                        // instead of failing on the duplicate, so repeat fetches overwrite one
                        // row.
                        userDataBeanDao.insertOrReplace(userData);
                        // Closing the database here pairs with the session opened above for this
                        // response.
                        userDataBeanDao.getDatabase().close();
                    } else if (code == 11002) {
                        BaseActivity.logout(getActivity());
                    }

                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            // Empty, so on a network or API error the views keep the values from the last
            // successful fetch.
            @Override
            public void onError(ApiException e) {
            }
        });
    }

    public final void bindUserInfo() {
        // Appending an empty string turns a null image path into the text "null" before it reaches
        // ImageLoader.
        ImageLoader.loadImage(getActivity(), userData.getUserImg() + "", mine_head);
        // An empty or null nickname leaves the name view showing whatever it held before.
        if (!TextUtils.isEmpty(userData.getNikeName())) {
            tv_MineName.setText(userData.getNikeName());
        }
        // Values are concatenated as they are: a null invite code shows as "邀请码 null", and a
        // CurPetGold of 12 shows "兽币：12".
        tv_inviteCode.setText("邀请码 " + userData.getInviteCode());
        tv_huoyuaText.setText(userData.getCurFireGold() + "");
        tv_shoubiText.setText("兽币：" + userData.getCurPetGold());
        tv_yuanbiText.setText("源币：" + userData.getCurGold());
        // A TodaySignIn of "0" shows the already-signed-in text, and any other non-empty value
        // shows the go-sign-in text. A null or empty value leaves the label untouched.
        if (!TextUtils.isEmpty(userData.getTodaySignIn())) {
            if (userData.getTodaySignIn().equals("0")) {
                tv_signInText.setText("已签到~");
            } else {
                tv_signInText.setText("去签到~");
            }
        }


    }

}
