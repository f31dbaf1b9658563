package com.lanlevio.wanqi.ui.activity;

import com.lanlevio.wanqi.R;
import com.lanlevio.wanqi.base.BaseActivity;

/**
 * 收支明细: opened from the wallet screen; it shows its title bar.
 */
public class PayActivity extends BaseActivity {

    @Override
    protected void initView() {
        setContentView(R.layout.activity_pay);
    }

    @Override
    protected void initTitle() {
        initTitleBar("收支明细");
    }
}
