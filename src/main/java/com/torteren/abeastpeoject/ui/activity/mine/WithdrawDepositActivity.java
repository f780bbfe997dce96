/*
 * Submits a withdrawal of the balance from getCurFireGold: initData sets the title and loads the
 * help text, and initView selects the default method, shows the balance with its value divided by
 * 100, and installs a watcher on the amount field. Onclick changes payType and the selected icon,
 * fills the field with the whole balance, or sends the amount and payType to withdraw. payType is
 * the state shared between those clicks and the submit call, and it starts at 1 both from its
 * initializer and from initView.
 */
package com.torteren.abeastpeoject.ui.activity.mine;

import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.torteren.abeastpeoject.R;
import com.torteren.abeastpeoject.RxRetrofitHttp.callback.SimpleCallBack;
import com.torteren.abeastpeoject.RxRetrofitHttp.exception.ApiException;
import com.torteren.abeastpeoject.base.BaseActivity;
import com.torteren.abeastpeoject.entity.ExplainDataBean;

import org.json.JSONObject;

import unnamed.RichTextLoader;
import unnamed.RequestApi;
import unnamed.ToastUtils;

/**
 *
 * 提现
 *
 */
public class WithdrawDepositActivity extends BaseActivity {

    @BindView(R.id.tv_tixianText)
    public TextView tv_tixianText;

    @BindView(R.id.et_tixanMoney)
    public EditText et_tixanMoney;

    @BindView(R.id.iv_weixinicon)
    public ImageView iv_weixinicon;

    @BindView(R.id.tv_zhifubaoIcon)
    public ImageView tv_zhifubaoIcon;

    @BindView(R.id.tv_ketixian)
    public TextView tv_ketixian;

    /**
     * Two ids choose the method, one fills in the full balance, and tv_tixianBtn submits the
     * withdrawal.
     */
    @OnClick({R.id.ll_weixin, R.id.ll_alipay, R.id.tv_tixianBtn, R.id.tv_allTiXian})
    public void Onclick(View v) {
        // payType and the two icons' selected state change together in each method branch, so the
        // highlighted icon matches what will be sent.
        switch (v.getId()) {
            case R.id.ll_weixin://微信
                payType = 0;
                iv_weixinicon.setSelected(true);
                tv_zhifubaoIcon.setSelected(false);
                break;
            case R.id.ll_alipay://支付宝
                payType = 1;
                iv_weixinicon.setSelected(false);
                tv_zhifubaoIcon.setSelected(true);
                break;
            case R.id.tv_allTiXian://填入全部可提现火源
                // Setting the text fires the watcher from initView, so a balance of "0" ends up as
                // "1" in the field.
                et_tixanMoney.setText("" + userData.getCurFireGold());
                break;
            case R.id.tv_tixianBtn:
                if (payType < 0) {
                    ToastUtils.show("请选择提现方式");
                    return;
                }
                // Besides emptiness nothing is checked here; an amount above the balance, or text
                // such as ".", is sent as typed.
                if (TextUtils.isEmpty(et_tixanMoney.getText().toString())) {
                    ToastUtils.show("请输入提现金额");
                    return;
                }
                showLoading();
                // payType is sent as "0" or "1" text; the server msg is toasted for every code,
                // and only 200 closes the page.
                RequestApi.withdraw(et_tixanMoney.getText().toString(), payType + "", new SimpleCallBack<String>() {
                    @Override
                    public void onSuccess(String t) {
                        try {
                            dismissLoading();
                            JSONObject jsonObject = new JSONObject(t);
                            int code = jsonObject.getInt("code");
                            String msg = jsonObject.getString("msg");
                            ToastUtils.show("" + msg);
                            if (code == 200) {
                                finish();
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }

                    @Override
                    public void onError(ApiException e) {
                        dismissLoading();
                        ToastUtils.show("" + e.getMessage());
                    }
                });
                break;
        }
    }

    /**
     * 0 is the WeChat choice and 1 the Alipay choice, matching the branches in Onclick.
     */
    public int payType = 1;//提现方式


    @Override
    public void initData() {
        setupTitleBarSimple("提现", "", true);

        // The reply fills tv_tixianText only on code 200; errors and parse failures leave it as
        // the layout sets it.
        RequestApi.getHelpNoticeByType("6", new SimpleCallBack<String>() {
            @Override
            public void onSuccess(String t) {
                try {
                    JSONObject jsonObject = new JSONObject(t);
                    int code = jsonObject.getInt("code");
                    String msg = jsonObject.getString("msg");

                    if (code == 200) {
                        ExplainDataBean dataBean = new Gson().fromJson(t, ExplainDataBean.class);
                        RichTextLoader.load("" + dataBean.getData().getHelpContent()).into(tv_tixianText);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onError(ApiException e) {
            }
        });

    }

    @Override
    public void initView() {
        // Resetting payType here keeps it in step with the Alipay icon selected below.
        payType = 1;
        iv_weixinicon.setSelected(false);
        tv_zhifubaoIcon.setSelected(true);

        // The balance string is parsed for the money value: "2500" shows as 2500≈25.0¥. A null
        // balance throws NullPointerException and non-numeric text throws NumberFormatException,
        // either of which stops initView.
        tv_ketixian.setText("可提现火源：" + userData.getCurFireGold() + "\u2248" + Double.parseDouble(userData.getCurFireGold()) / 100 + "¥");

        // Only afterTextChanged has a body; the other two callbacks are required by TextWatcher
        // and left empty.
        et_tixanMoney.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Empty or zero input such as "0" or "0.00" is replaced with "1". setText calls
                // this method again, which then sees "1" and stops. Text that is no number yet,
                // such as a lone "." that begins ".5", is left as typed.
                try {
                    if (et_tixanMoney.getText().toString().length() == 0) {
                        et_tixanMoney.setText("1");
                    } else if (Double.parseDouble(et_tixanMoney.getText().toString()) == 0) {
                        et_tixanMoney.setText("1");
                    }
                } catch (NumberFormatException e) {
                    e.printStackTrace();
                }
            }
        });

    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_withdraw_deposit;
    }


}
