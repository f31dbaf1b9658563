/*
 * Lets the signed-in user view, raise or surrender a deposit held in tiers of 2000, 5000, 10000,
 * 30000 and 50000. initData shows a loading dialog and fetches the deposit into bond, which gates
 * every other action. Checking a tier box or clicking its row refuses any tier at or below the
 * current margin; otherwise it leaves only that box checked and stores the top-up difference in
 * pendingAmount, which toPay hands to BondPayActivity. toRefund asks for the payment password,
 * checkPayPassword verifies it, and surrenderBond submits the margin, posts PurseRefreshEvent and
 * finishes. That event, which this activity subscribes to, reloads the deposit and clears the
 * selection.
 */
package com.lanlevio.wanqi.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.afollestad.materialdialogs.internal.MDButton;
import com.lanlevio.wanqi.R;
import com.lanlevio.wanqi.base.BaseActivity;
import com.lanlevio.wanqi.common.App;
import com.lanlevio.wanqi.module.WqBond;
import com.lanlevio.wanqi.network.ResponseEntity;
import com.loopj.android.http.RequestParams;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import java.math.BigDecimal;

import unnamed.ActivityCollector;
import unnamed.EventBusUtils;
import unnamed.HttpResponseHandler;
import unnamed.JsonUtils;
import unnamed.PurseRefreshEvent;
import unnamed.DialogUtils;
import unnamed.ToastUtils;
import unnamed.UserUtils;

public class SincerityBondActivity extends BaseActivity {

    @Bind(R.id.tv_public_title)
    TextView mTvPublicTitle;
    @Bind(R.id.rl_bond_money)
    RelativeLayout mRlBondMoney;
    @Bind(R.id.tv_bond_money)
    TextView mTvBondMoney;
    @Bind(R.id.cb_bond_silver_one)
    CheckBox mCbBondSilverOne;
    @Bind(R.id.cb_bond_silver_two)
    CheckBox mCbBondSilverTwo;
    @Bind(R.id.cb_bond_gold_one)
    CheckBox mCbBondGoldOne;
    @Bind(R.id.cb_bond_gold_two)
    CheckBox mCbBondGoldTwo;
    @Bind(R.id.cb_bond_gold_three)
    CheckBox mCbBondGoldThree;
    @Bind(R.id.iv_bond_icon)
    ImageView mIvBondIcon;
    /** Null until a load succeeds; until then the tier, pay and refund handlers do nothing. */
    private WqBond bond;
    private MaterialDialog loadingDialog;
    /**
     * Progress dialog for the surrender request; kept as a field so onDestroy can close it if the
     * request is still running.
     */
    private MaterialDialog surrenderDialog;
    /**
     * Top-up for the chosen tier as a plain decimal string; null before any choice and empty after
     * a deselect or refresh, and toPay treats both as no tier chosen.
     */
    private String pendingAmount;

    @Override
    protected void initView() {
        setContentView(R.layout.activity_sincerity_bond);
        ButterKnife.bind(this);
        // Undone in onDestroy; while registered, getBondDataEvent receives PurseRefreshEvent.
        EventBusUtils.getInstance().register(this);
    }


    private void loadBondData() {
        RequestParams params = new RequestParams();
        params.add("uid", UserUtils.getUid());
        // Used both for the first load from initData and for reloads from getBondDataEvent; only
        // the first shows loadingDialog, but both paths dismiss it.
        new HttpResponseHandler() {
            @Override
            protected void onFailure(Throwable e) {
                ToastUtils.show(App.getContext(), "网络错误，请重试");
                DialogUtils.dismiss(loadingDialog);
            }

            @Override
            protected void onSuccess(final String response) {
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        DialogUtils.dismiss(loadingDialog);
                        final ResponseEntity responseEntity = JsonUtils.parseObject(response, ResponseEntity.class);
                        // A code of 1 means success; any other code shows the server's message and
                        // leaves bond as it was, possibly still null.
                        if (responseEntity.getCode() == 1) {
                            // getData is turned back into JSON text and parsed a second time to
                            // get the typed WqBond.
                            bond = JsonUtils.parseObject(responseEntity.getData().toString(), WqBond.class);
                            updateMarginView();
                        } else {
                            ToastUtils.show(App.getContext(), responseEntity.getMsg());
                        }
                    }
                });
            }
        }.request(this, "&do=burse&act=getuserbond", params);
    }

    private void updateMarginView() {
        // ButterKnife.unbind in onDestroy nulls the bound fields, so a response that lands after
        // the activity is gone skips the view update.
        if (mRlBondMoney != null) {
            // margin is a string: "0" hides the row, while "2000.00" shows it with that amount; a
            // value that is not a number makes parseFloat throw NumberFormatException.
            if (Float.parseFloat(bond.getMargin()) > 0.0f) {
                mRlBondMoney.setVisibility(View.VISIBLE);
                mTvBondMoney.setText("保证金" + bond.getMargin() + "元");
            } else {
                mRlBondMoney.setVisibility(View.GONE);
            }
        }

    }

    @Override
    protected void initData() {
        loadingDialog = DialogUtils.showLoadingDialog(this);
        loadBondData();
    }

    /**
     * Each of the five checkbox listeners follows one pattern with its own tier amount and icon: a
     * tier at or below the current margin resets every box with a warning, a newly checked box
     * clears the other four and records the difference, and an unchecked box empties
     * pendingAmount.
     */
    @Override
    protected void initListener() {
        mTvPublicTitle.setText("诚信保证金");
        mCbBondSilverOne.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (bond == null) {
                    return;
                }
                // Equal counts as not higher: with margin "2000" the 2000 tier is refused, with
                // "1999.5" it is accepted.
                if (Float.parseFloat(bond.getMargin()) >= 2000.0f) {
                    resetSelectionWithWarning();
                } else {
                    if (mCbBondSilverOne.isChecked()) {
                        mCbBondSilverTwo.setChecked(false);
                        mCbBondGoldOne.setChecked(false);
                        mCbBondGoldTwo.setChecked(false);
                        mCbBondGoldThree.setChecked(false);
                        // Must follow the four setChecked(false) calls: each one that actually
                        // unchecks a box runs that box's listener, which can empty pendingAmount,
                        // so running updateSelection last leaves the new difference in place.
                        updateSelection(2000, R.mipmap.ic_bond_silver_1);
                    } else {
                        // Unchecking the selected box withdraws the choice, so toPay will ask for
                        // a tier again.
                        pendingAmount = "";
                    }
                }
            }
        });

        mCbBondSilverTwo.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (bond == null) {
                    return;
                }
                if (Float.parseFloat(bond.getMargin()) >= 5000.0f) {
                    resetSelectionWithWarning();
                } else {
                    if (mCbBondSilverTwo.isChecked()) {
                        mCbBondSilverOne.setChecked(false);
                        mCbBondGoldOne.setChecked(false);
                        mCbBondGoldTwo.setChecked(false);
                        mCbBondGoldThree.setChecked(false);
                        updateSelection(5000, R.mipmap.ic_bond_silver_2);
                    } else {
                        pendingAmount = "";
                    }

                }
            }
        });
        mCbBondGoldOne.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (bond == null) {
                    return;
                }
                if (Float.parseFloat(bond.getMargin()) >= 10000.0f) {
                    resetSelectionWithWarning();
                } else {
                    if (mCbBondGoldOne.isChecked()) {
                        mCbBondSilverOne.setChecked(false);
                        mCbBondSilverTwo.setChecked(false);
                        mCbBondGoldTwo.setChecked(false);
                        mCbBondGoldThree.setChecked(false);
                        updateSelection(10000, R.mipmap.ic_bond_gold_1);
                    } else {
                        pendingAmount = "";
                    }
                }
            }
        });
        mCbBondGoldTwo.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (bond == null) {
                    return;
                }
                if (Float.parseFloat(bond.getMargin()) >= 30000.0f) {
                    resetSelectionWithWarning();
                } else {
                    if (mCbBondGoldTwo.isChecked()) {
                        mCbBondSilverOne.setChecked(false);
                        mCbBondSilverTwo.setChecked(false);
                        mCbBondGoldOne.setChecked(false);
                        mCbBondGoldThree.setChecked(false);
                        updateSelection(30000, R.mipmap.ic_bond_gold_2);
                    } else {
                        pendingAmount = "";
                    }
                }
            }
        });
        mCbBondGoldThree.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (bond == null) {
                    return;
                }
                if (Float.parseFloat(bond.getMargin()) >= 50000.0f) {
                    resetSelectionWithWarning();
                } else {
                    if (mCbBondGoldThree.isChecked()) {
                        mCbBondSilverOne.setChecked(false);
                        mCbBondSilverTwo.setChecked(false);
                        mCbBondGoldOne.setChecked(false);
                        mCbBondGoldTwo.setChecked(false);
                        updateSelection(50000, R.mipmap.ic_bond_gold_3);
                    } else {
                        pendingAmount = "";
                    }
                }
            }
        });

    }

    /**
     * Row clicks arrive through the view binder; a row sets all five boxes explicitly instead of
     * toggling one.
     */
    @OnClick({R.id.rl_bond_silver_one, R.id.rl_bond_silver_two,
            R.id.rl_bond_gold_one, R.id.rl_bond_gold_two, R.id.rl_bond_gold_three})
    public void toFunction(View view) {
        if (bond == null) {
            return;
        }
        switch (view.getId()) {
            case R.id.rl_bond_silver_one:
                if (Float.parseFloat(bond.getMargin()) >= 2000.0f) {
                    resetSelectionWithWarning();
                } else {
                    setCheckStates(true, false, false, false, false);
                    // The listeners fired by setCheckStates already record the difference, but
                    // this call still matters when the clicked box was already checked, because
                    // setChecked with an unchanged value fires no listener.
                    updateSelection(2000, R.mipmap.ic_bond_silver_1);
                }
                break;
            case R.id.rl_bond_silver_two:
                if (Float.parseFloat(bond.getMargin()) >= 5000.0f) {
                    resetSelectionWithWarning();
                } else {
                    setCheckStates(false, true, false, false, false);
                    updateSelection(5000, R.mipmap.ic_bond_silver_2);
                }
                break;
            case R.id.rl_bond_gold_one:
                if (Float.parseFloat(bond.getMargin()) >= 10000.0f) {
                    resetSelectionWithWarning();
                } else {
                    setCheckStates(false, false, true, false, false);
                    updateSelection(10000, R.mipmap.ic_bond_gold_1);
                }

                break;
            case R.id.rl_bond_gold_two:
                if (Float.parseFloat(bond.getMargin()) >= 30000.0f) {
                    resetSelectionWithWarning();
                } else {
                    setCheckStates(false, false, false, true, false);
                    updateSelection(30000, R.mipmap.ic_bond_gold_2);

                }
                break;
            case R.id.rl_bond_gold_three:
                if (Float.parseFloat(bond.getMargin()) >= 50000.0f) {
                    resetSelectionWithWarning();
                } else {
                    setCheckStates(false, false, false, false, true);
                    updateSelection(50000, R.mipmap.ic_bond_gold_3);

                }
                break;
        }
    }

    /**
     * Only the boxes are cleared; pendingAmount changes just through the listeners those unchecks
     * fire, which empty it when the current margin is below that box's tier.
     */
    private void resetSelectionWithWarning() {
        mCbBondSilverOne.setChecked(false);
        mCbBondSilverTwo.setChecked(false);
        mCbBondGoldOne.setChecked(false);
        mCbBondGoldTwo.setChecked(false);
        mCbBondGoldThree.setChecked(false);
        ToastUtils.show(App.getContext(), "您选择的等级比当前等级低");
    }

    /**
     * Boxes are set in tier order; setChecked(true) on one box makes its listener clear the
     * others, so the false calls after it find them already cleared.
     */
    private void setCheckStates(boolean one, boolean two, boolean three, boolean four, boolean five) {
        mCbBondSilverOne.setChecked(one);
        mCbBondSilverTwo.setChecked(two);
        mCbBondGoldOne.setChecked(three);
        mCbBondGoldTwo.setChecked(four);
        mCbBondGoldThree.setChecked(five);
    }

    // 记录需补缴的金额（所选等级金额减去当前保证金）并更新等级图标
    private void updateSelection(int amount, int iconRes) {
        // Example: margin "2000.00" and the 5000 tier give "3000.00"; BigDecimal keeps the
        // margin's two decimal places and avoids float rounding, and a margin that is not a valid
        // number makes its constructor throw NumberFormatException.
        pendingAmount = new BigDecimal(amount).subtract(new BigDecimal(bond.getMargin())).toPlainString();
        mIvBondIcon.setImageResource(iconRes);
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // 将activity添加到activityCollector管理
        ActivityCollector.add(this);
    }

    @OnClick(R.id.tv_refund)
    public void toRefund() {
        if (bond == null) {
            return;
        }
        final MaterialDialog dialog = DialogUtils.showPasswordDialog(this);
        MDButton btnConfirm = dialog.getActionButton(DialogAction.POSITIVE);// 密码输入框确认按钮
        MDButton btnCancel = dialog.getActionButton(DialogAction.NEGATIVE);// 密码输入框取消按钮
        btnConfirm.setOnClickListener(new View.OnClickListener() {// 确认
            @Override
            public void onClick(View v) {
                // Dismissing first still leaves the dialog object, so its input field can be read
                // on the next lines.
                DialogUtils.dismiss(dialog);
                EditText editText = dialog.getInputEditText();// 输入密码框中的文本域
                // Leading and trailing spaces are trimmed; an empty password is still sent to the
                // server.
                checkPayPassword(editText.getText().toString().trim());
            }
        });
        btnCancel.setOnClickListener(new View.OnClickListener() {// 取消
            @Override
            public void onClick(View v) {
                DialogUtils.dismiss(dialog);
            }
        });
    }

    /**
     * Checks the payment password with the server; only when it is accepted does the surrender
     * request run, reusing the same password.
     */
    private void checkPayPassword(final String password) {
        RequestParams params = new RequestParams();
        params.add("uid", UserUtils.getUid());
        params.add("zfpwd", password);
        new HttpResponseHandler() {
            @Override
            protected void onFailure(Throwable e) {
                ToastUtils.show(App.getContext(), "网络错误，请重试");
            }

            @Override
            protected void onSuccess(final String response) {
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        final ResponseEntity responseEntity = JsonUtils.parseObject(response, ResponseEntity.class);
                        if (responseEntity.getCode() == 1) {
                            surrenderBond(password);
                        } else {
                            ToastUtils.show(App.getContext(), responseEntity.getMsg());
                        }
                    }
                });
            }
        }.request(this, "&do=burse&act=checkpwd", params);
    }


    private void surrenderBond(String password) {
        surrenderDialog = DialogUtils.showProgressDialog(this);
        RequestParams params = new RequestParams();
        params.add("uid", UserUtils.getUid());
        params.add("zfpwd", password);
        // The margin from the last successful load is submitted as the amount being surrendered.
        params.add("margin", bond.getMargin());
        new HttpResponseHandler() {
            @Override
            protected void onFailure(Throwable e) {
                ToastUtils.show(App.getContext(), "网络错误，请重试");
                DialogUtils.dismiss(surrenderDialog);
            }

            @Override
            protected void onSuccess(final String response) {
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        DialogUtils.dismiss(surrenderDialog);
                        final ResponseEntity responseEntity = JsonUtils.parseObject(response, ResponseEntity.class);
                        // Only code 1 closes the screen; otherwise the server's message is shown
                        // and the user can try again.
                        if (responseEntity.getCode() == 1) {
                            ToastUtils.show(App.getContext(), "退保成功");
                            EventBusUtils.getInstance().post(new PurseRefreshEvent());
                            finish();
                        } else {
                            ToastUtils.show(App.getContext(), responseEntity.getMsg());
                        }
                    }
                });
            }
        }.request(this, "&do=burse&act=surrender", params);
    }


    @OnClick(R.id.tv_pay)
    public void toPay() {
        if (bond == null) {
            return;
        }
        if (Float.parseFloat(bond.getCharge()) > 0) {//退保中时不能缴纳保证金
            ToastUtils.show(App.getContext(), "您当前正处于退保中暂时不可以缴纳保证金");
        } else {
            // TextUtils.isEmpty treats the initial null and the cleared "" alike, so both ask the
            // user to pick a tier.
            if (TextUtils.isEmpty(pendingAmount)) {
                ToastUtils.show(App.getContext(), "请选择等级");
            } else {
                Intent intent = new Intent(this, BondPayActivity.class);
                // The difference, not the tier amount, is passed as "bond"; for margin "2000" and
                // the 10000 tier that is "8000".
                intent.putExtra("bond", pendingAmount);
                intent.putExtra("balance", bond.getBalance());
                startActivity(intent);
            }
        }
    }


    // 在EventBus上监听保证金数据刷新事件
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void getBondDataEvent(PurseRefreshEvent event) {
        // The reload runs without a loading dialog while the boxes are cleared at once; their
        // listeners may empty pendingAmount too, and the final assignment makes sure it ends
        // empty.
        loadBondData();
        mCbBondSilverOne.setChecked(false);
        mCbBondSilverTwo.setChecked(false);
        mCbBondGoldOne.setChecked(false);
        mCbBondGoldTwo.setChecked(false);
        mCbBondGoldThree.setChecked(false);
        pendingAmount = "";
    }

    @OnClick(R.id.iv_back)
    public void toBack() {
        finish();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Matches the register in initView, so PurseRefreshEvent no longer reaches this activity
        // once it is destroyed.
        EventBusUtils.getInstance().unregister(this);
        ButterKnife.unbind(this);
        // Either request may still be in flight, so both dialogs are closed here.
        DialogUtils.dismiss(loadingDialog);
        DialogUtils.dismiss(surrenderDialog);
    }
}
