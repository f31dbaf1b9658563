/*
 * Drives the bond screen against the test server, reset before each test: user 1 has a paid margin
 * of 2000, a balance of 1500.00 and the pay password 654321. Tests edit that user's map before
 * opening a screen to reach other cases.
 */
package com.lanlevio.wanqi.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.CheckBox;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.lanlevio.wanqi.R;
import com.lanlevio.wanqi.ScreenTestCase;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

public class SincerityBondActivityTest extends ScreenTestCase {

    /**
     * The screen shows a loading dialog while the bond request runs, so its closing means the
     * answer has arrived.
     */
    private SincerityBondActivity openLoaded() {
        SincerityBondActivity bond = start(SincerityBondActivity.class);
        waitUntil(() -> !ShadowDialog.getLatestDialog().isShowing());
        return bond;
    }

    /**
     * The password dialog must close on confirm, before the server has answered.
     */
    private static void surrenderWith(SincerityBondActivity bond, String password) {
        click(bond, R.id.tv_refund);
        MaterialDialog dialog = (MaterialDialog) ShadowDialog.getLatestDialog();
        dialog.getInputEditText().setText(password);
        click(dialog.getActionButton(DialogAction.POSITIVE));
        assertFalse(dialog.isShowing());
    }

    @Test
    public void marginRowShowsOnlyAPaidMargin() {
        SincerityBondActivity bond = openLoaded();
        assertEquals(View.VISIBLE, bond.findViewById(R.id.rl_bond_money).getVisibility());
        assertEquals("保证金2000元", text(bond, R.id.tv_bond_money));

        server.users.get("1").put("margin", "0");
        // This second screen loads after the margin was set to 0, so its margin row is hidden.
        assertEquals(View.GONE, openLoaded().findViewById(R.id.rl_bond_money).getVisibility());
    }

    @Test
    public void tiersAtOrBelowTheMarginAreRefused() {
        SincerityBondActivity bond = openLoaded();
        CheckBox silverOne = (CheckBox) bond.findViewById(R.id.cb_bond_silver_one);

        // Checking the box in code is refused just like a row click. Silver one costs 2000, which
        // does not exceed the paid 2000.
        silverOne.setChecked(true);
        assertEquals("您选择的等级比当前等级低", toast());
        assertFalse(silverOne.isChecked());
        // Clearing the toast means the row click below must produce the message again.
        ShadowToast.reset();
        click(bond, R.id.rl_bond_silver_one);
        assertEquals("您选择的等级比当前等级低", toast());
        assertFalse(silverOne.isChecked());

        // With no tier left checked, paying only asks for a tier and opens nothing.
        click(bond, R.id.tv_pay);
        assertEquals("请选择等级", toast());
        assertEquals(null, shadowOf(bond).getNextStartedActivity());
    }

    @Test
    public void higherTierPaysTheDifference() {
        SincerityBondActivity bond = openLoaded();

        ((CheckBox) bond.findViewById(R.id.cb_bond_silver_two)).setChecked(true);
        // Silver two asks for 3000 against the 2000 margin, so it costs 5000.
        click(bond, R.id.tv_pay);
        assertEquals("3000", shadowOf(bond).getNextStartedActivity().getStringExtra("bond"));

        // Clicking another row moves the single check to that row. Gold one then asks for 8000, so
        // it costs 10000.
        click(bond, R.id.rl_bond_gold_one);
        assertFalse(((CheckBox) bond.findViewById(R.id.cb_bond_silver_two)).isChecked());
        assertTrue(((CheckBox) bond.findViewById(R.id.cb_bond_gold_one)).isChecked());
        click(bond, R.id.tv_pay);
        Intent pay = shadowOf(bond).getNextStartedActivity();
        assertEquals(BondPayActivity.class.getName(), pay.getComponent().getClassName());

        // The pay screen is started from the intent the bond screen sent, so its amount and
        // balance come from that intent's extras.
        BondPayActivity bondPay = start(BondPayActivity.class, pay);
        assertEquals("缴纳保证金", text(bondPay, R.id.tv_public_title));
        assertEquals("需缴纳:8000元", text(bondPay, R.id.tv_bond_pay_amount));
        assertEquals("可用余额:1500.00元", text(bondPay, R.id.tv_bond_pay_balance));

        // A fractional margin: silver one's 2000 minus 1500.50 gives 499.50, kept to two decimals.
        server.users.get("1").put("margin", "1500.50");
        SincerityBondActivity part = openLoaded();
        click(part, R.id.rl_bond_silver_one);
        click(part, R.id.tv_pay);
        assertEquals("499.50", shadowOf(part).getNextStartedActivity().getStringExtra("bond"));
    }

    @Test
    public void noPaymentWhileASurrenderIsPending() {
        // A non-zero charge means a surrender is pending, which blocks paying even for the highest
        // tier.
        server.users.get("1").put("charge", "2000");
        SincerityBondActivity bond = openLoaded();

        click(bond, R.id.rl_bond_gold_three);
        click(bond, R.id.tv_pay);

        assertEquals("您当前正处于退保中暂时不可以缴纳保证金", toast());
        assertEquals(null, shadowOf(bond).getNextStartedActivity());
    }

    @Test
    public void surrenderNeedsThePayPassword() {
        // The wallet stays open so its margin text can be watched reloading after the surrender.
        MyPurseActivity wallet = start(MyPurseActivity.class);
        waitForText(wallet, R.id.tv_ensure_money, "已缴纳2000元");
        SincerityBondActivity bond = openLoaded();

        // A wrong password leaves the margin on the server unchanged.
        surrenderWith(bond, "000000");
        waitForToast("支付密码错误");
        assertEquals("2000", server.users.get("1").get("margin"));

        // A successful surrender closes the bond screen, records 2000 as the charge and makes the
        // open wallet reload to show no margin.
        surrenderWith(bond, "654321");
        waitForToast("退保成功");
        assertTrue(bond.isFinishing());
        assertEquals("2000", server.users.get("1").get("charge"));
        waitForText(wallet, R.id.tv_ensure_money, "暂未缴纳");
    }

    @Test
    public void nothingIsPaidOrSurrenderedWithoutALoadedBond() {
        // Without user 1 the screen loads no bond, so checking a tier, paying and refunding must
        // all do nothing.
        server.users.remove("1");
        SincerityBondActivity bond = openLoaded();

        ((CheckBox) bond.findViewById(R.id.cb_bond_silver_two)).setChecked(true);
        click(bond, R.id.rl_bond_gold_one);
        click(bond, R.id.tv_pay);
        click(bond, R.id.tv_refund);

        assertEquals(null, shadowOf(bond).getNextStartedActivity());
        // The latest dialog is still the closed loading one, so refund opened no password dialog.
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
    }
}
