/*
 * Lets the user quote a price for a task whose id and title arrive as intent extras, shows a live
 * total of the four fee fields, and sends the quote to the server. initView inflates and binds the
 * views. initTitle fills the headings from the extras and attaches the listeners, and toSubmit
 * validates the form, shows progressDialog and posts the request. A successful answer sets result
 * code 3 and finishes the activity, and onDestroy unbinds the views and dismisses any dialog still
 * open.
 */
package com.lanlevio.wanqi.ui.activity;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.MotionEvent;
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
import com.lanlevio.wanqi.network.ResponseEntity;
import com.loopj.android.http.RequestParams;

import unnamed.DialogUtils;
import unnamed.HttpResponseHandler;
import unnamed.JsonUtils;
import unnamed.ToastUtils;
import unnamed.UserUtils;

/**
 * @ClassName: MyPriceActivity
 * @Description: 我的报价
 */
public class MyPriceActivity extends BaseActivity {

    @Bind(R.id.tv_public_title)
    TextView mTvPublicTitle;
    @Bind(R.id.tv_my_price_title)
    TextView mTvMyPriceTitle;
    @Bind(R.id.et_my_price_work_num)
    EditText mEtMyPriceWorkNum;
    @Bind(R.id.et_my_price_install_fee)
    EditText mEtMyPriceInstallFee;
    @Bind(R.id.et_my_price_transport_fee)
    EditText mEtMyPriceTransportFee;
    @Bind(R.id.et_my_price_carry_fee)
    EditText mEtMyPriceCarryFee;
    @Bind(R.id.et_my_price_other_fee)
    EditText mEtMyPriceOtherFee;
    @Bind(R.id.tv_my_price_sum)
    TextView mTvMyPriceSum;
    @Bind(R.id.et_my_price_description)
    EditText mEtMyPriceDescription;
    @Bind(R.id.tv_description)
    TextView mTvDescription;

    private MaterialDialog progressDialog;

    @Override
    protected void initView() {

        setContentView(R.layout.activity_my_price);
        // Binding must come after setContentView, because the views are looked up in the inflated
        // layout. It must also come before initTitle, which reads the bound fields.
        ButterKnife.bind(this);
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void initTitle() {
        mTvPublicTitle.setText("我的报价");
        mTvMyPriceTitle.setText(getIntent().getStringExtra("taskTitle"));
        // Only the matching indusPid gets the no-service-fee notice; any other value, a missing
        // extra included, gets the 10% fee notice. Putting the literal first keeps a null extra
        // from throwing.
        if ("民用家具".equals(getIntent().getStringExtra("indusPid"))) {
            mTvDescription.setText("平台不收任何订单服务费,请报最优惠的服务价格!");
        } else {
            mTvDescription.setText("报价默认已含10%平台服务费,中标后,必须按时完工!");
        }
        // Every watcher recomputes the sum from all four fee fields, so the order of edits does
        // not matter. The work-period field has no watcher and never counts toward the sum.
        mEtMyPriceInstallFee.addTextChangedListener(new PriceTextWatcher());
        mEtMyPriceTransportFee.addTextChangedListener(new PriceTextWatcher());
        mEtMyPriceCarryFee.addTextChangedListener(new PriceTextWatcher());
        mEtMyPriceOtherFee.addTextChangedListener(new PriceTextWatcher());
        // Keeps the parent from taking over drags that start on the description field, so the
        // field can scroll its own text.
        mEtMyPriceDescription.setOnTouchListener(new ParentTouchListener());
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @OnClick(R.id.tv_my_price_submit)
    public void toSubmit() {
        // The checks run in order and only the first failure is shown. The task id, work period,
        // install fee and description are required, while the other three fees may be left blank.
        if (TextUtils.isEmpty(getIntent().getStringExtra("taskId"))) {
            ToastUtils.showToast(App.getInstance(), "任务的ID不能为空");
        } else if (TextUtils.isEmpty(mEtMyPriceWorkNum.getText().toString().trim())) {
            ToastUtils.showToast(App.getInstance(), "请输入安装周期");
        } else if (TextUtils.isEmpty(mEtMyPriceInstallFee.getText().toString().trim())) {
            ToastUtils.showToast(App.getInstance(), "请输入报价");
        } else if (TextUtils.isEmpty(mEtMyPriceDescription.getText().toString().trim())) {
            ToastUtils.showToast(App.getInstance(), "请输入报价描述");
        } else {
            progressDialog = DialogUtils.showSubmitDialog(this);
            RequestParams params = new RequestParams();
            params.add("uid", UserUtils.getUid());
            params.add("taskid", getIntent().getStringExtra("taskId"));
            params.add("cycle", mEtMyPriceWorkNum.getText().toString().trim());
            // The install fee is known to be non-empty at this point. The three optional fees fall
            // back to "0" when blank, so every price field is always sent.
            params.add("installation_price", TextUtils.isEmpty(mEtMyPriceInstallFee.getText().toString().trim()) ? "0" : mEtMyPriceInstallFee.getText().toString().trim());
            params.add("transportation_price", TextUtils.isEmpty(mEtMyPriceTransportFee.getText().toString().trim()) ? "0" : mEtMyPriceTransportFee.getText().toString().trim());
            params.add("handling_price", TextUtils.isEmpty(mEtMyPriceCarryFee.getText().toString().trim()) ? "0" : mEtMyPriceCarryFee.getText().toString().trim());
            params.add("other_price", TextUtils.isEmpty(mEtMyPriceOtherFee.getText().toString().trim()) ? "0" : mEtMyPriceOtherFee.getText().toString().trim());
            params.add("message", mEtMyPriceDescription.getText().toString().trim());
            params.add("address", "陕西省,西安市,高新区");  // TODO: 这里的地址应该从哪里取
            new HttpResponseHandler() {
                @Override
                protected void onFailure(Throwable e) {
                    ToastUtils.showToast(App.getInstance(), "网络错误，请重试");
                    DialogUtils.dismissDialog(progressDialog);
                }

                @Override
                protected void onSuccess(final String json) {
                    // The dialog, the toasts and finish are only touched inside this posted
                    // runnable, so it does not matter which thread onSuccess is called on.
                    MyPriceActivity.this.runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            ResponseEntity responseEntity = JsonUtils.parseObject(json, ResponseEntity.class);
                            DialogUtils.dismissDialog(progressDialog);
                            // Code 1 means the quote was accepted, and the result is set before
                            // finish so the caller receives code 3. Any other code shows the
                            // server's message and leaves the form open.
                            if (responseEntity.getCode() == 1) {
                                ToastUtils.showToast(App.getInstance(), "任务报价成功");
                                finishWithResult();
                                MyPriceActivity.this.finish();
                            } else {
                                ToastUtils.showToast(App.getInstance(), responseEntity.getMsg());
                            }
                        }
                    });
                }
            }.request(this, "&do=order&act=orderprice", params);
        }
    }

    private void finishWithResult() {
        setResult(3);
    }

    @OnClick(R.id.iv_back)
    public void toBack() {
        finish();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        ButterKnife.unbind(this);
        DialogUtils.dismissDialog(progressDialog);
    }

    /**
     * 触摸输入框时禁止父布局拦截触摸事件，抬起后恢复
     */
    class ParentTouchListener implements View.OnTouchListener {

        private ParentTouchListener() {
        }

        @Override
        public boolean onTouch(View v, MotionEvent event) {
            // DOWN and MOVE keep the request in force for the whole drag, and UP releases it.
            // Returning false leaves the field's own touch handling, such as scrolling, intact.
            if (event.getAction() == MotionEvent.ACTION_DOWN || event.getAction() == MotionEvent.ACTION_MOVE) {
                v.getParent().requestDisallowInterceptTouchEvent(true);
            }
            if (event.getAction() == MotionEvent.ACTION_UP) {
                v.getParent().requestDisallowInterceptTouchEvent(false);
            }
            return false;
        }
    }

    class PriceTextWatcher implements TextWatcher {

        private PriceTextWatcher() {
        }

        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
            try {
                // Sums the four fields as ints, treating a blank field as 0; for example 100,
                // blank, 20 and 5 give 125. Text that is not an int, such as 12.5 or a number
                // beyond the int range, throws and is caught, so the sum keeps its previous value.
                mTvMyPriceSum.setText(String.valueOf(Integer.parseInt(TextUtils.isEmpty(mEtMyPriceInstallFee.getText().toString().trim()) ? "0" : mEtMyPriceInstallFee.getText().toString().trim())
                        + Integer.parseInt(TextUtils.isEmpty(mEtMyPriceTransportFee.getText().toString().trim()) ? "0" : mEtMyPriceTransportFee.getText().toString().trim())
                        + Integer.parseInt(TextUtils.isEmpty(mEtMyPriceCarryFee.getText().toString().trim()) ? "0" : mEtMyPriceCarryFee.getText().toString().trim())
                        + Integer.parseInt(TextUtils.isEmpty(mEtMyPriceOtherFee.getText().toString().trim()) ? "0" : mEtMyPriceOtherFee.getText().toString().trim())));
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        @Override
        public void afterTextChanged(Editable s) {

        }
    }

}
