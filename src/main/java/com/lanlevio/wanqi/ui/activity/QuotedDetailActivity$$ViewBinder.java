/*
 * Connects QuotedDetailActivity's fields and click handlers to the views of its layout, and later
 * detaches those fields. bind looks up each view by resource id in source through the Finder,
 * casts it to the field's type and stores it on the target. For the picture, the five attachment
 * rows and the back button, bind also attaches click listeners that call back into the target.
 * unbind sets the same fields to null, and the activity's showDetail checks one of them for null
 * to skip work after teardown. bind must run before anything reads these fields.
 */
package com.lanlevio.wanqi.ui.activity;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.lanlevio.wanqi.R;

/**
 * The type bound lets this binder serve QuotedDetailActivity or any subclass, because it only
 * reads and writes members declared on that activity.
 */
public class QuotedDetailActivity$$ViewBinder<T extends QuotedDetailActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * findRequiredView throws, with the quoted description in the message, when an id is absent from
   * source. So a layout missing any of these ids fails here at bind time, not at the first setText
   * or click. The description strings exist only for those error messages.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // One local is reused for every lookup, and each lookup overwrites it. The click listeners
    // below must therefore be attached right after their own lookup, before the next
    // findRequiredView replaces the reference.
    View view;
    view = finder.findRequiredView(source, R.id.tv_public_title, "field 'mTvPublicTitle'");
    // castView checks the found view against the field's declared type, here TextView, and throws
    // with the same description on a mismatch. This catches an id that the layout uses for a
    // different kind of widget.
    target.mTvPublicTitle = finder.castView(view, R.id.tv_public_title, "field 'mTvPublicTitle'");
    view = finder.findRequiredView(source, R.id.tv_quoted_detail_title, "field 'mTvQuotedDetailTitle'");
    target.mTvQuotedDetailTitle = finder.castView(view, R.id.tv_quoted_detail_title, "field 'mTvQuotedDetailTitle'");
    view = finder.findRequiredView(source, R.id.tv_quoted_detail_job_number, "field 'mTvQuotedDetailJobNumber'");
    target.mTvQuotedDetailJobNumber = finder.castView(view, R.id.tv_quoted_detail_job_number, "field 'mTvQuotedDetailJobNumber'");
    view = finder.findRequiredView(source, R.id.tv_quoted_detail_reference_price, "field 'mTvQuotedDetailReferencePrice'");
    target.mTvQuotedDetailReferencePrice = finder.castView(view, R.id.tv_quoted_detail_reference_price, "field 'mTvQuotedDetailReferencePrice'");
    view = finder.findRequiredView(source, R.id.tv_quoted_detail_business_address, "field 'mTvQuotedDetailBusinessAddress'");
    target.mTvQuotedDetailBusinessAddress = finder.castView(view, R.id.tv_quoted_detail_business_address, "field 'mTvQuotedDetailBusinessAddress'");
    view = finder.findRequiredView(source, R.id.tv_quoted_detail_demand_description, "field 'mTvQuotedDetailDemandDescription'");
    target.mTvQuotedDetailDemandDescription = finder.castView(view, R.id.tv_quoted_detail_demand_description, "field 'mTvQuotedDetailDemandDescription'");
    view = finder.findRequiredView(source, R.id.rl_quoted_detail_info, "field 'mRlQuotedDetailInfo'");
    target.mRlQuotedDetailInfo = finder.castView(view, R.id.rl_quoted_detail_info, "field 'mRlQuotedDetailInfo'");
    // The description names both the field and the method because this one view feeds two
    // bindings. A missing id then reports both in a single error.
    view = finder.findRequiredView(source, R.id.iv_quoted_detail_pic, "field 'mIvQuotedDetailPic' and method 'toShowPics'");
    target.mIvQuotedDetailPic = finder.castView(view, R.id.iv_quoted_detail_pic, "field 'mIvQuotedDetailPic'");
    // The listener goes on the same view just stored in mIvQuotedDetailPic.
    // DebouncingOnClickListener drops rapid repeat clicks, so a double tap does not start the
    // preview screen twice.
    view.setOnClickListener(
      new butterknife.internal.DebouncingOnClickListener() {
        @Override public void doClick(View view) {
          target.toShowPics();
        }
      });
    view = finder.findRequiredView(source, R.id.tv_quoted_detail_num, "field 'mTvQuotedDetailNum'");
    target.mTvQuotedDetailNum = finder.castView(view, R.id.tv_quoted_detail_num, "field 'mTvQuotedDetailNum'");
    // The five attachment rows share one handler method. Each listener passes its own clicked view
    // along, and toShowFiles works out the file index from that view's id.
    view = finder.findRequiredView(source, R.id.tv_attachment_one, "field 'mTvAttachmentOne' and method 'toShowFiles'");
    target.mTvAttachmentOne = finder.castView(view, R.id.tv_attachment_one, "field 'mTvAttachmentOne'");
    view.setOnClickListener(
      new butterknife.internal.DebouncingOnClickListener() {
        @Override public void doClick(View view) {
          // castParam turns the clicked View into the TextView parameter that toShowFiles
          // declares. If the cast fails, it throws with the method and argument positions given
          // here. The view is the tv_attachment_one row itself.
          target.toShowFiles(finder.<TextView>castParam(view, "doClick", 0, "toShowFiles", 0));
        }
      });
    // Same wiring as the first row; only the id differs, and toShowFiles maps this id to file
    // index 1.
    view = finder.findRequiredView(source, R.id.tv_attachment_two, "field 'mTvAttachmentTwo' and method 'toShowFiles'");
    target.mTvAttachmentTwo = finder.castView(view, R.id.tv_attachment_two, "field 'mTvAttachmentTwo'");
    view.setOnClickListener(
      new butterknife.internal.DebouncingOnClickListener() {
        @Override public void doClick(View view) {
          target.toShowFiles(finder.<TextView>castParam(view, "doClick", 0, "toShowFiles", 0));
        }
      });
    view = finder.findRequiredView(source, R.id.tv_attachment_three, "field 'mTvAttachmentThree' and method 'toShowFiles'");
    target.mTvAttachmentThree = finder.castView(view, R.id.tv_attachment_three, "field 'mTvAttachmentThree'");
    view.setOnClickListener(
      new butterknife.internal.DebouncingOnClickListener() {
        @Override public void doClick(View view) {
          target.toShowFiles(finder.<TextView>castParam(view, "doClick", 0, "toShowFiles", 0));
        }
      });
    view = finder.findRequiredView(source, R.id.tv_attachment_four, "field 'mTvAttachmentFour' and method 'toShowFiles'");
    target.mTvAttachmentFour = finder.castView(view, R.id.tv_attachment_four, "field 'mTvAttachmentFour'");
    view.setOnClickListener(
      new butterknife.internal.DebouncingOnClickListener() {
        @Override public void doClick(View view) {
          target.toShowFiles(finder.<TextView>castParam(view, "doClick", 0, "toShowFiles", 0));
        }
      });
    // The fifth and last attachment row, which toShowFiles maps to index 4.
    view = finder.findRequiredView(source, R.id.tv_attachment_five, "field 'mTvAttachmentFive' and method 'toShowFiles'");
    target.mTvAttachmentFive = finder.castView(view, R.id.tv_attachment_five, "field 'mTvAttachmentFive'");
    view.setOnClickListener(
      new butterknife.internal.DebouncingOnClickListener() {
        @Override public void doClick(View view) {
          target.toShowFiles(finder.<TextView>castParam(view, "doClick", 0, "toShowFiles", 0));
        }
      });
    view = finder.findRequiredView(source, R.id.rcv_format, "field 'mRcvFormat'");
    target.mRcvFormat = finder.castView(view, R.id.rcv_format, "field 'mRcvFormat'");
    view = finder.findRequiredView(source, R.id.tv_quoted_detail_customer, "field 'mTvQuotedDetailCustomer'");
    target.mTvQuotedDetailCustomer = finder.castView(view, R.id.tv_quoted_detail_customer, "field 'mTvQuotedDetailCustomer'");
    view = finder.findRequiredView(source, R.id.tv_quoted_detail_floor_info, "field 'mTvQuotedDetailFloorInfo'");
    target.mTvQuotedDetailFloorInfo = finder.castView(view, R.id.tv_quoted_detail_floor_info, "field 'mTvQuotedDetailFloorInfo'");
    view = finder.findRequiredView(source, R.id.tv_quoted_detail_install_floor, "field 'mTvQuotedDetailInstallFloor'");
    target.mTvQuotedDetailInstallFloor = finder.castView(view, R.id.tv_quoted_detail_install_floor, "field 'mTvQuotedDetailInstallFloor'");
    view = finder.findRequiredView(source, R.id.tv_quoted_detail_write_off, "field 'mTvQuotedDetailWriteOff'");
    target.mTvQuotedDetailWriteOff = finder.castView(view, R.id.tv_quoted_detail_write_off, "field 'mTvQuotedDetailWriteOff'");
    view = finder.findRequiredView(source, R.id.tv_quoted_detail_construction_address, "field 'mTvQuotedDetailConstructionAddress'");
    target.mTvQuotedDetailConstructionAddress = finder.castView(view, R.id.tv_quoted_detail_construction_address, "field 'mTvQuotedDetailConstructionAddress'");
    view = finder.findRequiredView(source, R.id.ll_quoted_detail_shipment_info, "field 'mLlQuotedDetailShipmentInfo'");
    target.mLlQuotedDetailShipmentInfo = finder.castView(view, R.id.ll_quoted_detail_shipment_info, "field 'mLlQuotedDetailShipmentInfo'");
    // This field is declared as plain View, so the lookup result is stored directly, without a
    // castView type check.
    view = finder.findRequiredView(source, R.id.view_shipment_info_top, "field 'mViewShipmentInfoTop'");
    target.mViewShipmentInfoTop = view;
    view = finder.findRequiredView(source, R.id.tv_quoted_detail_shipment_number, "field 'mTvQuotedDetailShipmentNumber'");
    target.mTvQuotedDetailShipmentNumber = finder.castView(view, R.id.tv_quoted_detail_shipment_number, "field 'mTvQuotedDetailShipmentNumber'");
    view = finder.findRequiredView(source, R.id.tv_quoted_detail_shipment_name, "field 'mTvQuotedDetailShipmentName'");
    target.mTvQuotedDetailShipmentName = finder.castView(view, R.id.tv_quoted_detail_shipment_name, "field 'mTvQuotedDetailShipmentName'");
    view = finder.findRequiredView(source, R.id.tv_quoted_detail_shipment_phone, "field 'mTvQuotedDetailShipmentPhone'");
    target.mTvQuotedDetailShipmentPhone = finder.castView(view, R.id.tv_quoted_detail_shipment_phone, "field 'mTvQuotedDetailShipmentPhone'");
    view = finder.findRequiredView(source, R.id.tv_quoted_detail_receiver, "field 'mTvQuotedDetailReceiver'");
    target.mTvQuotedDetailReceiver = finder.castView(view, R.id.tv_quoted_detail_receiver, "field 'mTvQuotedDetailReceiver'");
    view = finder.findRequiredView(source, R.id.tv_quoted_detail_how_many, "field 'mTvQuotedDetailHowMany'");
    target.mTvQuotedDetailHowMany = finder.castView(view, R.id.tv_quoted_detail_how_many, "field 'mTvQuotedDetailHowMany'");
    view = finder.findRequiredView(source, R.id.tv_quoted_detail_delivery_address, "field 'mTvQuotedDetailDeliveryAddress'");
    target.mTvQuotedDetailDeliveryAddress = finder.castView(view, R.id.tv_quoted_detail_delivery_address, "field 'mTvQuotedDetailDeliveryAddress'");
    view = finder.findRequiredView(source, R.id.view_shipment_info_bottom, "field 'mViewShipmentInfoBottom'");
    target.mViewShipmentInfoBottom = view;
    view = finder.findRequiredView(source, R.id.tv_quoted_detail_my_quoted, "field 'mTvQuotedDetailMyQuoted'");
    target.mTvQuotedDetailMyQuoted = finder.castView(view, R.id.tv_quoted_detail_my_quoted, "field 'mTvQuotedDetailMyQuoted'");
    view = finder.findRequiredView(source, R.id.tv_quoted_price_install_fee, "field 'mTvQuotedPriceInstallFee'");
    target.mTvQuotedPriceInstallFee = finder.castView(view, R.id.tv_quoted_price_install_fee, "field 'mTvQuotedPriceInstallFee'");
    view = finder.findRequiredView(source, R.id.tv_quoted_price_transport_fee, "field 'mTvQuotedPriceTransportFee'");
    target.mTvQuotedPriceTransportFee = finder.castView(view, R.id.tv_quoted_price_transport_fee, "field 'mTvQuotedPriceTransportFee'");
    view = finder.findRequiredView(source, R.id.tv_quoted_price_carry_fee, "field 'mTvQuotedPriceCarryFee'");
    target.mTvQuotedPriceCarryFee = finder.castView(view, R.id.tv_quoted_price_carry_fee, "field 'mTvQuotedPriceCarryFee'");
    view = finder.findRequiredView(source, R.id.tv_quoted_price_other_fee, "field 'mTvQuotedPriceOtherFee'");
    target.mTvQuotedPriceOtherFee = finder.castView(view, R.id.tv_quoted_price_other_fee, "field 'mTvQuotedPriceOtherFee'");
    view = finder.findRequiredView(source, R.id.tv_quoted_detail_description, "field 'mTvQuotedDetailDescription'");
    target.mTvQuotedDetailDescription = finder.castView(view, R.id.tv_quoted_detail_description, "field 'mTvQuotedDetailDescription'");
    view = finder.findRequiredView(source, R.id.tv_quoted_detail_leave_title, "field 'mTvQuotedDetailLeaveTitle'");
    target.mTvQuotedDetailLeaveTitle = finder.castView(view, R.id.tv_quoted_detail_leave_title, "field 'mTvQuotedDetailLeaveTitle'");
    view = finder.findRequiredView(source, R.id.rcv_leave_msg, "field 'mRcvLeaveMsg'");
    target.mRcvLeaveMsg = finder.castView(view, R.id.rcv_leave_msg, "field 'mRcvLeaveMsg'");
    // Only a click binding. iv_back has no field on the activity, so unbind has nothing to clear
    // for it.
    view = finder.findRequiredView(source, R.id.iv_back, "method 'toBack'");
    view.setOnClickListener(
      new butterknife.internal.DebouncingOnClickListener() {
        @Override public void doClick(View view) {
          target.toBack();
        }
      });
  }

  /**
   * Clears every field that bind assigned, so the activity stops holding the views. The listeners
   * set in bind stay on the views; only the field references are dropped. Afterwards showDetail
   * finds mTvQuotedDetailTitle null and returns at once.
   */
  @Override public void unbind(T target) {
    target.mTvPublicTitle = null;
    target.mTvQuotedDetailTitle = null;
    target.mTvQuotedDetailJobNumber = null;
    target.mTvQuotedDetailReferencePrice = null;
    target.mTvQuotedDetailBusinessAddress = null;
    target.mTvQuotedDetailDemandDescription = null;
    target.mRlQuotedDetailInfo = null;
    target.mIvQuotedDetailPic = null;
    target.mTvQuotedDetailNum = null;
    target.mTvAttachmentOne = null;
    target.mTvAttachmentTwo = null;
    target.mTvAttachmentThree = null;
    target.mTvAttachmentFour = null;
    target.mTvAttachmentFive = null;
    target.mRcvFormat = null;
    target.mTvQuotedDetailCustomer = null;
    target.mTvQuotedDetailFloorInfo = null;
    target.mTvQuotedDetailInstallFloor = null;
    target.mTvQuotedDetailWriteOff = null;
    target.mTvQuotedDetailConstructionAddress = null;
    target.mLlQuotedDetailShipmentInfo = null;
    target.mViewShipmentInfoTop = null;
    target.mTvQuotedDetailShipmentNumber = null;
    target.mTvQuotedDetailShipmentName = null;
    target.mTvQuotedDetailShipmentPhone = null;
    target.mTvQuotedDetailReceiver = null;
    target.mTvQuotedDetailHowMany = null;
    target.mTvQuotedDetailDeliveryAddress = null;
    target.mViewShipmentInfoBottom = null;
    target.mTvQuotedDetailMyQuoted = null;
    target.mTvQuotedPriceInstallFee = null;
    target.mTvQuotedPriceTransportFee = null;
    target.mTvQuotedPriceCarryFee = null;
    target.mTvQuotedPriceOtherFee = null;
    target.mTvQuotedDetailDescription = null;
    target.mTvQuotedDetailLeaveTitle = null;
    target.mRcvLeaveMsg = null;
  }
}
