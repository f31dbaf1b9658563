/*
 * Shows the winning bid's four fee amounts for a task, lets the user unlock them for editing,
 * keeps a running total, and submits the prices back to the server. initData fetches the stored
 * bid into confirmPrice, and showPrice copies it into the fields; SumTextWatcher recomputes the
 * total on every edit. The confirm button's label doubles as mode state: setEnableModify and the
 * cancel branch of toFunction switch it, and the submit branch reads it to choose pricetype. Views
 * come from ButterKnife.bind in initLayout, so that must run before any method touching them, and
 * onDestroy unbinds them.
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
import com.lanlevio.wanqi.module.WqConfirmPrice;
import com.lanlevio.wanqi.network.ResponseEntity;
import com.loopj.android.http.RequestParams;

import unnamed.JsonUtils;
import unnamed.HttpResponseHandler;
import unnamed.DialogUtils;
import unnamed.ToastUtils;
import unnamed.UserUtils;

public class ConfirmPriceActivity extends BaseActivity {
  @Bind(R.id.tv_public_title) TextView mTvPublicTitle;
  @Bind(R.id.tv_confirm_price_title) TextView mTvConfirmPriceTitle;
  @Bind(R.id.et_confirm_price_install_fee) EditText mEtConfirmPriceInstallFee;
  @Bind(R.id.et_confirm_price_transport_fee) EditText mEtConfirmPriceTransportFee;
  @Bind(R.id.et_confirm_price_carry_fee) EditText mEtConfirmPriceCarryFee;
  @Bind(R.id.et_confirm_price_other_fee) EditText mEtConfirmPriceOtherFee;
  @Bind(R.id.tv_confirm_price_sum) TextView mTvConfirmPriceSum;
  @Bind(R.id.tv_confirm_price_cancel) TextView mTvConfirmPriceCancel;
  @Bind(R.id.tv_confirm_price_sure) TextView mTvConfirmPriceSure;
  @Bind(R.id.tv_description) TextView mTvDescription;
  /**
   * Both dialogs are kept in fields so the network callbacks and onDestroy can dismiss them,
   * whichever happens first.
   */
  private MaterialDialog loadDialog;
  private MaterialDialog submitDialog;
  //中标价
  private WqConfirmPrice confirmPrice;

  @Override protected void initLayout() {
    setContentView(R.layout.activity_confirm_price);
    ButterKnife.bind(this);
  }

  @Override protected void initData() {
    // A load failure or a code other than 1 leaves the fee fields unfilled; in every case the
    // loading dialog is dismissed.
    loadDialog = DialogUtils.showLoadingDialog(this);
    final RequestParams params = new RequestParams();
    params.add("uid", UserUtils.getUid());
    params.add("bidid", getIntent().getStringExtra("bidId"));
    new HttpResponseHandler() {
      @Override protected void onFailure(Throwable throwable) {
        ToastUtils.show(App.getContext(), "网络错误，请重试");
        DialogUtils.dismiss(loadDialog);
      }

      @Override protected void onSuccess(final String responseString) {
        // Parsing and view updates are posted to the UI thread because showPrice writes to views.
        runOnUiThread(new Runnable() {
          @Override public void run() {
            ResponseEntity responseEntity = JsonUtils.parseObject(responseString, ResponseEntity.class);
            if (responseEntity.getCode() == 1) {
              // The data payload is turned back into a JSON string and parsed a second time into
              // WqConfirmPrice.
              confirmPrice = JsonUtils.parseObject(responseEntity.getData().toString(), WqConfirmPrice.class);
              showPrice();
            }
            DialogUtils.dismiss(loadDialog);
          }
        });
      }
    }.request(this, "&do=order&act=getbidprice", params);
  }

  private void showPrice() {
    // The views are null once onDestroy has unbound them, so an answer arriving later shows nothing.
    if (mEtConfirmPriceInstallFee == null) {
      return;
    }
    // Appending an empty string turns each amount into text. Each setText fires a SumTextWatcher,
    // so the total is recomputed four times, and the server's quote set afterwards overwrites that
    // computed sum.
    mEtConfirmPriceInstallFee.setText(confirmPrice.getInstallation_price() + "");
    mEtConfirmPriceTransportFee.setText(confirmPrice.getTransportation_price() + "");
    mEtConfirmPriceCarryFee.setText(confirmPrice.getHandling_price() + "");
    mEtConfirmPriceOtherFee.setText(confirmPrice.getOther_price() + "");
    mTvConfirmPriceSum.setText(confirmPrice.getQuote());
  }

  @Override protected void initView() {
    mTvPublicTitle.setText("确认中标价");
    // The description depends on whether the indusPid extra equals one specific category label;
    // any other value, including a missing extra, gets the second text.
    if ("民用家具".equals(getIntent().getStringExtra("indusPid"))) {
      mTvDescription.setText("平台不收任何订单服务费,请报最优惠的服务价格!");
    } else {
      mTvDescription.setText("报价默认已含10%平台服务费,中标后,必须按时完工!");
    }
    // Turning off both focus flags makes the fee fields read-only until setEnableModify turns them
    // back on.
    mEtConfirmPriceInstallFee.setFocusable(false);
    mEtConfirmPriceInstallFee.setFocusableInTouchMode(false);
    mEtConfirmPriceTransportFee.setFocusable(false);
    mEtConfirmPriceTransportFee.setFocusableInTouchMode(false);
    mEtConfirmPriceCarryFee.setFocusable(false);
    mEtConfirmPriceCarryFee.setFocusableInTouchMode(false);
    mEtConfirmPriceOtherFee.setFocusable(false);
    mEtConfirmPriceOtherFee.setFocusableInTouchMode(false);
    mTvConfirmPriceCancel.setVisibility(View.INVISIBLE);
    mTvConfirmPriceTitle.setText(getIntent().getStringExtra("taskTitle"));
    // Each field gets its own watcher instance, but every instance reads all four fields, so
    // editing any one of them updates the same total.
    mEtConfirmPriceInstallFee.addTextChangedListener(new SumTextWatcher());
    mEtConfirmPriceTransportFee.addTextChangedListener(new SumTextWatcher());
    mEtConfirmPriceCarryFee.addTextChangedListener(new SumTextWatcher());
    mEtConfirmPriceOtherFee.addTextChangedListener(new SumTextWatcher());
  }

  @Override protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
  }

  @OnClick(R.id.tv_confirm_price_modify) public void setEnableModify() {
    // Only the install fee field takes focus; the others become editable but wait to be tapped.
    // Switching the confirm label here is what makes the next submit send pricetype 2.
    mEtConfirmPriceInstallFee.setFocusableInTouchMode(true);
    mEtConfirmPriceInstallFee.setFocusable(true);
    mEtConfirmPriceInstallFee.requestFocus();
    mEtConfirmPriceTransportFee.setFocusableInTouchMode(true);
    mEtConfirmPriceTransportFee.setFocusable(true);
    mEtConfirmPriceCarryFee.setFocusableInTouchMode(true);
    mEtConfirmPriceCarryFee.setFocusable(true);
    mEtConfirmPriceOtherFee.setFocusableInTouchMode(true);
    mEtConfirmPriceOtherFee.setFocusable(true);
    mTvConfirmPriceCancel.setVisibility(View.VISIBLE);
    mTvConfirmPriceSure.setText("修改中标价");
  }

  @OnClick({ R.id.tv_confirm_price_cancel, R.id.tv_confirm_price_sure }) public void toFunction(View view) {
    switch (view.getId()) {
      // Leaves edit mode and restores the loaded fees and the label that maps to pricetype 1.
      case R.id.tv_confirm_price_cancel:
        // confirmPrice is null if the load failed or is still pending, and then the edited values
        // stay in the fields.
        if (confirmPrice != null) {
          showPrice();
        }
        mEtConfirmPriceInstallFee.setFocusable(false);
        mEtConfirmPriceInstallFee.setFocusableInTouchMode(false);
        mEtConfirmPriceTransportFee.setFocusable(false);
        mEtConfirmPriceTransportFee.setFocusableInTouchMode(false);
        mEtConfirmPriceCarryFee.setFocusable(false);
        mEtConfirmPriceCarryFee.setFocusableInTouchMode(false);
        mEtConfirmPriceOtherFee.setFocusable(false);
        mEtConfirmPriceOtherFee.setFocusableInTouchMode(false);
        mTvConfirmPriceCancel.setVisibility(View.INVISIBLE);
        mTvConfirmPriceSure.setText("确认中标价");
        break;
      case R.id.tv_confirm_price_sure:
        // Checks run in order, and the first failure shows its toast and breaks out, so no request
        // is sent; a fee field holding only whitespace counts as empty.
        if (TextUtils.isEmpty(getIntent().getStringExtra("taskId"))) {
          ToastUtils.show(App.getContext(), "任务的ID不能为空");
          break;
        }
        if (TextUtils.isEmpty(getIntent().getStringExtra("bidId"))) {
          ToastUtils.show(App.getContext(), "中标任务的ID不能为空");
          break;
        }
        if (TextUtils.isEmpty(mEtConfirmPriceInstallFee.getText().toString().trim())) {
          ToastUtils.show(App.getContext(), "安装费不能为空");
          break;
        }
        if (TextUtils.isEmpty(mEtConfirmPriceTransportFee.getText().toString().trim())) {
          ToastUtils.show(App.getContext(), "运输费不能为空");
          break;
        }
        if (TextUtils.isEmpty(mEtConfirmPriceCarryFee.getText().toString().trim())) {
          ToastUtils.show(App.getContext(), "搬运费不能为空");
          break;
        }
        if (TextUtils.isEmpty(mEtConfirmPriceOtherFee.getText().toString().trim())) {
          ToastUtils.show(App.getContext(), "其它费用不能为空");
          break;
        }
        submitDialog = DialogUtils.showSubmittingDialog(this);
        RequestParams params = new RequestParams();
        params.add("uid", UserUtils.getUid());
        params.add("taskid", getIntent().getStringExtra("taskId"));
        params.add("bidid", getIntent().getStringExtra("bidId"));
        // The label last set by setEnableModify or by the cancel branch picks the price type: the
        // confirm label sends 1, the modify label sends 2.
        if ("确认中标价".equals(mTvConfirmPriceSure.getText().toString())) {
          params.add("pricetype", "1");
        } else if ("修改中标价".equals(mTvConfirmPriceSure.getText().toString())) {
          params.add("pricetype", "2");
        }
        params.add("installation_price", mEtConfirmPriceInstallFee.getText().toString().trim());
        params.add("transportation_price", mEtConfirmPriceTransportFee.getText().toString().trim());
        params.add("handling_price", mEtConfirmPriceCarryFee.getText().toString().trim());
        params.add("other_price", mEtConfirmPriceOtherFee.getText().toString().trim());
        new HttpResponseHandler() {
          @Override protected void onFailure(Throwable throwable) {
            ToastUtils.show(App.getContext(), "网络错误，请重试");
            DialogUtils.dismiss(submitDialog);
          }

          @Override protected void onSuccess(final String responseString) {
            runOnUiThread(new Runnable() {
              @Override public void run() {
                ResponseEntity responseEntity = JsonUtils.parseObject(responseString, ResponseEntity.class);
                // Dismissed before branching so the dialog closes on both success and rejection;
                // on rejection the server's message is shown and the user can edit and submit
                // again.
                DialogUtils.dismiss(submitDialog);
                if (responseEntity.getCode() == 1) {
                  ToastUtils.show(App.getContext(), "任务报价成功");
                  // The result is set before finish so the calling activity receives it.
                  finishWithResult();
                  finish();
                } else {
                  ToastUtils.show(App.getContext(), responseEntity.getMsg());
                }
              }
            });
          }
        }.request(this, "&do=order&act=updateorderprice", params);
        break;
    }
  }

  private void finishWithResult() {
    // The caller sees result code 3 in onActivityResult.
    setResult(3);
  }

  @OnClick(R.id.iv_back) public void toBack() {
    finish();
  }

  class SumTextWatcher implements TextWatcher {

    @Override public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    /**
     * Empty fields count as 0, so 100, blank, 30 and 20 give 150. A value Integer.parseInt
     * rejects, such as 12.5, throws; the exception is caught and the shown total stays as it was.
     */
    @Override public void onTextChanged(CharSequence s, int start, int before, int count) {
      try {
        mTvConfirmPriceSum.setText(String.valueOf(Integer.parseInt(TextUtils.isEmpty(mEtConfirmPriceInstallFee.getText().toString().trim()) ? "0"
            : mEtConfirmPriceInstallFee.getText().toString().trim()) + Integer.parseInt(
            TextUtils.isEmpty(mEtConfirmPriceTransportFee.getText().toString().trim()) ? "0"
                : mEtConfirmPriceTransportFee.getText().toString().trim()) + Integer.parseInt(
            TextUtils.isEmpty(mEtConfirmPriceCarryFee.getText().toString().trim()) ? "0"
                : mEtConfirmPriceCarryFee.getText().toString().trim()) + Integer.parseInt(
            TextUtils.isEmpty(mEtConfirmPriceOtherFee.getText().toString().trim()) ? "0"
                : mEtConfirmPriceOtherFee.getText().toString().trim())));
      } catch (Exception e) {
        e.printStackTrace();
      }
    }

    @Override public void afterTextChanged(Editable s) {

    }
  }

  @Override protected void onDestroy() {
    super.onDestroy();
    // Unbinding nulls the view fields, which lets showPrice detect a late response; both dialogs
    // are dismissed too, in case a request is still in flight.
    ButterKnife.unbind(this);
    DialogUtils.dismiss(loadDialog);
    DialogUtils.dismiss(submitDialog);
  }
}
