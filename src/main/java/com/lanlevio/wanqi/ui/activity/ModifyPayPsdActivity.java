/*
 * Lets the user change the payment password in two round trips. A tap on the code button checks
 * the phone field and asks the server to send a code, keeps the returned phone and code in
 * phoneCode, and starts the countdown on the button. Submit checks every field, compares the typed
 * phone and code with phoneCode locally, validates the ID number and posts the new password; on
 * success it posts PurseRefreshEvent and closes. Both requests share progressDialog, which
 * onDestroy dismisses after unbinding the views.
 */
package com.lanlevio.wanqi.ui.activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.afollestad.materialdialogs.MaterialDialog;
import com.lanlevio.wanqi.R;
import com.lanlevio.wanqi.base.BaseActivity;
import com.lanlevio.wanqi.common.App;
import com.lanlevio.wanqi.module.WqPhoneCode;
import com.lanlevio.wanqi.network.ResponseEntity;
import com.loopj.android.http.RequestParams;

import unnamed.EventBusUtils;
import unnamed.JsonUtils;
import unnamed.PurseRefreshEvent;
import unnamed.HttpResponseHandler;
import unnamed.DialogUtils;
import unnamed.ValidateUtils;
import unnamed.VerifyCodeTimer;
import unnamed.ToastUtils;
import unnamed.UserUtils;

// 修改支付密码
public class ModifyPayPsdActivity extends BaseActivity {

    //获取的验证码的有用信息（包括验证码和手机号）
    private WqPhoneCode phoneCode;
    /**
     * Reassigned on each request; the callbacks and onDestroy dismiss whatever it holds at that
     * moment.
     */
    private MaterialDialog progressDialog;

    @Bind(R.id.tv_public_title)
    TextView mTvPublicTitle;
    @Bind(R.id.et_phone_num)
    EditText mEtPhoneNum;
    @Bind(R.id.btn_verify_code)
    Button mBtnVerifyCode;
    @Bind(R.id.et_verify_code)
    EditText mEtVerifyCode;
    @Bind(R.id.et_id_num)
    EditText mEtIdNum;
    @Bind(R.id.et_new_psd)
    EditText mEtNewPsd;

    @Override
    protected void initLayout() {
        setContentView(R.layout.activity_modify_pay_psd);
        // Must follow setContentView, since binding looks up the @Bind views in the layout that
        // was just set.
        ButterKnife.bind(this);
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void initView() {
        mTvPublicTitle.setText("修改支付密码");
        // Built here rather than at the declaration because it needs the bound button and phone
        // field; toGetVerifyCode calls start on it, so it depends on this having run first.
        countDownTimer =new VerifyCodeTimer(mBtnVerifyCode, mEtPhoneNum,60000L,1000L);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @OnClick(R.id.btn_verify_code)
    public void toGetVerifyCode(){
        // Emptiness is tested on the raw text and the format on the trimmed text; either failure
        // shows a toast and sends nothing.
        if (TextUtils.isEmpty(mEtPhoneNum.getText().toString())){
            ToastUtils.show(App.getContext(),"请输入电话号码");
            return;
        }
        if (!ValidateUtils.isPhoneNumber(mEtPhoneNum.getText().toString().trim())){
            ToastUtils.show(App.getContext(),"请输入正确的电话号码");
            return;
        }
        progressDialog = DialogUtils.showLoadingDialog(this);
        RequestParams params=new RequestParams();
        params.add("uphone",mEtPhoneNum.getText().toString().trim());
        params.add("type","pwdyz");

        new HttpResponseHandler() {
            @Override
            protected void onFailure(Throwable throwable) {
                ToastUtils.show(App.getContext(),"网络错误，请重试");
                DialogUtils.dismiss(progressDialog);
            }

            @Override
            protected void onSuccess(final String response) {
                // The callback moves to the UI thread before it touches the dialog, the timer and
                // the toast.
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        DialogUtils.dismiss(progressDialog);
                        ResponseEntity responseEntity= JsonUtils.parseObject(response, ResponseEntity.class);
                        // Only code 1 counts as sent. The data part is turned back into a string
                        // and parsed again as WqPhoneCode, so toSubmit can check phone and code
                        // later without another call. Any other code shows the server message and
                        // leaves phoneCode as it was.
                        if (responseEntity.getCode()==1){
                            //开始计时
                            countDownTimer.start();
                            //得到phoneCode对象
                            phoneCode = JsonUtils.parseObject(responseEntity.getData().toString(), WqPhoneCode.class);
                        }else {
                            ToastUtils.show(App.getContext(), responseEntity.getMsg());
                        }
                    }
                });
            }
        }.request(this,"&do=message&act=sendregistermsg",params);
    }



    @OnClick(R.id.tv_public_submit)
    public void toSubmit(){
        // Checks run in a fixed order and stop at the first failure: the four emptiness checks,
        // the phone format, that a code was fetched, that the phone is the one the code was sent
        // to, that the code matches, and last the ID number format. For example, fetching a code
        // for one number and then editing the phone field fails at the match check.
        if (TextUtils.isEmpty(mEtPhoneNum.getText().toString())){
            ToastUtils.show(App.getContext(),"请输入电话号码");
            return;
        }
        if (TextUtils.isEmpty(mEtVerifyCode.getText().toString())){
            ToastUtils.show(App.getContext(),"请输入验证码");
            return;
        }
        if (TextUtils.isEmpty(mEtIdNum.getText().toString())){
            ToastUtils.show(App.getContext(),"请输入身份证号码");
            return;
        }
        if (TextUtils.isEmpty(mEtNewPsd.getText().toString())){
            ToastUtils.show(App.getContext(),"请输入新密码");
            return;
        }
        if (!ValidateUtils.isPhoneNumber(mEtPhoneNum.getText().toString().trim())){
            ToastUtils.show(App.getContext(),"请输入正确的电话号码");
            return;
        }
        // phoneCode stays null until a code request returns code 1, so this blocks submitting
        // before any code has been received.
        if (phoneCode == null) {
            ToastUtils.show(App.getContext(), "请获取验证码");
            return;
        }
        if (!mEtPhoneNum.getText().toString().trim().equals(phoneCode.getUphone())){
            ToastUtils.show(App.getContext(), "手机号码和获取验证码的手机号不匹配");
            return;
        }
        if (!mEtVerifyCode.getText().toString().trim().equals(phoneCode.getUcode())){
            ToastUtils.show(App.getContext(), "验证码有误");
            return;
        }
        if (!ValidateUtils.isIdCard(mEtIdNum.getText().toString().trim())){
            ToastUtils.show(App.getContext(),"请输入合法的身份证号");
            return;
        }
        progressDialog = DialogUtils.showLoadingDialog(ModifyPayPsdActivity.this);
        RequestParams params = new RequestParams();
        // The request carries the stored user id alongside the trimmed form values, and the new
        // password goes under the key newcode.
        params.add("uid", UserUtils.getUid());
        params.add("phone",mEtPhoneNum.getText().toString().trim());
        params.add("ucode", mEtVerifyCode.getText().toString().trim());
        params.add("idcard", mEtIdNum.getText().toString().trim());
        params.add("newcode",mEtNewPsd.getText().toString().trim());
        new HttpResponseHandler() {
            @Override
            protected void onFailure(Throwable throwable) {
                ToastUtils.show(App.getContext(), "网络错误，请重试");
                DialogUtils.dismiss(progressDialog);
            }

            @Override
            protected void onSuccess(final String response) {
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        DialogUtils.dismiss(progressDialog);
                        ResponseEntity responseEntity = JsonUtils.parseObject(response, ResponseEntity.class);
                        if (responseEntity.getCode() == 1) {
                            ToastUtils.show(App.getContext(), "支付密码修改成功");
                            // Posted before finish so that subscribers to PurseRefreshEvent hear
                            // of the change before this screen closes.
                            EventBusUtils.getDefault().post(new PurseRefreshEvent());
                            finish();
                        } else {
                            ToastUtils.show(App.getContext(), responseEntity.getMsg());
                        }
                    }
                });
            }
        }.request(this, "&do=burse&act=updpaypwd", params);
    }


    @OnClick(R.id.iv_back)
    public void toBack(){
        finish();
    }


    //=====================数字验证码计时器=========================
    //60s倒计时计时器
    private VerifyCodeTimer countDownTimer;


    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Unbinding clears the bound views; the dialog is then dismissed so it does not outlive
        // the activity.
        ButterKnife.unbind(this);
        DialogUtils.dismiss(progressDialog);
    }
}
