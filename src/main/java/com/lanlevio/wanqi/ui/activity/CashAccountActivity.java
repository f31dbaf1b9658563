package com.lanlevio.wanqi.ui.activity;

import com.lanlevio.wanqi.R;
import com.lanlevio.wanqi.base.BaseActivity;

/**
 * 提现账户: opened from the wallet screen; it shows its title bar.
 */
public class CashAccountActivity extends BaseActivity {

    @Override
    protected void initView() {
        setContentView(R.layout.activity_cash_account);
    }

    @Override
    protected void initTitle() {
        initTitleBar("提现账户");
    }
}
