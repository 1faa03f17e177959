/*
 * Runs the pick-up screen for one repair order, where staff record who collected the phone, notify
 * the owner and then either close the order or send it on to repair. upDataUi must run first,
 * because it stores the order in vo, fills the form and creates the presenter that every later
 * network call goes through. The presenter answers through the IRepairView callbacks: quick-repair
 * results fill the picker, a sent notice reloads the history list, and a finished submit
 * broadcasts a list refresh and hands control back to the listener. Submitting goes checkDatas,
 * then a confirm dialog, then doSubmitPickUpOrder, with isClosed choosing the close or transfer
 * request. The attached photo and voice references are shared with other screens through
 * IPreferences and are cleared here at set points.
 */
package com.huawei.shop.fragment.assistant.takephone;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.huawei.shop.adapter.ChargePayTypeAdapter;
import com.huawei.shop.base.SupportAdapter;
import com.huawei.shop.bean.assistant.CommonObject;
import com.huawei.shop.bean.assistant.FastrepairResult;
import com.huawei.shop.bean.assistant.RightsDataListBean;
import com.huawei.shop.bean.assistant.SmsInfoBean;
import com.huawei.shop.common.bean.detail.RepairBean;
import com.huawei.shop.common.bean.detail.RepairRentitlementBean;
import com.huawei.shop.ext.widget.ListViewForScrollView;
import com.huawei.shop.fragment.PicBaseFragment;
import com.huawei.shop.fragment.assistant.connect.help.mdle.SelectRightsDataModelPresenter;
import com.huawei.shop.fragment.assistant.takephone.persenter.IRepairView;
import com.huawei.shop.fragment.assistant.takephone.persenter.RepairPersonter;
import com.huawei.shop.interfac.ListenerItemInfo;
import com.huawei.shop.main.R;
import com.huawei.shop.utils.AssistantImageViewUtils;
import com.huawei.shop.utils.DialogUtils;
import com.huawei.shop.utils.IPreferences;
import com.huawei.shop.utils.IUtility;
import com.huawei.shop.utils.ShopDateUtils;
import com.huawei.shop.utils.log.LogUtils;
import com.huawei.shop.utils.proxy.ShopNetworkUtils;
import com.huawei.shop.widget.ListViewScroll;

import java.util.ArrayList;
import java.util.List;

/**
 * The lint warning is suppressed because of the constructor that takes a listener; a fragment
 * built through the empty constructor has no handler and no listener.
 */
@SuppressLint("ValidFragment")
public class ObtainPhoneFragment extends PicBaseFragment implements View.OnClickListener, RadioGroup.OnCheckedChangeListener,
        IRepairView {

    private static final String REPAIR_KEY = "RepairBeanVo";
    /**
     * True when the first child of expenseRg is checked; sent as ischarged when the order is
     * closed.
     */
    private boolean isExpense;
    /**
     * Name and id pairs rebuilt from each quick-repair result list, in the same order, and handed
     * to the list dialog.
     */
    private ArrayList<CommonObject> mFastrepairResultNames = new ArrayList<CommonObject>();
    private ArrayList<FastrepairResult> fastrepairList = new ArrayList<FastrepairResult>();

    private EditText mEditPlayMoney;
    private RadioGroup expenseRg;
    private LinearLayout mCustomPlayLayout;
    private TextView mTvPlayFree;
    private EditText mEditObtainPhoneComment;
    private TextView mTvOrderId;
    private EditText mEditPhoneOwnerName;
    private EditText mEditPhoneOwnerTel;
    private LinearLayout phoneSendMsgLayout;
    private LinearLayout msgContentLayout;
    private EditText mEditMsgContent;
    private Button mTvSendMsg;
    private TextView mTvSubmitOrder;
    private ListViewForScrollView mSmsListView;
    private MsgRecordAdapter adapter;
    private RadioButton mTvObtainPhoneMsgNotifal;
    private RadioButton mTvObtainPhoneTelNotifal;
    /**
     * Created in upDataUi, so it stays null until order data has arrived.
     */
    private RepairPersonter personter;
    private ChargePayTypeAdapter chargePayTypeAdapter;
    private ListViewScroll listView;
    private RepairBean vo;
    private String srNo;
    /**
     * "100000001" for an SMS notice and "100000000" for a phone notice, set by the two notice
     * radio buttons; it is null until one of them is clicked.
     */
    private String sendType;
    /**
     * Defaults to the first result's id in getFastrepairResultNames and is replaced by the
     * dialog's choice.
     */
    private int code;
    private RelativeLayout mFastrepair_layout;
    private TextView mFastrepairResultText;
    private Button orderSubmitRbut;
    private String grabCert;
    private TextView uploadTv;
    private LinearLayout playTypeLL;
    private LinearLayout playMoneyLL;
    /**
     * Chosen by the button that opened the confirm dialog: true posts to the pick-up endpoint,
     * false to the transfer endpoint.
     */
    private boolean isClosed;
    /**
     * Output of checkDatas, read right after each call to decide whether the confirm dialog opens.
     */
    private boolean checkPassed;
    private LinearLayout mRightsPlayLayout;
    private TextView photoBtn;
    private ImageView cameraIv;
    private RelativeLayout uploadRl;
    private ImageView closeIv;
    private ImageView shomIV;
    private LinearLayout uploadLayout;
    private RelativeLayout closeImgLayout;
    private Button orderToRepairRbut;
    private LinearLayout isexpenseLL;
    private String mPlayType = "2";//1-权益抵扣 2-自定义
    /**
     * Only the listener constructor creates this; it runs the delayed SMS history reload and is
     * cleared in onDestroy.
     */
    private Handler handler;
    private LinearLayout ll_take_phone_info;
    private SelectRightsDataModelPresenter seclectDatasModelPresenter;
    private ToListPageListener toListPageListener;

    public ObtainPhoneFragment() {
    }

    /**
     * Keeps the listener that submitPickUpOrder calls to leave this page.
     */
    public ObtainPhoneFragment(ToListPageListener toListPageListener) {
        handler = new Handler();
        this.toListPageListener = toListPageListener;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // The layout is inflated without a parent, so the root's layout parameters from XML are
        // not applied.
        View view = inflater.inflate(R.layout.assistant_take_phone_obtain_fragment, null);
        initView(view);
        return view;
    }

    private void initView(View view) {
        ll_take_phone_info = (LinearLayout) view.findViewById(R.id.ll_take_phone_info);
        // The service request number is echoed back to the listener after a successful submit.
        srNo = getArguments().getString("srNo");

        orderSubmitRbut = (Button) view.findViewById(R.id.order_submit_rbut);
        orderToRepairRbut = (Button) view.findViewById(R.id.order_to_repair_rbut);
        mTvOrderId = (TextView) view.findViewById(R.id.tv_obtain_phone_order_id);

        isexpenseLL = (LinearLayout) view.findViewById(R.id.expense_rg_ll);  //"是否收费"的布局
        expenseRg = (RadioGroup) view.findViewById(R.id.expense_rg);
        mCustomPlayLayout = (LinearLayout) view.findViewById(R.id.custom_play_layouy);
        playTypeLL = (LinearLayout) view.findViewById(R.id.play_type_ll);
        mTvPlayFree = (TextView) view.findViewById(R.id.tv_obtain_phone_play_type);  //收费类型
        // This finds the same view as mCustomPlayLayout, since both lookups use the same id.
        playMoneyLL = (LinearLayout) view.findViewById(R.id.custom_play_layouy);  //金额布局
        phoneSendMsgLayout = (LinearLayout) view.findViewById(R.id.tv_obtain_phone_send_msg_layout);
        msgContentLayout = (LinearLayout) view.findViewById(R.id.et_obtain_phone_edit_msg_content_layout);
        mRightsPlayLayout = (LinearLayout) view.findViewById(R.id.rights_play);
        listView = (ListViewScroll) view.findViewById(R.id.show_interests_deduction_lvs);
        // mPlayType is still "2" here, so the custom amount layout is shown and the rights layout
        // hidden; upDataUi can switch them for a rights-deduction order.
        if (mPlayType.equals("1")) {
            mCustomPlayLayout.setVisibility(View.GONE);
            mRightsPlayLayout.setVisibility(View.VISIBLE);
        } else {
            mCustomPlayLayout.setVisibility(View.VISIBLE);
            mRightsPlayLayout.setVisibility(View.GONE);
        }
        mEditPlayMoney = (EditText) view.findViewById(R.id.et_obtain_phone_edit_play_money);  //金额
        mEditPhoneOwnerName = (EditText) view.findViewById(R.id.tv_obtain_phone_edit_phone_owner_name);
        mEditPhoneOwnerTel = (EditText) view.findViewById(R.id.tv_obtain_phone_edit_phone_owner_tel);
        mEditObtainPhoneComment = (EditText) view.findViewById(R.id.et_obtain_phone_comment_info);
        mFastrepair_layout = (RelativeLayout) view.findViewById(R.id.fastrepair_layout);
        mFastrepairResultText = (TextView) view.findViewById(R.id.tv_fastrepair_result);
        mTvObtainPhoneMsgNotifal = (RadioButton) view.findViewById(R.id.tv_obtain_phone_msg_notifal);
        mTvObtainPhoneTelNotifal = (RadioButton) view.findViewById(R.id.tv_obtain_phone_tel_notifal);

        photoBtn = (TextView) view.findViewById(R.id.tv_obtain_phone);
        initUploadView(view);

        mTvSendMsg = (Button) view.findViewById(R.id.tv_obtain_phone_send_msg);
        mEditMsgContent = (EditText) view.findViewById(R.id.et_obtain_phone_edit_msg_content);
        mSmsListView = (ListViewForScrollView) view.findViewById(R.id.lv_assistant_take_phone_record_list);

        // The adapter starts empty; getSms replaces its contents whenever a notice history
        // arrives.
        adapter = new MsgRecordAdapter(getActivity(), new ArrayList<SmsInfoBean>());
        mSmsListView.setAdapter(adapter);

        // The transfer button gets its listener later, in upDataUi, and only for orders that allow
        // continued repair.
        ll_take_phone_info.setOnClickListener(this);
        orderSubmitRbut.setOnClickListener(this);
        mTvObtainPhoneMsgNotifal.setOnClickListener(this);
        mTvObtainPhoneTelNotifal.setOnClickListener(this);
        mTvSendMsg.setOnClickListener(this);
        mFastrepair_layout.setOnClickListener(this);
        expenseRg.setOnCheckedChangeListener(this);
        // Lets the multi-line comment box scroll inside the scrolling page: while its text can
        // scroll, the parent is told not to steal the gesture, and on ACTION_UP the parent may
        // intercept again.
        mEditObtainPhoneComment.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                if ((v.getId() == R.id.et_obtain_phone_comment_info)) {
                    if (canVerticalScroll(mEditObtainPhoneComment)) {//EdiText是需要获取焦点的  先获取焦点才能知道这个edittext是否超过一屏了
                        v.getParent().requestDisallowInterceptTouchEvent(true);//通知父控件不要拦截事件
                        if (event.getAction() == MotionEvent.ACTION_UP) {
                            v.getParent().requestDisallowInterceptTouchEvent(false);
                        }
                    }
                }
                // Returning false leaves the event to the EditText, so cursor placement and its
                // own scrolling still work.
                return false;
            }
        });
    }

    /**
     * Binds the attachment area; the preview, close button and layout are passed to
     * AssistantImageViewUtils when the camera icon is tapped.
     */
    private void initUploadView(View view) {
        uploadRl = (RelativeLayout) view.findViewById(R.id.upload_rl);
        cameraIv = (ImageView) view.findViewById(R.id.upload_camera_iv);
        shomIV = (ImageView) view.findViewById(R.id.upload_img_iv);
        closeIv = (ImageView) view.findViewById(R.id.upload_close_iv);
        closeImgLayout = (RelativeLayout) view.findViewById(R.id.upload_img_close_rl);
        uploadTv = (TextView) view.findViewById(R.id.upload_tv);
        uploadTv.setText(_mActivity.getResources().getString(R.string.accept_a_voice_text));
        uploadLayout = (LinearLayout) view.findViewById(R.id.upload_layout_ic);

        uploadTv.setVisibility(View.GONE); //隐藏提示文字

        cameraIv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // showPic opens the picture source; the util then shows the chosen image in shomIV
                // and lets closeImgLayout remove it.
                showPic(getActivity());
                AssistantImageViewUtils.getInstance().setUploadView(getActivity(), uploadRl, shomIV, closeImgLayout);
            }
        });
    }

    /**
     * Routes every click registered in initView and upDataUi by view id; each branch but the
     * phone-notice one hides the soft keyboard first.
     */
    @Override
    public void onClick(View v) {
        int i = v.getId();
        if (i == R.id.ll_take_phone_info) {
            hideIMM();
        } else if (i == R.id.fastrepair_layout) {
            hideIMM();
            // The dialog writes the chosen name into mFastrepairResultText. code keeps the chosen
            // result's id, which is sent as fastrePairresult when the order is closed.
            DialogUtils.showListDailog(getActivity(), mFastrepairResultNames, new ListenerItemInfo() {
                @Override
                public void getItemInfo(int itemPoint) {
                    code = itemPoint;
                }
            }, mFastrepairResultText);
        } else if (i == R.id.tv_obtain_phone_send_msg) {
            hideIMM();
            sendMsg();
        } else if (i == R.id.tv_obtain_phone_msg_notifal) {  //短信通知
            hideIMM();
            // An SMS notice needs no typed text, so the content box is hidden and cleared and the
            // button shows the send label.
            sendType = "100000001";

            msgContentLayout.setVisibility(View.GONE);  //短信内容
            mEditMsgContent.setVisibility(View.GONE);
            phoneSendMsgLayout.setVisibility(View.VISIBLE);
            mTvSendMsg.setVisibility(View.VISIBLE);
            mTvSendMsg.setText(_mActivity.getResources().getString(R.string.obtain_send_hint));
            mEditMsgContent.setText("");  //把短信内容置空
        } else if (i == R.id.tv_obtain_phone_tel_notifal) {  //电话通知
            // A phone notice shows the content box, which sendMsg requires to be non-empty for
            // this type.
            sendType = "100000000";
            msgContentLayout.setVisibility(View.VISIBLE);
            mEditMsgContent.setVisibility(View.VISIBLE);
            phoneSendMsgLayout.setVisibility(View.VISIBLE);
            mTvSendMsg.setVisibility(View.VISIBLE);
            mTvSendMsg.setText(_mActivity.getResources().getString(R.string.obtain_save_hint));

        } else if (i == R.id.order_submit_rbut) {
            // The dialog returns at once, so isClosed is set before the user can tap confirm and
            // doSubmitPickUpOrder reads the right value.
            checkDatas();
            if (checkPassed) {
                showDialogForBt(_mActivity.getResources().getString(R.string.obtain_sure_close));
                isClosed = true;
            }

        } else if (i == R.id.order_to_repair_rbut) {
            checkDatas();
            if (checkPassed) {
                showDialogForBt(_mActivity.getResources().getString(R.string.obtain_sure_to_repair));
                isClosed = false;
            }
        }
    }

    // 打开确认对话框，确定后提交
    private void showDialogForBt(String suggestion) {

        // The dialog has an empty title; only confirm does work, while the cancel listener has no
        // body.
        DialogUtils.showMyStyleDailog(_mActivity, "", suggestion, "确定", new View.OnClickListener()
        {
            @Override
            public void onClick(View v) {
                doSubmitPickUpOrder();
            }
        }, "取消", new View.OnClickListener() {
            @Override
            public void onClick(View v) {

            }
        });
    }


    /**
     * Checks in order and stops at the first failure with a toast: the configured phone regex, a
     * non-empty name, a non-empty phone, then a trimmed phone length of 8 to 20. For example
     * "1234567" fails on length and "12345678" passes.
     */
    private void checkDatas() {
        //电话号码规则判断
        checkPassed = false;
        String noticeRegStr = IPreferences.getPhoneNumberRegex();
        String partner = mEditPhoneOwnerTel.getText().toString();
        // The regex is skipped when none is stored, and it is matched against the untrimmed text,
        // while the length check uses the trimmed text.
        if (!TextUtils.isEmpty(noticeRegStr) && !partner.matches(noticeRegStr)) {
            LogUtils.e("有正则", "false");
            IUtility.ToastUtils(_mActivity, _mActivity.getResources().getString(R.string.please_input_right_number));
        } else {
            if (IUtility.isEmpty(mEditPhoneOwnerName.getText().toString())) {
                IUtility.ToastUtils(_mActivity, _mActivity.getResources().getString(R.string.name_not_hint));
            } else {
                String phoneNumber = mEditPhoneOwnerTel.getText().toString().trim();
                if (IUtility.isEmpty(phoneNumber)) {
                    IUtility.ToastUtils(_mActivity, _mActivity.getResources().getString(R.string.phone_not_hint));
                } else {
                    if (8 <= phoneNumber.length() && phoneNumber.length() <= 20) {//手机号长度
                        checkPassed = true;
                    } else {
                        IUtility.ToastUtils(_mActivity, _mActivity.getResources().getString(R.string.please_input_valid_len_tel_number));
                    }
                }
            }
        }

    }

    /**
     * Maps the checked button to its position in the group: index 0 means charged, so checking the
     * second button gives index 1 and isExpense false.
     */
    @Override
    public void onCheckedChanged(RadioGroup group, int checkedId) {
        hideIMM();

        //是否收费
        View radioButton = expenseRg.findViewById(checkedId);
        int index = expenseRg.indexOfChild(radioButton);
        RadioButton checkedButton = (RadioButton) expenseRg.getChildAt(index);
        checkedButton.setChecked(true);
        isExpense = index == 0 ? true : false;
    }


    /**
     * Fills the form from a fetched repair order and its entitlement, sets the charge state and
     * starts the presenter for this order.
     */
    public void upDataUi(RepairBean vos, RepairRentitlementBean repairRentitlement) {    //有维修单数据返回时调用
        if (vos != null) {
            vo = vos;
            // The transfer button is shown and wired only for orders marked as able to continue
            // repair.
            if (vo.hw_isContinueRepair) {
                orderToRepairRbut.setVisibility(View.VISIBLE);  //"转维修"按钮
                orderToRepairRbut.setOnClickListener(this);
            }
            grabCert = IUtility.deassign(vo.hw_grabcert);
            mTvOrderId.setText(IUtility.deassign(vo.hw_name));  //维修单号
            mEditPhoneOwnerName.setText(IUtility.deassign(vo.hw_grabname));
            mEditPhoneOwnerTel.setText(IUtility.deassign(vo.hw_grabphone));
            photoBtn.setText(IUtility.deassign(vo.hw_grabphone));
            photoBtn.setVisibility(View.VISIBLE);
            mEditObtainPhoneComment.setText(IUtility.deassign(vo.hw_remark));

            // When the fee's string form is exactly "0.0", both the charge type and amount rows
            // are hidden; any other value shows the type, and a null fee leaves the amount box
            // untouched.
            if (null != vo.hw_agreedfee && "0.0".equalsIgnoreCase(vo.hw_agreedfee.toString())) {
                playTypeLL.setVisibility(View.GONE);  //收费类型的布局
                mCustomPlayLayout.setVisibility(View.GONE);    //金额的布局
            } else {
                playTypeLL.setVisibility(View.VISIBLE);   //收费类型的布局
                mTvPlayFree.setText(vo.hw_chargetype);   //收费类型
                if (vo.hw_agreedfee != null) {
                    String price = vo.hw_agreedfee.toString();
                    setTextData(mEditPlayMoney, IUtility.getPrice(price));  //金额
                }
            }

            LogUtils.e("收费类型", "收费类型 = " + vo.hw_chargetype);
            // 收费类型为“权益抵扣”，赋值
            if (!TextUtils.isEmpty(vo.hw_chargetype) && vo.hw_chargetype.equals("权益抵扣")) {
                mRightsPlayLayout.setVisibility(View.VISIBLE);
                playMoneyLL.setVisibility(View.GONE);
                playTypeLL.setVisibility(View.VISIBLE);
                mTvPlayFree.setText(vo.hw_chargetype);
                updateList(repairRentitlement);
            }
            // 是否收费的改变
            if (expenseRg != null) {
                // setChecked fires onCheckedChanged only when the checked button changes, so
                // isExpense is also set directly below to cover an unchanged group.
                if (vo.hw_ischarged) {  //是否收费  true/为收费，false为不收费
                    RadioButton checkedButton = (RadioButton) expenseRg.getChildAt(0);
                    checkedButton.setChecked(true);
                } else {
                    RadioButton checkedButton = (RadioButton) expenseRg.getChildAt(1);
                    checkedButton.setChecked(true);
                }
            }
            isExpense = vo.hw_ischarged;
            // A new presenter is created on each call and asked for more data on this order
            // number.
            personter = new RepairPersonter(getActivity(), this);
            personter.getMore(IUtility.deassign(vo.hw_name));
        }

    }

    /**
     * Checks that a phone is present and, for a phone notice, that content is filled, then builds
     * the notice JSON and passes it to saveGrab; it relies on vo and personter set in upDataUi.
     */
    private void sendMsg() {
        if (IUtility.isEmpty(mEditPhoneOwnerTel.getText().toString().trim())) {
            IUtility.ToastUtils(_mActivity, _mActivity.getResources().getString(R.string.phone_not_hint));
        } else if ("100000000".equals(sendType) && TextUtils.isEmpty(mEditMsgContent.getText().toString())) {
            //通知类型为电话通知时，通知内容不能为空。
            IUtility.ToastUtils(_mActivity, _mActivity.getResources().getString(R.string.input_emptey_hint));
        } else {
            JsonObject jsonObject = new JsonObject();
            jsonObject.addProperty("repairNo", IUtility.deassign(vo.hw_name));   //维修单号
            jsonObject.addProperty("receivePhone", IUtility.deassign(mEditPhoneOwnerTel.getText().toString()));  //收件人电话
            jsonObject.addProperty("noticeType", sendType);     //通知类型
            jsonObject.addProperty("noticeContent", mEditMsgContent.getText().toString());   //通知内容

            // createdBy and ownerId go out as empty strings, while name is the stored English user
            // name.
            jsonObject.addProperty("createdon", ShopDateUtils.getCurrentDate());
            jsonObject.addProperty("createdBy", "");
            jsonObject.addProperty("ownerId", "");
            jsonObject.addProperty("name", IPreferences.getUserNameEN());
            personter.saveGrab(jsonObject.toString());
        }
    }

    /**
     * Builds the submit body for the mode in isClosed; a transfer sends only repairNo, while a
     * close adds the fee, charge flag, quick-repair result, attachments and the collector's
     * details.
     */
    private void doSubmitPickUpOrder() {
        JsonObject jsonObject = new JsonObject();
        jsonObject.addProperty("repairNo", vo.hw_name);

        String url;
        if (isClosed) {  //关单
            jsonObject.addProperty("ischarged", isExpense);//是否收费
            LogUtils.e("收费金额", "ischarged = " + isExpense);
            // The amount is sent as typed text after trimming, even when the amount row is hidden.
            jsonObject.addProperty("agreedfee", mEditPlayMoney.getText().toString().trim());
            jsonObject.addProperty("fastrePairresult", String.valueOf(code));  //快修结果

            // Joins the stored file name and doc id with "*" when both exist, uses whichever one
            // exists alone, or stays null. For example, file "a.jpg" and doc "77" give "a.jpg*77".
            String reviewPath = null;
            if (!TextUtils.isEmpty(IPreferences.getFileName())) {
                if (TextUtils.isEmpty(IPreferences.getDocId())) {
                    reviewPath = IPreferences.getFileName();
                } else {
                    reviewPath = IPreferences.getFileName() + "*" + IPreferences.getDocId();
                }
            } else if (!TextUtils.isEmpty(IPreferences.getDocId())) {
                reviewPath = IPreferences.getDocId();
            }
            jsonObject.addProperty("grabCert", reviewPath);  //照片，语音
            jsonObject.addProperty("grabName", mEditPhoneOwnerName.getText().toString());
            jsonObject.addProperty("grabPhone", mEditPhoneOwnerTel.getText().toString());
            jsonObject.addProperty("grabRemark", mEditObtainPhoneComment.getText().toString());
            LogUtils.i("devuser", "jsonObject = " + jsonObject.toString());
            // Both endpoints hang off the shop proxy base, and getUrl builds the final request URL
            // from it.
            url = personter.getUrl(ShopNetworkUtils.getShopProxy() + "services/dispatch/secured/ccp/EN/repair/pickUp/1?");   //关单，url
        } else {  //转修
            url = personter.getUrl(ShopNetworkUtils.getShopProxy() + "services/dispatch/secured/ccp/EN/repair/turnRepair/1?");  //转修，url
        }
        personter.doSubmitPickUpOrder(jsonObject.toString(), url);
    }


    /**
     * Clears the stored doc id and review path id so an earlier order's attachment is not sent
     * with this one, then rebuilds the picker list in the order received.
     */
    @Override
    public void getFastrepairResultNames(ArrayList<FastrepairResult> datas) {   //获取快修结果
        fastrepairList.clear();
        IPreferences.setDocId("");
        IPreferences.setReviewPathId("");
        fastrepairList.addAll(datas);
        mFastrepairResultNames.clear();
        for (FastrepairResult result : datas) {
            CommonObject commonObject = new CommonObject();
            commonObject.commonObjName = result.fastrepairResultName;
            commonObject.commonObjId = result.fastrepairResultId;
            mFastrepairResultNames.add(commonObject);
        }
        if (mFastrepairResultText != null) {  //快修结果
            // The first result becomes the default shown and sent unless the user picks another
            // from the dialog.
            mFastrepairResultText.setText(mFastrepairResultNames.get(0).commonObjName);
            code = mFastrepairResultNames.get(0).commonObjId;
        }
    }

    @Override
    public void sendSmsSuccess() {
        // An SMS history is reloaded after a 5000 ms delay so the send outcome has time to be
        // recorded; a phone notice reloads at once.
        if ("100000001".equalsIgnoreCase(sendType)) {   //短信通知
            //延迟5秒再获取发送结果
            handler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    personter.getMsgHistory(IUtility.deassign(vo.hw_name));//获取短信历史记录
                    Log.e("MSG", "======getSms====getSend===Success");
                }
            }, 5000);
        } else {
            personter.getMsgHistory(IUtility.deassign(vo.hw_name));//获取历史记录
        }
        // The content box is cleared after either kind of notice so the next notice starts empty.
        mEditMsgContent.setText("");
    }

    @Override
    public void getSms(final ArrayList<SmsInfoBean> dataLists) {
        if (null != dataLists) {
            // The clear and refill are posted to the calling thread's looper and run after this
            // callback returns, replacing the whole list.
            new Handler().post(new Runnable() {
                @Override
                public void run() {
                    adapter.clear();
                    adapter.addAll(dataLists);
                }
            });
            Log.e("MSG", "======getSms====Success===list==dataLists=======" + dataLists.size());
        } else {
            Log.e("MSG", "======getSms====Success===list==null");
        }
    }

    @Override
    public void submitPickUpOrder() {
        // Clears the stored doc id so the next order starts without this order's attachment.
        IPreferences.setDocId("");
        int code = isClosed ? 2 : 3;  //code == 2,关闭；code == 3，转修
        // The refresh broadcast is delivered only to receivers that hold the given permission.
        _mActivity.sendBroadcast(new Intent("com.huawei.shop.refresh.takephone.list"), "com.huawei.shop.container.MYBROCAST");
        toListPageListener.toListPage(code, srNo); //跳转到列表页面
    }

    @Override
    public void showProgress() {
        showPDialog();
    }

    /**
     * Shows one entitlement as a single-row list without checkboxes, building a new adapter on
     * each call; null input or a missing list view leaves the list as it was.
     */
    public void updateList(RepairRentitlementBean repairRentitlement) {   //手机维修的权益抵扣相关的页面更新
        if (listView == null || repairRentitlement == null) {
            return;
        }
        RightsDataListBean bean = new RightsDataListBean();
        bean.setPrivilegeName(repairRentitlement.hw_name);// 权益名称
        bean.setPrivilegeCode(repairRentitlement.hw_entitlementcode);//权益编号
        bean.setServicePrivilegeName(repairRentitlement.hw_entitlementtype);//扣费项目

        bean.setTotalCount(repairRentitlement.hw_total);//权益的总上限
        bean.setUsableCount(repairRentitlement.hw_availableqty);//可用
        bean.setStartDate(repairRentitlement.hw_startdate);//起始日期
        bean.setEndDate(repairRentitlement.hw_enddate);//到期日期

        //构造数据源
        ArrayList<RightsDataListBean> deviceValueBalan = new ArrayList<RightsDataListBean>();
        deviceValueBalan.add(bean);

        chargePayTypeAdapter = new ChargePayTypeAdapter(_mActivity, deviceValueBalan);
        chargePayTypeAdapter.setIsShowCheckBox(false);
        listView.setAdapter(chargePayTypeAdapter);
        // The adapter is already set, so this extra refresh runs only while the rights layout is
        // on screen.
        if (mRightsPlayLayout.getVisibility() == View.VISIBLE) {
            chargePayTypeAdapter.notifyDataSetChanged();
        }
    }


    @Override
    public void hideProgress() {
        dismissPDialog();
    }

    @Override
    public void showLoadFailMsg(String msg) {

    }

    /**
     * Shows one row per notice record, with its submit time and content passed through
     * IUtility.deassign.
     */
    private class MsgRecordAdapter extends SupportAdapter<SmsInfoBean> {
        public MsgRecordAdapter(Context context, List<SmsInfoBean> list) {
            super(context, list);
        }

        @Override
        public int getContentView() {
            return R.layout.assistant_take_phone_msg_record_item;
        }

        @Override
        public void onInitView(View view, int position) {
            TextView timeTv = (TextView) view.findViewById(R.id.tv_msg_record_time);
            TextView contentTv = (TextView) view.findViewById(R.id.tv_msg_record_content);
            SmsInfoBean bean = getItem(position);
            timeTv.setText(IUtility.deassign(bean.submitDate));   //提交时间
            contentTv.setText(IUtility.deassign(bean.noticeContext)); //短信内容
        }
    }

    /**
     * Removes every pending callback, including a 5-second SMS reload, so none runs after the
     * fragment is gone, then asks the presenter to drop its handler too.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        if (null != handler) {
            handler.removeCallbacksAndMessages(null); // 去除handler
        }
        if (null != personter) {
            personter.removehandler();
        }
    }
}
