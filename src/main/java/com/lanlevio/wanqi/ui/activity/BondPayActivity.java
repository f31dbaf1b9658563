package com.lanlevio.wanqi.ui.activity;

import android.widget.TextView;

import com.lanlevio.wanqi.R;
import com.lanlevio.wanqi.base.BaseActivity;

/**
 * 缴纳保证金: shows the amount to pay ("bond") and the balance ("balance") that
 * SincerityBondActivity hands it.
 */
public class BondPayActivity extends BaseActivity {

    @Override
    protected void initView() {
        setContentView(R.layout.activity_bond_pay);
    }

    @Override
    protected void initTitle() {
        initTitleBar("缴纳保证金");
    }

    @Override
    protected void initData() {
        ((TextView) findViewById(R.id.tv_bond_pay_amount)).setText("需缴纳:" + getIntent().getStringExtra("bond") + "元");
        ((TextView) findViewById(R.id.tv_bond_pay_balance)).setText("可用余额:" + getIntent().getStringExtra("balance") + "元");
    }
}
