/*
 * Connects ConfirmPriceActivity's annotated fields and click handlers to the views of the inflated
 * layout. bind looks up each id in source through the Finder, casts the view to the field's type
 * and stores it on target, then attaches click listeners that forward to the activity's methods.
 * unbind later clears the same fields. The cancel and confirm views share one handler, toFunction,
 * which tells them apart by view id.
 */
package com.lanlevio.wanqi.ui.activity;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.lanlevio.wanqi.R;

public class ConfirmPriceActivity$$ViewBinder<T extends ConfirmPriceActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * Every lookup is required, so a layout lacking any of these ids makes findRequiredView throw,
   * and the quoted description names the field or method involved; castView likewise fails if the
   * view's class does not match the field's type.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tv_public_title, "field 'mTvPublicTitle'");
    target.mTvPublicTitle = finder.castView(view, R.id.tv_public_title, "field 'mTvPublicTitle'");
    view = finder.findRequiredView(source, R.id.tv_confirm_price_title, "field 'mTvConfirmPriceTitle'");
    target.mTvConfirmPriceTitle = finder.castView(view, R.id.tv_confirm_price_title, "field 'mTvConfirmPriceTitle'");
    view = finder.findRequiredView(source, R.id.et_confirm_price_install_fee, "field 'mEtConfirmPriceInstallFee'");
    target.mEtConfirmPriceInstallFee =
        finder.castView(view, R.id.et_confirm_price_install_fee, "field 'mEtConfirmPriceInstallFee'");
    view = finder.findRequiredView(source, R.id.et_confirm_price_transport_fee, "field 'mEtConfirmPriceTransportFee'");
    target.mEtConfirmPriceTransportFee =
        finder.castView(view, R.id.et_confirm_price_transport_fee, "field 'mEtConfirmPriceTransportFee'");
    view = finder.findRequiredView(source, R.id.et_confirm_price_carry_fee, "field 'mEtConfirmPriceCarryFee'");
    target.mEtConfirmPriceCarryFee =
        finder.castView(view, R.id.et_confirm_price_carry_fee, "field 'mEtConfirmPriceCarryFee'");
    view = finder.findRequiredView(source, R.id.et_confirm_price_other_fee, "field 'mEtConfirmPriceOtherFee'");
    target.mEtConfirmPriceOtherFee =
        finder.castView(view, R.id.et_confirm_price_other_fee, "field 'mEtConfirmPriceOtherFee'");
    view = finder.findRequiredView(source, R.id.tv_confirm_price_sum, "field 'mTvConfirmPriceSum'");
    target.mTvConfirmPriceSum = finder.castView(view, R.id.tv_confirm_price_sum, "field 'mTvConfirmPriceSum'");
    view = finder.findRequiredView(source, R.id.tv_confirm_price_cancel, "field 'mTvConfirmPriceCancel' and method 'toFunction'");
    target.mTvConfirmPriceCancel = finder.castView(view, R.id.tv_confirm_price_cancel, "field 'mTvConfirmPriceCancel'");
    // DebouncingOnClickListener drops a click that arrives while an earlier one is still being
    // handled, so a quick double tap on cancel or confirm runs toFunction once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View clicked) {
        target.toFunction(clicked);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_confirm_price_sure, "field 'mTvConfirmPriceSure' and method 'toFunction'");
    target.mTvConfirmPriceSure = finder.castView(view, R.id.tv_confirm_price_sure, "field 'mTvConfirmPriceSure'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View clicked) {
        target.toFunction(clicked);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_description, "field 'mTvDescription'");
    target.mTvDescription = finder.castView(view, R.id.tv_description, "field 'mTvDescription'");
    // The modify and back views get only a listener and no field, so unbind has nothing of theirs
    // to clear.
    view = finder.findRequiredView(source, R.id.tv_confirm_price_modify, "method 'setEnableModify'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View clicked) {
        target.setEnableModify();
      }
    });
    view = finder.findRequiredView(source, R.id.iv_back, "method 'toBack'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View clicked) {
        target.toBack();
      }
    });
  }

  /**
   * Only the fields are nulled; the listeners set in bind stay on the views. The activity checks
   * one of these fields for null to tell that its views are gone.
   */
  @Override public void unbind(T target) {
    target.mTvPublicTitle = null;
    target.mTvConfirmPriceTitle = null;
    target.mEtConfirmPriceInstallFee = null;
    target.mEtConfirmPriceTransportFee = null;
    target.mEtConfirmPriceCarryFee = null;
    target.mEtConfirmPriceOtherFee = null;
    target.mTvConfirmPriceSum = null;
    target.mTvConfirmPriceCancel = null;
    target.mTvConfirmPriceSure = null;
    target.mTvDescription = null;
  }
}
