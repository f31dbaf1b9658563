/*
 * Edits the quote for a task. initData fetches the current installation, transport, handling and
 * other prices for the bidId extra and writes them into four fields. A SumTextWatcher on each
 * field keeps the total label equal to their integer sum while the user types. The sure button
 * checks the taskId extra and that no field is blank, posts the four prices, and on success sets
 * result code 4 and finishes. loadingDialog belongs to the fetch and submitDialog to the submit,
 * and onDestroy dismisses both.
 */
package com.lanlevio.wanqi.ui.activity;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.afollestad.materialdialogs.MaterialDialog;
import com.lanlevio.wanqi.R;
import com.lanlevio.wanqi.base.BaseActivity;
import com.lanlevio.wanqi.common.App;
import com.lanlevio.wanqi.module.WqModifyPrice;
import com.lanlevio.wanqi.network.ResponseEntity;
import com.loopj.android.http.RequestParams;

import unnamed.JsonUtils;
import unnamed.HttpResponseHandler;
import unnamed.DialogUtils;
import unnamed.ToastUtils;
import unnamed.UserUtils;

// 修改报价
public class ModifyPriceActivity extends BaseActivity {

    /**
     * Stays null until the fetch returns code 1; only updateViews reads it, and only after that
     * assignment.
     */
    private WqModifyPrice modifyPrice;
    private MaterialDialog submitDialog;
    private MaterialDialog loadingDialog;

    @Bind(R.id.tv_public_title)
    TextView mTvPublicTitle;
    @Bind(R.id.tv_modify_price_title)
    TextView mTvModifyPriceTitle;
    @Bind(R.id.et_modify_price_install_fee)
    EditText mEtModifyPriceInstallFee;
    @Bind(R.id.et_modify_price_transport_fee)
    EditText mEtModifyPriceTransportFee;
    @Bind(R.id.et_modify_price_carry_fee)
    EditText mEtModifyPriceCarryFee;
    @Bind(R.id.et_modify_price_other_fee)
    EditText mEtModifyPriceOtherFee;
    @Bind(R.id.tv_modify_price_sum)
    TextView mTvModifyPriceSum;
    @Bind(R.id.tv_modify_price_cancel)
    TextView mTvModifyPriceCancel;
    @Bind(R.id.tv_modify_price_sure)
    TextView mTvModifyPriceSure;

    @Override
    protected void initLayout() {
        setContentView(R.layout.activity_modify_price);
        ButterKnife.bind(this);
    }

    @Override
    protected void initData() {
        //获取修改报价的信息
        loadingDialog = DialogUtils.showProgressDialog(this);
        RequestParams params=new RequestParams();
        params.add("uid",UserUtils.getUid());
        // The load is keyed by the bidId extra, while the submit below uses the taskId extra.
        params.add("bidid",getIntent().getStringExtra("bidId"));

        new HttpResponseHandler() {
            @Override
            protected void onFailure(Throwable throwable) {
                ToastUtils.show(App.getContext(),"网络错误，请重试");
                DialogUtils.dismiss(loadingDialog);
            }

            @Override
            protected void onSuccess(final String response) {
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        ResponseEntity responseEntity= JsonUtils.parseObject(response, ResponseEntity.class);
                        // A code other than 1 leaves the fields empty and shows no message; the
                        // dialog is dismissed after the branch either way.
                        if (responseEntity.getCode()==1){
                            modifyPrice = JsonUtils.parseObject(responseEntity.getData().toString(), WqModifyPrice.class);
                            updateViews();
                        }
                        DialogUtils.dismiss(loadingDialog);
                    }
                });
            }
        }.request(this,"&do=order&act=getbidprice",params);

    }

    private void updateViews() {
        // The views are null once onDestroy has unbound them, so an answer arriving later shows nothing.
        if (mEtModifyPriceInstallFee == null) {
            return;
        }
        // Each setText fires that field's SumTextWatcher, so the total is recomputed four times as
        // the fields fill in.
        mEtModifyPriceInstallFee.setText(modifyPrice.getInstallation_price()+"");
        mEtModifyPriceTransportFee.setText(modifyPrice.getTransportation_price()+"");
        mEtModifyPriceCarryFee.setText(modifyPrice.getHandling_price()+"");
        mEtModifyPriceOtherFee.setText(modifyPrice.getOther_price()+"");
        // Set last so the server's quote text replaces the sum the watchers have just computed.
        mTvModifyPriceSum.setText(modifyPrice.getQuote());
    }

    @Override
    protected void initView() {
        mTvPublicTitle.setText("修改报价");
        // The title comes straight from the taskTitle extra passed in by the caller.
        mTvModifyPriceTitle.setText(getIntent().getStringExtra("taskTitle"));
        // There is one watcher per field. The watchers hold no state and each reads all four
        // fields, so any edit yields the same total.
        mEtModifyPriceInstallFee.addTextChangedListener(new SumTextWatcher());
        mEtModifyPriceTransportFee.addTextChangedListener(new SumTextWatcher());
        mEtModifyPriceCarryFee.addTextChangedListener(new SumTextWatcher());
        mEtModifyPriceOtherFee.addTextChangedListener(new SumTextWatcher());
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @OnClick({R.id.tv_modify_price_cancel,R.id.tv_modify_price_sure})
    public void toFunction(View view){
        // Both buttons reach this method through the binder; the id picks cancel, which only
        // closes, or sure, which submits.
        switch (view.getId()){
            case R.id.tv_modify_price_cancel:
                finish();
                break;
            case R.id.tv_modify_price_sure:
                // Checks stop at the first failure: taskId first, then each fee field in screen
                // order, each tested after trimming. Only blankness is checked here, and the
                // values are sent as typed, trimmed.
                if (TextUtils.isEmpty(getIntent().getStringExtra("taskId"))){
                    ToastUtils.show(App.getContext(),"任务的ID不能为空");
                    return;
                }
                if (TextUtils.isEmpty(mEtModifyPriceInstallFee.getText().toString().trim())){
                    ToastUtils.show(App.getContext(),"安装费不能为空");
                    return;
                }
                if (TextUtils.isEmpty(mEtModifyPriceTransportFee.getText().toString().trim())){
                    ToastUtils.show(App.getContext(),"运输费不能为空");
                    return;
                }
                if (TextUtils.isEmpty(mEtModifyPriceCarryFee.getText().toString().trim())){
                    ToastUtils.show(App.getContext(),"搬运费不能为空");
                    return;
                }
                if (TextUtils.isEmpty(mEtModifyPriceOtherFee.getText().toString().trim())){
                    ToastUtils.show(App.getContext(),"其它费用不能为空");
                    return;
                }
                submitDialog = DialogUtils.showLoadingDialog(ModifyPriceActivity.this);
                RequestParams params=new RequestParams();
                params.add("uid",UserUtils.getUid());
                params.add("taskid", getIntent().getStringExtra("taskId"));
                params.add("installation_price",mEtModifyPriceInstallFee.getText().toString().trim());
                params.add("transportation_price",mEtModifyPriceTransportFee.getText().toString().trim());
                params.add("handling_price",mEtModifyPriceCarryFee.getText().toString().trim());
                params.add("other_price",mEtModifyPriceOtherFee.getText().toString().trim());
                new HttpResponseHandler() {
                    @Override
                    protected void onFailure(Throwable throwable) {
                        ToastUtils.show(App.getContext(),"网络错误，请重试");
                        DialogUtils.dismiss(submitDialog);
                    }

                    @Override
                    protected void onSuccess(final String response) {
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                // Dismissed before the code check so the dialog closes whether or
                                // not the change was accepted.
                                DialogUtils.dismiss(submitDialog);
                                ResponseEntity responseEntity= JsonUtils.parseObject(response, ResponseEntity.class);
                                if (responseEntity.getCode()==1){
                                    ToastUtils.show(App.getContext(),"修改报价成功");
                                    // The result must be set before finish so the caller receives
                                    // code 4 as this activity closes.
                                    returnResult();
                                    finish();
                                }else {
                                    ToastUtils.show(App.getContext(),responseEntity.getMsg());
                                }
                            }
                        });
                    }
                }.request(this,"&do=home&act=updoffer",params);
                break;
        }

    }

    private void returnResult() {
        // Result code 4 is the only signal of success given to the caller; no intent data is
        // attached.
        setResult(4);
    }


    @OnClick(R.id.iv_back)
    public void toBack(){
        finish();
    }

    //修改报价计算总价格
    class SumTextWatcher implements TextWatcher{
        /**
         * Private, yet still callable from the enclosing activity, which creates one per fee
         * field.
         */
        private SumTextWatcher() {
        }

        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {

            try {
                // A blank field counts as 0, so fields holding 100, 20, blank and 5 show a total
                // of 125. A value that is not a whole number, such as 12.5, makes parseInt throw;
                // the catch only logs it, and the total keeps its previous text.
                int sum = Integer.parseInt(TextUtils.isEmpty(mEtModifyPriceInstallFee.getText().toString().trim())?"0":mEtModifyPriceInstallFee.getText().toString().trim())+
                        Integer.parseInt(TextUtils.isEmpty(mEtModifyPriceTransportFee.getText().toString().trim())?"0":mEtModifyPriceTransportFee.getText().toString().trim())+
                        Integer.parseInt(TextUtils.isEmpty(mEtModifyPriceCarryFee.getText().toString().trim())?"0":mEtModifyPriceCarryFee.getText().toString().trim())+
                        Integer.parseInt(TextUtils.isEmpty(mEtModifyPriceOtherFee.getText().toString().trim())?"0":mEtModifyPriceOtherFee.getText().toString().trim());
                mTvModifyPriceSum.setText(String.valueOf(sum));
            }catch (Exception e){
                e.printStackTrace();
            }

        }

        @Override
        public void afterTextChanged(Editable s) {

        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        ButterKnife.unbind(this);
        // Both dialogs are dismissed because either request may still be pending when the screen
        // closes.
        DialogUtils.dismiss(loadingDialog);
        DialogUtils.dismiss(submitDialog);
    }
}
