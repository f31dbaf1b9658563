/*
 * Shows one task the current user has already quoted on. It sends the user id and the task id
 * taken from the Intent to the server, parses the reply into a WqQuotedDetail and fills the bound
 * views from it. initLayout inflates and binds the views, initView attaches both lists' adapters
 * with empty lists, and initData sends the request behind a loading dialog. The parsed
 * quotedDetail is the shared state that the picture, attachment and list-item handlers read when
 * they open the preview, file and image screens. onDestroy unbinds the views and dismisses the
 * dialog.
 */
package com.lanlevio.wanqi.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.afollestad.materialdialogs.MaterialDialog;
import com.lanlevio.wanqi.R;
import com.lanlevio.wanqi.adapter.FormatAdapter;
import com.lanlevio.wanqi.adapter.LeaveMsgAdapter;
import com.lanlevio.wanqi.base.BaseActivity;
import com.lanlevio.wanqi.common.App;
import com.lanlevio.wanqi.module.WqFormat;
import com.lanlevio.wanqi.module.WqLeaveMsg;
import com.lanlevio.wanqi.module.WqQuotedDetail;
import com.lanlevio.wanqi.network.ResponseEntity;
import com.loopj.android.http.RequestParams;

import java.util.ArrayList;
import java.util.List;

import unnamed.HttpResponseHandler;
import unnamed.DialogUtils;
import unnamed.ImageUtils;
import unnamed.JsonUtils;
import unnamed.LineDecoration;
import unnamed.ToastUtils;
import unnamed.UserUtils;

/**
 * 已报价详情页
 */
public class QuotedDetailActivity extends BaseActivity implements FormatAdapter.OnItemClickListener {

    @Bind(R.id.tv_public_title)
    TextView mTvPublicTitle;
    @Bind(R.id.tv_quoted_detail_title)
    TextView mTvQuotedDetailTitle;
    @Bind(R.id.tv_quoted_detail_job_number)
    TextView mTvQuotedDetailJobNumber;
    @Bind(R.id.tv_quoted_detail_reference_price)
    TextView mTvQuotedDetailReferencePrice;
    @Bind(R.id.tv_quoted_detail_business_address)
    TextView mTvQuotedDetailBusinessAddress;
    @Bind(R.id.tv_quoted_detail_demand_description)
    TextView mTvQuotedDetailDemandDescription;
    @Bind(R.id.rl_quoted_detail_info)
    RelativeLayout mRlQuotedDetailInfo;
    @Bind(R.id.iv_quoted_detail_pic)
    ImageView mIvQuotedDetailPic;
    @Bind(R.id.tv_quoted_detail_num)
    TextView mTvQuotedDetailNum;
    @Bind(R.id.tv_attachment_one)
    TextView mTvAttachmentOne;
    @Bind(R.id.tv_attachment_two)
    TextView mTvAttachmentTwo;
    @Bind(R.id.tv_attachment_three)
    TextView mTvAttachmentThree;
    @Bind(R.id.tv_attachment_four)
    TextView mTvAttachmentFour;
    @Bind(R.id.tv_attachment_five)
    TextView mTvAttachmentFive;
    @Bind(R.id.rcv_format)
    RecyclerView mRcvFormat;
    @Bind(R.id.tv_quoted_detail_customer)
    TextView mTvQuotedDetailCustomer;
    @Bind(R.id.tv_quoted_detail_floor_info)
    TextView mTvQuotedDetailFloorInfo;
    @Bind(R.id.tv_quoted_detail_install_floor)
    TextView mTvQuotedDetailInstallFloor;
    @Bind(R.id.tv_quoted_detail_write_off)
    TextView mTvQuotedDetailWriteOff;
    @Bind(R.id.tv_quoted_detail_construction_address)
    TextView mTvQuotedDetailConstructionAddress;
    /**
     * Container of the shipment block. When is_pick is not "1", showDetail hides it together with
     * its six rows and the two divider views.
     */
    @Bind(R.id.ll_quoted_detail_shipment_info)
    LinearLayout mLlQuotedDetailShipmentInfo;
    /**
     * Plain View fields, stored without a cast; the code only ever changes their visibility.
     */
    @Bind(R.id.view_shipment_info_top)
    View mViewShipmentInfoTop;
    @Bind(R.id.tv_quoted_detail_shipment_number)
    TextView mTvQuotedDetailShipmentNumber;
    @Bind(R.id.tv_quoted_detail_shipment_name)
    TextView mTvQuotedDetailShipmentName;
    @Bind(R.id.tv_quoted_detail_shipment_phone)
    TextView mTvQuotedDetailShipmentPhone;
    @Bind(R.id.tv_quoted_detail_receiver)
    TextView mTvQuotedDetailReceiver;
    @Bind(R.id.tv_quoted_detail_how_many)
    TextView mTvQuotedDetailHowMany;
    @Bind(R.id.tv_quoted_detail_delivery_address)
    TextView mTvQuotedDetailDeliveryAddress;
    @Bind(R.id.view_shipment_info_bottom)
    View mViewShipmentInfoBottom;
    @Bind(R.id.tv_quoted_detail_my_quoted)
    TextView mTvQuotedDetailMyQuoted;
    @Bind(R.id.tv_quoted_price_install_fee)
    TextView mTvQuotedPriceInstallFee;
    @Bind(R.id.tv_quoted_price_transport_fee)
    TextView mTvQuotedPriceTransportFee;
    @Bind(R.id.tv_quoted_price_carry_fee)
    TextView mTvQuotedPriceCarryFee;
    @Bind(R.id.tv_quoted_price_other_fee)
    TextView mTvQuotedPriceOtherFee;
    @Bind(R.id.tv_quoted_detail_description)
    TextView mTvQuotedDetailDescription;
    @Bind(R.id.tv_quoted_detail_leave_title)
    TextView mTvQuotedDetailLeaveTitle;
    @Bind(R.id.rcv_leave_msg)
    RecyclerView mRcvLeaveMsg;

    /**
     * This stays null until a response with code 1 has been parsed. The picture click handler checks
     * for that; the attachment rows are shown only once it is set.
     */
    private WqQuotedDetail quotedDetail;
    /**
     * Starts as the empty list made in initView and is replaced by img_list in showDetail just
     * before the adapter gets it. onItemClick indexes into this field, so it must stay the same
     * list the adapter last received.
     */
    private List<WqFormat> formats;
    private FormatAdapter formatAdapter;
    /**
     * Follows the same pattern: empty in initView, then replaced by lylist in showDetail and
     * handed to leaveMsgAdapter.
     */
    private List<WqLeaveMsg> leaveMsgs;
    private LeaveMsgAdapter leaveMsgAdapter;
    /**
     * Shown at the start of initData. It is dismissed on network failure and after any parsed
     * response, whatever its code. onDestroy dismisses it again in case the activity closes first.
     */
    private MaterialDialog loadingDialog;

    @Override
    protected void initLayout() {
        // The content view must be set before bind, because the binder finds every view inside
        // this activity's content.
        setContentView(R.layout.activity_quoted_detail);
        ButterKnife.bind(this);
    }

    @Override
    protected void initData() {
        loadingDialog = DialogUtils.showLoadingDialog(this);

        final RequestParams params = new RequestParams();
        // The request carries the logged-in user's uid and the task id that the launching screen
        // put in the "taskId" extra.
        params.add("uid", UserUtils.getUid());
        params.add("taskid", getIntent().getStringExtra("taskId"));
        new HttpResponseHandler() {
            @Override
            protected void onFailure(Throwable e) {
                // On failure the views keep their layout defaults and only a retry toast appears;
                // nothing sends the request again.
                ToastUtils.showToast(App.getContext(), "网络错误，请重试");
                DialogUtils.dismissDialog(loadingDialog);
            }

            @Override
            protected void onSuccess(final String content) {
                // Parsing and view updates are posted with runOnUiThread, so showDetail touches
                // views on the main thread whatever thread onSuccess runs on.
                QuotedDetailActivity.this.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        ResponseEntity responseEntity = JsonUtils.parseObject(content, ResponseEntity.class);
                        // Only code 1 counts as success. In that case the data part is turned back
                        // into a JSON string and parsed as WqQuotedDetail. Any other code
                        // dismisses the dialog with no message and leaves quotedDetail null, so a
                        // tap on the picture does nothing.
                        if (responseEntity.getCode() == 1) {
                            quotedDetail = JsonUtils.parseObject(responseEntity.getData().toString(), WqQuotedDetail.class);
                            showDetail();
                        }
                        // The dialog is dismissed after showDetail, so it stays up while the views
                        // are being filled.
                        DialogUtils.dismissDialog(loadingDialog);
                    }
                });
            }
        }.request(this, "&do=home&act=offerinfo", params);
    }

    /**
     * 展示信息
     */
    private void showDetail() {
        // Needs formatAdapter and leaveMsgAdapter, which initView creates, and a non-null
        // quotedDetail. The views are null once onDestroy has unbound them, so an answer arriving
        // later shows nothing.
        if (mTvQuotedDetailTitle == null) {
            return;
        }
        mTvQuotedDetailTitle.setText(quotedDetail.getTask_title());
        // String concatenation turns a null only_id into the text "null" after the label. Passing
        // the value to setText on its own, as in the line above, shows a null as empty text.
        mTvQuotedDetailJobNumber.setText("商家工号:" + quotedDetail.getOnly_id());
        // A null or empty task_price falls back to a placeholder instead of leaving a bare label.
        if (!TextUtils.isEmpty(quotedDetail.getTask_price())) {
            mTvQuotedDetailReferencePrice.setText("平台参考价:" + quotedDetail.getTask_price());
        } else {
            mTvQuotedDetailReferencePrice.setText("平台参考价:暂无");
        }
        mTvQuotedDetailBusinessAddress.setText("商家地址:" + quotedDetail.getSjaddress());
        mTvQuotedDetailDemandDescription.setText("需求描述:" + quotedDetail.getTask_desc());

        //需求描述图片
        formats = quotedDetail.getImg_list();
        // The adapter gets the new list reference in place of initView's empty list. formats is
        // reassigned first, so onItemClick's index lookups use this same list.
        formatAdapter.setData(formats);
        formatAdapter.setOnItemClickListener(this);
        // The picture and file block is hidden only when both lists are empty or absent. If either
        // has entries, the block stays.
        if ((quotedDetail.getTask_pic() == null || quotedDetail.getTask_pic().isEmpty())
                && (quotedDetail.getTask_file() == null || quotedDetail.getTask_file().isEmpty())) {
            mRlQuotedDetailInfo.setVisibility(View.GONE);
        }
        //展示图片
        if (quotedDetail.getTask_pic() != null && !quotedDetail.getTask_pic().isEmpty()) {
            // Only the first picture becomes the thumbnail, and the count label shows the total.
            // For example, three pictures show the first image and the text "3". toShowPics hands
            // the whole list to the preview.
            ImageUtils.loadImage(this, quotedDetail.getTask_pic().get(0), mIvQuotedDetailPic);
            mTvQuotedDetailNum.setText(quotedDetail.getTask_pic().size() + "");
        }
        //展示文件
        if (quotedDetail.getTask_file() != null && !quotedDetail.getTask_file().isEmpty()) {
            // Each branch reveals exactly as many rows as there are files, starting from row one.
            // For example, size 3 shows rows one to three, and row n then matches task_file index
            // n-1 in toShowFiles. A count above five matches no branch and changes no row's
            // visibility.
            if (quotedDetail.getTask_file().size() == 1) {
                mTvAttachmentOne.setVisibility(View.VISIBLE);
            } else if (quotedDetail.getTask_file().size() == 2) {
                mTvAttachmentOne.setVisibility(View.VISIBLE);
                mTvAttachmentTwo.setVisibility(View.VISIBLE);
            } else if (quotedDetail.getTask_file().size() == 3) {
                mTvAttachmentOne.setVisibility(View.VISIBLE);
                mTvAttachmentTwo.setVisibility(View.VISIBLE);
                mTvAttachmentThree.setVisibility(View.VISIBLE);
            } else if (quotedDetail.getTask_file().size() == 4) {
                mTvAttachmentOne.setVisibility(View.VISIBLE);
                mTvAttachmentTwo.setVisibility(View.VISIBLE);
                mTvAttachmentThree.setVisibility(View.VISIBLE);
                mTvAttachmentFour.setVisibility(View.VISIBLE);
            } else if (quotedDetail.getTask_file().size() == 5) {
                mTvAttachmentOne.setVisibility(View.VISIBLE);
                mTvAttachmentTwo.setVisibility(View.VISIBLE);
                mTvAttachmentThree.setVisibility(View.VISIBLE);
                mTvAttachmentFour.setVisibility(View.VISIBLE);
                mTvAttachmentFive.setVisibility(View.VISIBLE);
            }
        } else {
            // With no files, all five rows are hidden explicitly, whatever their visibility in the
            // layout.
            mTvAttachmentOne.setVisibility(View.GONE);
            mTvAttachmentTwo.setVisibility(View.GONE);
            mTvAttachmentThree.setVisibility(View.GONE);
            mTvAttachmentFour.setVisibility(View.GONE);
            mTvAttachmentFive.setVisibility(View.GONE);
        }
        //客户
        mTvQuotedDetailCustomer.setText("客户:" + quotedDetail.getProject_name());
        //楼层信息
        mTvQuotedDetailFloorInfo.setText("楼层信息:" + quotedDetail.getIselevator());
        //安装楼层
        if (!TextUtils.isEmpty(quotedDetail.getFloor())) {
            // A floor of "0" gets the same placeholder as an empty value. Any other value is shown
            // with the floor suffix; for example, "5" becomes 5 followed by that suffix.
            if ("0".equals(quotedDetail.getFloor())) {
                mTvQuotedDetailInstallFloor.setText("安装楼层:" + "暂无");
            } else {
                mTvQuotedDetailInstallFloor.setText("安装楼层:" + quotedDetail.getFloor() + "层");
            }
        } else {
            mTvQuotedDetailInstallFloor.setText("安装楼层:" + "暂无");
        }
        //是否核销
        if (!TextUtils.isEmpty(quotedDetail.getIs_verify())) {
            // An is_verify of "1" or "2" selects one of two labels. Any other non-empty value
            // leaves this text as the layout set it.
            if ("1".equals(quotedDetail.getIs_verify())) {
                mTvQuotedDetailWriteOff.setText("是否核销:" + "喵师傅核销");
            } else if ("2".equals(quotedDetail.getIs_verify())) {
                mTvQuotedDetailWriteOff.setText("是否核销:" + "汪师傅核销");
            }
        } else {
            mTvQuotedDetailWriteOff.setText("是否核销:" + "暂无");
        }
        //施工地址
        mTvQuotedDetailConstructionAddress.setText("施工地址:" + quotedDetail.getKhaddress());
        //是否用过物流
        if ("1".equals(quotedDetail.getIs_pick())) {
            mTvQuotedDetailShipmentNumber.setText("物流单号:" + quotedDetail.getPick_id());
            mTvQuotedDetailShipmentName.setText("物流名称:" + quotedDetail.getPick_department());
            mTvQuotedDetailShipmentPhone.setText("物流电话:" + quotedDetail.getPick_tel());
            mTvQuotedDetailReceiver.setText("收货人:" + quotedDetail.getPick_name());
            mTvQuotedDetailHowMany.setText("多少件:" + quotedDetail.getPick_number());
            mTvQuotedDetailDeliveryAddress.setText("提货地址:" + quotedDetail.getPick_address());
        } else {
            mLlQuotedDetailShipmentInfo.setVisibility(View.GONE);
            mTvQuotedDetailShipmentNumber.setVisibility(View.GONE);
            mTvQuotedDetailShipmentName.setVisibility(View.GONE);
            mTvQuotedDetailShipmentPhone.setVisibility(View.GONE);
            mTvQuotedDetailReceiver.setVisibility(View.GONE);
            mTvQuotedDetailHowMany.setVisibility(View.GONE);
            mTvQuotedDetailDeliveryAddress.setVisibility(View.GONE);
            mViewShipmentInfoTop.setVisibility(View.GONE);
            mViewShipmentInfoBottom.setVisibility(View.GONE);
        }
        //我的报价
        mTvQuotedDetailMyQuoted.setText(quotedDetail.getQuote() + "元");
        //安装费用
        mTvQuotedPriceInstallFee.setText(quotedDetail.getInstallation_price());
        //运输费用
        mTvQuotedPriceTransportFee.setText(quotedDetail.getTransportation_price());
        //搬运费用
        mTvQuotedPriceCarryFee.setText(quotedDetail.getHandling_price());
        //其他费用
        mTvQuotedPriceOtherFee.setText(quotedDetail.getOther_price());
        //报价说明
        mTvQuotedDetailDescription.setText(quotedDetail.getMessage());
        //留言
        if (quotedDetail.getLylist() != null && !quotedDetail.getLylist().isEmpty()) {
            mTvQuotedDetailLeaveTitle.setVisibility(View.VISIBLE);
        } else {
            mTvQuotedDetailLeaveTitle.setVisibility(View.GONE);
        }
        // The adapter receives the server's list reference as is, which may be null when lylist is
        // absent.
        leaveMsgs = quotedDetail.getLylist();
        leaveMsgAdapter.setData(leaveMsgs);
    }

    @Override
    protected void initView() {
        // Works on bound views, so it depends on initLayout having already bound them.
        mTvPublicTitle.setText("已报价详情");

        //需求描述图片
        formats = new ArrayList<>();
        LinearLayoutManager formatLayoutManager = new LinearLayoutManager(this);
        formatLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        formatAdapter = new FormatAdapter(this, formats);
        mRcvFormat.setLayoutManager(formatLayoutManager);
        // setHasFixedSize tells RecyclerView that changes to the adapter's contents do not change
        // the RecyclerView's own size, so it can skip re-measuring itself on those changes.
        mRcvFormat.setHasFixedSize(true);
        mRcvFormat.setAdapter(formatAdapter);

        //留言
        leaveMsgs = new ArrayList<>();
        LinearLayoutManager leaveMsgLayoutManager = new LinearLayoutManager(this);
        leaveMsgLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        leaveMsgAdapter = new LeaveMsgAdapter(this, leaveMsgs);
        mRcvLeaveMsg.setLayoutManager(leaveMsgLayoutManager);
        mRcvLeaveMsg.setHasFixedSize(true);
        mRcvLeaveMsg.setAdapter(leaveMsgAdapter);
        mRcvLeaveMsg.addItemDecoration(new LineDecoration(this, 1));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @OnClick(R.id.iv_quoted_detail_pic)
    public void toShowPics() {
        // Before the detail has loaded, or with no pictures, tapping the thumbnail does nothing.
        if (quotedDetail != null && quotedDetail.getTask_pic() != null && !quotedDetail.getTask_pic().isEmpty()) {
            Intent intent = new Intent(QuotedDetailActivity.this, PreviewActivity.class);
            intent.putExtra("IsShare", "2");
            // The full task_pic list is passed, not only the thumbnail's first entry, so the
            // preview screen receives every picture.
            intent.putExtra("Preview", quotedDetail.getTask_pic());
            startActivity(intent);
        }
    }

    @OnClick({R.id.tv_attachment_one, R.id.tv_attachment_two, R.id.tv_attachment_three, R.id.tv_attachment_four, R.id.tv_attachment_five})
    public void toShowFiles(TextView textView) {
        // Maps the clicked row's id to a task_file index, from row one at index 0 to row five at
        // index 4. showDetail makes a row visible only when task_file has an entry at that row's
        // index.
        switch (textView.getId()) {
            case R.id.tv_attachment_one:
                openFile(quotedDetail.getTask_file().get(0).getSave_name());
                break;
            case R.id.tv_attachment_two:
                openFile(quotedDetail.getTask_file().get(1).getSave_name());
                break;
            case R.id.tv_attachment_three:
                openFile(quotedDetail.getTask_file().get(2).getSave_name());
                break;
            case R.id.tv_attachment_four:
                openFile(quotedDetail.getTask_file().get(3).getSave_name());
                break;
            case R.id.tv_attachment_five:
                openFile(quotedDetail.getTask_file().get(4).getSave_name());
                break;
        }
    }

    private void openFile(String saveName) {
        // Only the file's save name travels in the Intent, under the "saveName" extra.
        Intent intent = new Intent(QuotedDetailActivity.this, ShowFileActivity.class);
        intent.putExtra("saveName", saveName);
        startActivity(intent);
    }

    @Override
    public void onItemClick(int position) {
        //查看图片
        Intent intent = new Intent(this, FormatDetailActivity.class);
        // position comes from FormatAdapter and indexes formats, which showDetail set to the same
        // list it gave the adapter. For example, tapping the third item opens the image URL of
        // formats entry 2.
        intent.putExtra("imgUrl", formats.get(position).getImg_url());
        startActivity(intent);
    }

    @OnClick(R.id.iv_back)
    public void toBack() {
        // finish closes this screen, and the activity then reaches onDestroy, which unbinds the
        // views.
        finish();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The loading dialog is dismissed here too, because the activity can close, for example
        // through the back button, before the request has answered.
        ButterKnife.unbind(this);
        DialogUtils.dismissDialog(loadingDialog);
    }
}
