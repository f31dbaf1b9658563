/*
 * Connects SincerityBondActivity's annotated fields and click handlers to the views of its layout.
 * bind looks up each view by id, fails if one is absent, casts it into the matching field, and
 * attaches click listeners that forward to toFunction, toRefund, toPay or toBack. unbind clears
 * the same nine fields, and the activity's fields are package-private so this class, in the same
 * package, can assign them.
 */
package com.lanlevio.wanqi.ui.activity;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.lanlevio.wanqi.R;

/**
 * The type parameter lets the same binding serve SincerityBondActivity or any subclass of it.
 */
public class SincerityBondActivity$$ViewBinder<T extends com.lanlevio.wanqi.ui.activity.SincerityBondActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * finder knows how to search source for views; the description strings only feed the error
   * raised when an id is missing or its view has the wrong type.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView throws instead of returning null, so every field assigned here is non-null
    // once bind returns.
    view = finder.findRequiredView(source, R.id.tv_public_title, "field 'mTvPublicTitle'");
    target.mTvPublicTitle = finder.castView(view, R.id.tv_public_title, "field 'mTvPublicTitle'");
    view = finder.findRequiredView(source, R.id.rl_bond_money, "field 'mRlBondMoney'");
    target.mRlBondMoney = finder.castView(view, R.id.rl_bond_money, "field 'mRlBondMoney'");
    view = finder.findRequiredView(source, R.id.tv_bond_money, "field 'mTvBondMoney'");
    target.mTvBondMoney = finder.castView(view, R.id.tv_bond_money, "field 'mTvBondMoney'");
    view = finder.findRequiredView(source, R.id.cb_bond_silver_one, "field 'mCbBondSilverOne'");
    target.mCbBondSilverOne = finder.castView(view, R.id.cb_bond_silver_one, "field 'mCbBondSilverOne'");
    view = finder.findRequiredView(source, R.id.cb_bond_silver_two, "field 'mCbBondSilverTwo'");
    target.mCbBondSilverTwo = finder.castView(view, R.id.cb_bond_silver_two, "field 'mCbBondSilverTwo'");
    view = finder.findRequiredView(source, R.id.cb_bond_gold_one, "field 'mCbBondGoldOne'");
    target.mCbBondGoldOne = finder.castView(view, R.id.cb_bond_gold_one, "field 'mCbBondGoldOne'");
    view = finder.findRequiredView(source, R.id.cb_bond_gold_two, "field 'mCbBondGoldTwo'");
    target.mCbBondGoldTwo = finder.castView(view, R.id.cb_bond_gold_two, "field 'mCbBondGoldTwo'");
    view = finder.findRequiredView(source, R.id.cb_bond_gold_three, "field 'mCbBondGoldThree'");
    target.mCbBondGoldThree = finder.castView(view, R.id.cb_bond_gold_three, "field 'mCbBondGoldThree'");
    view = finder.findRequiredView(source, R.id.iv_bond_icon, "field 'mIvBondIcon'");
    target.mIvBondIcon = finder.castView(view, R.id.iv_bond_icon, "field 'mIvBondIcon'");
    // The five tier rows share one handler, and the clicked view is passed through so toFunction
    // can switch on its id.
    view = finder.findRequiredView(source, R.id.rl_bond_silver_one, "method 'toFunction'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View p0
        ) {
          target.toFunction(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.rl_bond_silver_two, "method 'toFunction'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View p0
        ) {
          target.toFunction(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.rl_bond_gold_one, "method 'toFunction'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View p0
        ) {
          target.toFunction(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.rl_bond_gold_two, "method 'toFunction'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View p0
        ) {
          target.toFunction(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.rl_bond_gold_three, "method 'toFunction'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View p0
        ) {
          target.toFunction(p0);
        }
      });
    // toRefund and toPay take no arguments, so the clicked view is not forwarded to them.
    view = finder.findRequiredView(source, R.id.tv_refund, "method 'toRefund'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View p0
        ) {
          target.toRefund();
        }
      });
    view = finder.findRequiredView(source, R.id.tv_pay, "method 'toPay'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View p0
        ) {
          target.toPay();
        }
      });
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
   * Only the nine fields are reset to null; the listeners set in bind stay on their views.
   */
  @Override public void unbind(T target) {
    target.mTvPublicTitle = null;
    target.mRlBondMoney = null;
    target.mTvBondMoney = null;
    target.mCbBondSilverOne = null;
    target.mCbBondSilverTwo = null;
    target.mCbBondGoldOne = null;
    target.mCbBondGoldTwo = null;
    target.mCbBondGoldThree = null;
    target.mIvBondIcon = null;
  }
}
