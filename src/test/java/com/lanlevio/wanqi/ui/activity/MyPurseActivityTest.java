/*
 * Exercises the wallet screen, which is what the launcher opens. It shows user 1's money figures
 * loaded from the server, and its rows open the other wallet screens. Back posts a closed event on
 * the event bus, and a refresh event reloads the figures.
 */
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
        // The package's launch intent is started as is, so the test checks both that its component
        // is the wallet and that the screen runs under the App application class.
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

        // Each click is checked at once, because getNextStartedActivity takes the started intents
        // one at a time, in order.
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
        RecordedEvents events = new RecordedEvents();
        EventBusUtils.getDefault().register(events);
        try {
            MyPurseActivity wallet = start(MyPurseActivity.class);
            // The back icon and the system back each post one closed event, so the count goes from
            // 1 to 2.
            click(wallet, R.id.iv_back);
            assertTrue(wallet.isFinishing());
            assertEquals(1, events.closed);

            MyPurseActivity other = start(MyPurseActivity.class);
            other.onBackPressed();
            assertTrue(other.isFinishing());
            assertEquals(2, events.closed);
        } finally {
            EventBusUtils.getDefault().unregister(events);
        }
    }

    @Test
    public void walletShowsAnUnpaidBondAndTheSamePasswordsNote() {
        // A margin of 0 makes the bond read as unpaid. A pay password equal to user 1's seeded
        // login password 123456 turns the pay-password row into a note.
        server.users.get("1").put("margin", "0");
        server.users.get("1").put("paypwd", "123456");
        MyPurseActivity wallet = start(MyPurseActivity.class);

        waitForText(wallet, R.id.tv_ensure_money, "暂未缴纳");
        assertEquals("支付密码和登录密码一致", text(wallet, R.id.tv_payment_psd));
    }

    @Test
    public void refreshEventReloadsTheWallet() {
        MyPurseActivity wallet = start(MyPurseActivity.class);
        waitForText(wallet, R.id.tv_available_balance, "可用余额:1500.00元");
        // Only the server's data changes here; the new balance appears only because the refresh
        // event makes the screen ask the server again.
        server.users.get("1").put("balance", "99.00");

        EventBusUtils.getDefault().post(new PurseRefreshEvent());

        waitForText(wallet, R.id.tv_available_balance, "可用余额:99.00元");
    }

    @Test
    public void answerAfterTheWalletClosesIsNotShown() throws Exception {
        // Passes once the destroyed wallet's purse field holds the late answer.
        closeBeforeTheAnswer(MyPurseActivity.class, "purse");
    }
}
