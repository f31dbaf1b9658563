package com.lanlevio.wanqi.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;

import com.lanlevio.wanqi.R;
import com.lanlevio.wanqi.ScreenTestCase;
import com.lanlevio.wanqi.common.App;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import unnamed.EventBusUtils;
import unnamed.PurseRefreshEvent;

public class MyPurseActivityTest extends ScreenTestCase {

    @Test
    public void launcherOpensTheWallet() {
        Intent launch = RuntimeEnvironment.getApplication().getPackageManager()
                .getLaunchIntentForPackage("com.lanlevio.wanqi");
        MyPurseActivity wallet = start(MyPurseActivity.class, launch);

        assertEquals(MyPurseActivity.class.getName(), launch.getComponent().getClassName());
        assertTrue(wallet.getApplication() instanceof App);
        assertEquals("我的钱包", text(wallet, R.id.tv_public_title));
    }

    @Test
    public void walletShowsTheServersFigures() {
        MyPurseActivity wallet = start(MyPurseActivity.class);

        waitForText(wallet, R.id.tv_available_balance, "可用余额:1500.00元");
        assertEquals("3200.00元", text(wallet, R.id.tv_total_money));
        assertEquals("800.00元", text(wallet, R.id.tv_withdraw_money));
        assertEquals("已缴纳2000元", text(wallet, R.id.tv_ensure_money));
        assertEquals("修改支付密码", text(wallet, R.id.tv_payment_psd));
    }

    @Test
    public void rowsOpenTheWalletScreens() {
        MyPurseActivity wallet = start(MyPurseActivity.class);

        click(wallet, R.id.rl_pay_detail);
        assertOpened(wallet, PayActivity.class);
        click(wallet, R.id.rl_withdraw_cash);
        assertOpened(wallet, WithdrawCashActivity.class);
        click(wallet, R.id.rl_withdraw_cash_account);
        assertOpened(wallet, CashAccountActivity.class);
        click(wallet, R.id.rl_payment_password);
        assertOpened(wallet, ModifyPayPsdActivity.class);
        click(wallet, R.id.rl_sincerity_bond);
        assertOpened(wallet, SincerityBondActivity.class);
    }

    @Test
    public void backPostsTheClosedEventAndFinishes() {
        ClosedEvents closed = new ClosedEvents();
        EventBusUtils.getDefault().register(closed);
        try {
            MyPurseActivity wallet = start(MyPurseActivity.class);
            click(wallet, R.id.iv_back);
            assertTrue(wallet.isFinishing());
            assertEquals(1, closed.count);

            MyPurseActivity other = start(MyPurseActivity.class);
            other.onBackPressed();
            assertTrue(other.isFinishing());
            assertEquals(2, closed.count);
        } finally {
            EventBusUtils.getDefault().unregister(closed);
        }
    }

    @Test
    public void refreshEventReloadsTheWallet() {
        MyPurseActivity wallet = start(MyPurseActivity.class);
        waitForText(wallet, R.id.tv_ensure_money, "已缴纳2000元");
        // The login password becomes the pay password on the server.
        ModifyPsdActivity modifyPsd = start(ModifyPsdActivity.class);
        type(modifyPsd, R.id.et_old_psd, "123456");
        type(modifyPsd, R.id.et_set_new_psd, "654321");
        type(modifyPsd, R.id.et_sure_new_psd, "654321");
        click(modifyPsd, R.id.tv_public_submit);
        waitForToast("修改密码成功");

        EventBusUtils.getDefault().post(new PurseRefreshEvent());

        waitForText(wallet, R.id.tv_payment_psd, "支付密码和登录密码一致");
    }
}
