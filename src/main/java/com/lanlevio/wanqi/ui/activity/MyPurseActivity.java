/*
 * Shows the user's wallet. initData opens a loading dialog and calls loadPurse, which posts the
 * uid to the server, parses the returned data into a WqPurse and hands it to showPurse to fill the
 * views. The activity registers on the event bus in initView and unregisters in onDestroy, so a
 * PurseRefreshEvent posted while it is open reloads the figures. Leaving by the back arrow or the
 * back key posts a PurseClosedEvent, and the row handlers open the related wallet pages.
 */
package com.lanlevio.wanqi.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.afollestad.materialdialogs.MaterialDialog;
import com.lanlevio.wanqi.R;
import com.lanlevio.wanqi.base.BaseActivity;
import com.lanlevio.wanqi.common.App;
import com.lanlevio.wanqi.module.WqPurse;
import com.lanlevio.wanqi.network.ResponseEntity;
import com.loopj.android.http.RequestParams;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import unnamed.DialogUtils;
import unnamed.EventBusUtils;
import unnamed.HttpResponseHandler;
import unnamed.JsonUtils;
import unnamed.PurseClosedEvent;
import unnamed.PurseRefreshEvent;
import unnamed.ToastUtils;
import unnamed.UserUtils;

/**
 * @ClassName MyPurseActivity
 * @Description: 我的钱包页面
 */
public class MyPurseActivity extends BaseActivity {

    @Bind(R.id.tv_available_balance)
    TextView mTvAvailableBalance;
    @Bind(R.id.tv_public_title)
    TextView mTvPublicTitle;
    @Bind(R.id.tv_total_money)
    TextView mTvTotalMoney;
    @Bind(R.id.tv_withdraw_money)
    TextView mTvWithdrawMoney;
    @Bind(R.id.tv_ensure_money)
    TextView mTvEnsureMoney;
    @Bind(R.id.tv_payment_psd)
    TextView mTvPaymentPsd;

    private MaterialDialog progressDialog;
    /**
     * Replaced on every successful load. showPurse reads it and is only called right after it has
     * been set.
     */
    private WqPurse purse;

    @Override
    protected void initView() {
        setContentView(R.layout.activity_my_purse);
        ButterKnife.bind(this);
        EventBusUtils.getDefault().register(this);
    }

    private void loadPurse() {
        RequestParams params = new RequestParams();
        params.add("uid", UserUtils.getUid());
        new HttpResponseHandler() {
            @Override
            protected void onFailure(Throwable e) {
                ToastUtils.showToast(App.getInstance(), "网络错误，请重试");
                DialogUtils.dismissDialog(progressDialog);
            }

            @Override
            protected void onSuccess(final String json) {
                MyPurseActivity.this.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        // The dialog is dismissed before the code check, so it closes whether the
                        // server accepts or rejects the request.
                        DialogUtils.dismissDialog(progressDialog);

                        ResponseEntity responseEntity = JsonUtils.parseObject(json, ResponseEntity.class);

                        if (responseEntity.getCode() == 1) {
                            // The data is turned back into a string and then parsed again as a
                            // WqPurse.
                            purse = JsonUtils.parseObject(responseEntity.getData().toString(), WqPurse.class);
                            showPurse();
                        } else {
                            ToastUtils.showToast(App.getInstance(), responseEntity.getMsg());
                        }
                    }
                });
            }
        }.request(this, "&do=burse&act=mypurse", params);

    }

    @Override
    protected void initData() {
        progressDialog = DialogUtils.showLoadingDialog(this);
        loadPurse();
    }

    private void showPurse() {
        // The views are null once onDestroy has unbound them, so an answer arriving later shows
        // nothing.
        if (mTvAvailableBalance == null) {
            return;
        }
        mTvAvailableBalance.setText("可用余额:" + purse.getBalance() + "元");
        mTvTotalMoney.setText(purse.getTotal() + "元");
        mTvWithdrawMoney.setText(purse.getTxprice() + "元");
        // Only status "1" changes the password row; any other value leaves the text from the
        // layout.
        if ("1".equals(purse.getPwdtatus())) {
            mTvPaymentPsd.setText("支付密码和登录密码一致");
        }
        // A margin of "0" means no bond has been paid. Any other string is shown as the paid
        // amount, so "500" gives 已缴纳500元.
        if ("0".equals(purse.getMargin())) {
            mTvEnsureMoney.setText("暂未缴纳");
        } else {
            mTvEnsureMoney.setText("已缴纳" + purse.getMargin() + "元");
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void initTitle() {
        mTvPublicTitle.setText("我的钱包");
    }

    @OnClick(R.id.iv_back)
    public void toBack() {
        // The closed event is posted before finish, so subscribers hear it whether the user leaves
        // by the arrow or, through onBackPressed, by the back key.
        EventBusUtils.getDefault().post(new PurseClosedEvent());
        finish();
    }

    @OnClick(R.id.rl_pay_detail)
    public void toPayDetail() {
        startActivity(new Intent(this, PayActivity.class));
    }

    @OnClick(R.id.rl_withdraw_cash)
    public void toWithdrawCash() {
        startActivity(new Intent(this, WithdrawCashActivity.class));
    }

    @OnClick({R.id.rl_withdraw_cash_account, R.id.rl_payment_password, R.id.rl_sincerity_bond})
    public void toFunctionPage(View v) {
        // The three ids share this one handler; any other id falls through without starting a
        // page.
        switch (v.getId()) {
            case R.id.rl_withdraw_cash_account:
                startActivity(new Intent(this, CashAccountActivity.class));
                break;
            case R.id.rl_payment_password:
                startActivity(new Intent(this, ModifyPayPsdActivity.class));
                break;
            case R.id.rl_sincerity_bond:
                startActivity(new Intent(this, SincerityBondActivity.class));
                break;
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void getMyPurseEvent(PurseRefreshEvent event) {
        loadPurse();
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        EventBusUtils.getDefault().post(new PurseClosedEvent());
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Unregistering stops refresh events from starting loads for a destroyed activity.
        // Unbinding sets the views to null, which is what showPurse checks for.
        EventBusUtils.getDefault().unregister(this);
        ButterKnife.unbind(this);
        DialogUtils.dismissDialog(progressDialog);
    }

}
