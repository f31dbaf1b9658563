package com.lanlevio.wanqi.ui.activity;

import com.lanlevio.wanqi.R;
import com.lanlevio.wanqi.base.BaseActivity;

/**
 * 提现: opened from the wallet screen; it shows its title bar.
 */
public class WithdrawCashActivity extends BaseActivity {

    @Override
    protected void initView() {
        setContentView(R.layout.activity_withdraw_cash);
    }

    @Override
    protected void initTitle() {
        initTitleBar("提现");
    }
}
