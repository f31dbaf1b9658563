/*
 * Changes the login password. Submit requires a non-blank old and new password and a matching
 * confirmation, then posts the user id with the old and new values to the server and closes on
 * code 1. Any other code or a network failure shows a toast and keeps the screen open with its
 * input.
 */
package com.lanlevio.wanqi.ui.activity;

import android.os.Bundle;
import android.text.TextUtils;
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

import unnamed.JsonUtils;
import unnamed.HttpResponseHandler;
import unnamed.DialogUtils;
import unnamed.ToastUtils;
import unnamed.UserUtils;

public class ModifyPsdActivity extends BaseActivity {

    /**
     * The loading dialog of the last submit; onDestroy dismisses it in case the request is still
     * open.
     */
    private MaterialDialog dialog;

    @Bind(R.id.tv_public_title)
    TextView mTvPublicTitle;
    @Bind(R.id.et_old_psd)
    EditText mEtOldPsd;
    @Bind(R.id.et_set_new_psd)
    EditText mEtSetNewPsd;
    @Bind(R.id.et_sure_new_psd)
    EditText mEtSureNewPsd;

    @Override
    protected void initLayout() {
        setContentView(R.layout.activity_modify_psd);
        ButterKnife.bind(this);
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void initView() {
        mTvPublicTitle.setText("修改登录密码");
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @OnClick(R.id.tv_public_submit)
    public void submit(){
        if (TextUtils.isEmpty(mEtOldPsd.getText().toString().trim())){
            ToastUtils.show(App.getContext(),"请输入旧密码");
            return;
        }
        if (TextUtils.isEmpty(mEtSetNewPsd.getText().toString().trim())){
            ToastUtils.show(App.getContext(),"请输入新密码");
            return;
        }
        // Both values are trimmed before comparing, so "abc " and "abc" match. On a mismatch only
        // the confirmation field is cleared, which keeps the new password for a retry.
        if (!mEtSetNewPsd.getText().toString().trim().equals(mEtSureNewPsd.getText().toString().trim())){
            ToastUtils.show(App.getContext(),"您两次输入的密码不一致,请重新输入.");
            mEtSureNewPsd.setText("");
            return;
        }
        dialog = DialogUtils.showLoadingDialog(ModifyPsdActivity.this);
        RequestParams requestParams=new RequestParams();
        requestParams.add("uid", UserUtils.getUid());
        // The old and new passwords are sent trimmed, the same form the checks above tested.
        requestParams.add("old_pass",mEtOldPsd.getText().toString().trim());
        requestParams.add("new_pass",mEtSetNewPsd.getText().toString().trim());
        new HttpResponseHandler() {
            @Override
            protected void onFailure(Throwable throwable) {
                ToastUtils.show(App.getContext(),"网络错误，请重试");
                DialogUtils.dismiss(dialog);
            }

            @Override
            protected void onSuccess(final String response) {
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        // Runs on the UI thread, and the dialog is dismissed before the code is
                        // checked so it closes on either outcome.
                        DialogUtils.dismiss(dialog);
                        ResponseEntity responseEntity =JsonUtils.parseObject(response, ResponseEntity.class);
                        if (responseEntity.getCode()==1){
                            ToastUtils.show(App.getContext(),"修改密码成功");
                            finish();
                        }else {
                            ToastUtils.show(App.getContext(),responseEntity.getMsg());
                        }
                    }
                });
            }
        }.request(this, "&do=user&act=updatepwd",requestParams);
    }

    @OnClick(R.id.iv_back)
    public void toBack(){
        finish();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Dismissing here keeps the dialog from being left on screen for a closed activity.
        ButterKnife.unbind(this);
        DialogUtils.dismiss(dialog);
    }
}
