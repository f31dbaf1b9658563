/*
 * Generated ButterKnife binder that fills ModifyPriceActivity's annotated view fields from the
 * layout, wires its click handlers, and clears those fields again on unbind. The fields are
 * assigned directly through target, which is why they cannot be private in the activity.
 */
package com.lanlevio.wanqi.ui.activity;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.lanlevio.wanqi.R;

public class ModifyPriceActivity$$ViewBinder<T extends ModifyPriceActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails with the quoted description if the id is absent, and castView
    // converts the view to the field's type, naming the field in any error.
    view = finder.findRequiredView(source, R.id.tv_public_title, "field 'mTvPublicTitle'");
    target.mTvPublicTitle = finder.castView(view, R.id.tv_public_title, "field 'mTvPublicTitle'");
    view = finder.findRequiredView(source, R.id.tv_modify_price_title, "field 'mTvModifyPriceTitle'");
    target.mTvModifyPriceTitle = finder.castView(view, R.id.tv_modify_price_title, "field 'mTvModifyPriceTitle'");
    view = finder.findRequiredView(source, R.id.et_modify_price_install_fee, "field 'mEtModifyPriceInstallFee'");
    target.mEtModifyPriceInstallFee = finder.castView(view, R.id.et_modify_price_install_fee, "field 'mEtModifyPriceInstallFee'");
    view = finder.findRequiredView(source, R.id.et_modify_price_transport_fee, "field 'mEtModifyPriceTransportFee'");
    target.mEtModifyPriceTransportFee = finder.castView(view, R.id.et_modify_price_transport_fee, "field 'mEtModifyPriceTransportFee'");
    view = finder.findRequiredView(source, R.id.et_modify_price_carry_fee, "field 'mEtModifyPriceCarryFee'");
    target.mEtModifyPriceCarryFee = finder.castView(view, R.id.et_modify_price_carry_fee, "field 'mEtModifyPriceCarryFee'");
    view = finder.findRequiredView(source, R.id.et_modify_price_other_fee, "field 'mEtModifyPriceOtherFee'");
    target.mEtModifyPriceOtherFee = finder.castView(view, R.id.et_modify_price_other_fee, "field 'mEtModifyPriceOtherFee'");
    view = finder.findRequiredView(source, R.id.tv_modify_price_sum, "field 'mTvModifyPriceSum'");
    target.mTvModifyPriceSum = finder.castView(view, R.id.tv_modify_price_sum, "field 'mTvModifyPriceSum'");
    view = finder.findRequiredView(source, R.id.tv_modify_price_cancel, "field 'mTvModifyPriceCancel' and method 'toFunction'");
    target.mTvModifyPriceCancel = finder.castView(view, R.id.tv_modify_price_cancel, "field 'mTvModifyPriceCancel'");
    // Cancel and sure share one handler that receives the clicked view, so toFunction tells them
    // apart by id; DebouncingOnClickListener drops taps that come too soon after a previous one.
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View p0
        ) {
          target.toFunction(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.tv_modify_price_sure, "field 'mTvModifyPriceSure' and method 'toFunction'");
    target.mTvModifyPriceSure = finder.castView(view, R.id.tv_modify_price_sure, "field 'mTvModifyPriceSure'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View p0
        ) {
          target.toFunction(p0);
        }
      });
    // The back icon is bound only to a method, with no field, so unbind below has nothing to clear
    // for it.
    view = finder.findRequiredView(source, R.id.iv_back, "method 'toBack'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View p0
        ) {
          target.toBack();
        }
      });
  }

  /**
   * Nulls each bound field so the activity holds no views after unbinding;
   * ModifyPriceActivity.updateViews relies on this null to skip late responses. Listeners set in
   * bind are not removed here.
   */
  @Override public void unbind(T target) {
    target.mTvPublicTitle = null;
    target.mTvModifyPriceTitle = null;
    target.mEtModifyPriceInstallFee = null;
    target.mEtModifyPriceTransportFee = null;
    target.mEtModifyPriceCarryFee = null;
    target.mEtModifyPriceOtherFee = null;
    target.mTvModifyPriceSum = null;
    target.mTvModifyPriceCancel = null;
    target.mTvModifyPriceSure = null;
  }
}
