/*
 * Collects the fault details of a device for an appellate order: up to three fault types picked
 * from a server-supplied list, checkbox flags for the device's outward condition, a free-text
 * remark and a required description. Every input writes straight into hitchAppreaceBean through
 * listeners, so the bean follows the form as the user edits it. Going back copies the bean into
 * the inherited appellateOrderCacheBean and sets a flag. The next time the view is built,
 * resumeData refills the widgets from that cache instead of starting with defaults. Going forward
 * checks the description and hands the bean, with the two beans received as arguments, to
 * OtherInfoFragment, posting a MenuChangeMsg on EventBus in each direction.
 */
package com.huawei.shop.fragment.assistant.appellate.point;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.huawei.shop.bean.AcceptCheck;
import com.huawei.shop.bean.MenuChangeMsg;
import com.huawei.shop.bean.assistant.SubmitBaseInfoBean;
import com.huawei.shop.bean.assistant.SubmitFaultFacilityInfoBean;
import com.huawei.shop.bean.assistant.SubmitHitchAppreaceBean;
import com.huawei.shop.bean.assistant.UserFaultTypeBean;
import com.huawei.shop.fragment.assistant.appellate.AppellateOrderBaseFragment;
import com.huawei.shop.fragment.assistant.appellate.presenter.GetUserFaultTypeImpl;
import com.huawei.shop.fragment.assistant.appellate.presenter.GetUserFaultTypePresenter;
import com.huawei.shop.fragment.assistant.appellate.view.HitchInfoView;
import com.huawei.shop.interfac.ListenerItemInfo;
import com.huawei.shop.main.R;
import com.huawei.shop.utils.DialogUtils;
import com.huawei.shop.utils.IPreferences;
import com.huawei.shop.utils.IUtility;
import com.huawei.shop.utils.log.LogUtils;
import com.huawei.shop.fragment.assistant.appellate.AppellateOrderFragment;

import java.util.ArrayList;

import org.greenrobot.eventbus.EventBus;

/**
 * Description：设备故障信息填写页
 */
public class FaultInfoFragment extends AppellateOrderBaseFragment implements View.OnClickListener, HitchInfoView {
    private static final String CALL_INFO_NUMBER = "callNumber";
    /**
     * Bundle keys under which newInstance stores the two incoming beans and onCreate reads them
     * back.
     */
    private static final String SUBMIT_BASE_INFO_BEAN = "SubmitBaseInfoBean";
    private static final String SUBMIT_FAULT_FACILITY_INFOBEAN = "SubmitFaultFacilityInfoBean";
    private RelativeLayout enterHitchAppearance;
    private RelativeLayout enterHitchAppearance2;
    private RelativeLayout enterHitchAppearance3;
    private ImageView iv_add;
    private ImageView iv_add2;
    private LinearLayout ll_facility_feedback_appearance2;
    private LinearLayout ll_facility_feedback_appearance3;
    private TextView hitchAppearanceInfo;
    private TextView hitchAppearanceInfo2;
    private TextView hitchAppearanceInfo3;
    private CheckBox surfaceDescribe;
    private CheckBox fallBad;
    private CheckBox hasScratched;
    private CheckBox hasStrained;
    private CheckBox hasOpened;
    private CheckBox describeOther;
    private LinearLayout otherInputLayout;
    private EditText otherInput;
    private EditText hitchDes;
    private Button back;
    private Button next;
    private GetUserFaultTypePresenter getUserFaultTypePresenter;
    /**
     * Which fault-type row (1, 2 or 3) the next dialog selection fills; onClick sets it just
     * before the fault types are requested.
     */
    private int enterHitchCode;
    /**
     * Prompt texts loaded in iniData; checkInputState returns index 1 for an empty description and
     * index 2 when the input is complete.
     */
    private String[] checkToast;
    /**
     * Live form state, updated by the listeners in iniEvent, filled by resumeData or
     * initialization, and passed to OtherInfoFragment when the user goes forward.
     */
    private SubmitHitchAppreaceBean hitchAppreaceBean;
    /**
     * Both are read from the fragment arguments in onCreate and forwarded unchanged to
     * OtherInfoFragment; they stay null when there are no arguments.
     */
    private SubmitBaseInfoBean mNumber;
    private SubmitFaultFacilityInfoBean submitBaseInfo;
    private AcceptCheck acceptCheck;

    public FaultInfoFragment(AcceptCheck acceptCheck) {
        super();
        this.acceptCheck = acceptCheck;
    }

    public FaultInfoFragment() {
        super();
    }

    /**
     * Stores the two beans as Serializable arguments so onCreate can read them; the AcceptCheck is
     * not put in the bundle but set through the constructor.
     */
    public static FaultInfoFragment newInstance(
            SubmitBaseInfoBean mNumber,
            SubmitFaultFacilityInfoBean submitBaseInfo, AcceptCheck acceptCheck) {
        FaultInfoFragment fragment = new FaultInfoFragment(acceptCheck);

        Bundle args = new Bundle();
        args.putSerializable(SUBMIT_BASE_INFO_BEAN, mNumber);
        args.putSerializable(SUBMIT_FAULT_FACILITY_INFOBEAN, submitBaseInfo);
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * iniData runs first so the presenter, the bean and the prompt strings exist before
     * onCreateView builds the view and initView starts writing into hitchAppreaceBean.
     */
    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        iniData();
        Bundle args = getArguments();
        if (null != args) {
            mNumber = (SubmitBaseInfoBean) args.getSerializable(SUBMIT_BASE_INFO_BEAN);
            submitBaseInfo = (SubmitFaultFacilityInfoBean) args.getSerializable(SUBMIT_FAULT_FACILITY_INFOBEAN);
        }
    }

    /**
     * getString needs the fragment attached to a context, which is the case by the time onCreate
     * runs.
     */
    private void iniData() {
        getUserFaultTypePresenter = new GetUserFaultTypeImpl(this);
        hitchAppreaceBean = new SubmitHitchAppreaceBean();
        checkToast = new String[]{getString(R.string.please_input_guzhang), getString(R.string.please_input_guzhangintro),
                getString(R.string.please_input_complete)};// 输入判断
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = getActivity().getLayoutInflater().inflate(R.layout.fragment_facility_info, null);
        initView(view);
        return view;
    }

    /**
     * Looks up every widget, then fills the page either from the cache or with defaults, and only
     * afterwards attaches listeners in iniEvent.
     */
    private void initView(View view) {
        iv_add = (ImageView) view.findViewById(R.id.iv_add);
        enterHitchAppearance = (RelativeLayout) view.findViewById(R.id.enter_hitch_appearance);
        iv_add2 = (ImageView) view.findViewById(R.id.iv_add2);
        enterHitchAppearance2 = (RelativeLayout) view.findViewById(R.id.enter_hitch_appearance2);
        ll_facility_feedback_appearance2 = (LinearLayout) view.findViewById(R.id.ll_facility_feedback_appearance2);
        enterHitchAppearance3 = (RelativeLayout) view.findViewById(R.id.enter_hitch_appearance3);
        ll_facility_feedback_appearance3 = (LinearLayout) view.findViewById(R.id.ll_facility_feedback_appearance3);
        otherInputLayout = (LinearLayout) view.findViewById(R.id.facility_surface_describe_other_input_layout);
        hitchAppearanceInfo = (TextView) view.findViewById(R.id.hitch_appearance_info);
        hitchAppearanceInfo2 = (TextView) view.findViewById(R.id.hitch_appearance_info2);
        hitchAppearanceInfo3 = (TextView) view.findViewById(R.id.hitch_appearance_info3);
        surfaceDescribe = (CheckBox) view.findViewById(R.id.facility_surface_describe_entry);
        fallBad = (CheckBox) view.findViewById(R.id.facility_surface_describe_fall_bad);
        hasScratched = (CheckBox) view.findViewById(R.id.has_scratched);
        hasStrained = (CheckBox) view.findViewById(R.id.has_strained);
        hasOpened = (CheckBox) view.findViewById(R.id.has_opened);
        describeOther = (CheckBox) view.findViewById(R.id.facility_surface_describe_other);
        otherInput = (EditText) view.findViewById(R.id.facility_surface_describe_other_input);
        hitchDes = (EditText) view.findViewById(R.id.hitch_des);
        back = (Button) view.findViewById(R.id.facility_info_back);
        next = (Button) view.findViewById(R.id.facility_info_next);
        // The back button sets this flag; true means the page was left before and its inputs were
        // saved in the cache.
        if (appellateOrderCacheBean.isFaultInfoClickLast()) {
            resumeData();
        } else {
            initialization();
        }
        // Listeners are attached after the restore, so the setChecked and setText calls in
        // resumeData do not trigger them; for that reason resumeData also copies every value into
        // hitchAppreaceBean itself.
        iniEvent();
    }

    /**
     * Wires each input to its field in hitchAppreaceBean and routes both buttons, the three
     * fault-type rows and the two add icons to onClick.
     */
    private void iniEvent() {
        /**
         * 处理EditText与父控件之间的滑动冲突
         */
        hitchDes.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View view, MotionEvent motionEvent) {
                //当hitchDes可以垂直滚动时通知父控件不要拦截触摸事件
                if (view.getId() == R.id.hitch_des && canVerticalScroll(hitchDes)) {
                    // While the description box can scroll, the parent is told not to intercept
                    // the gesture, so dragging scrolls the text rather than the page; on ACTION_UP
                    // the request is released so the parent can scroll again.
                    view.getParent().requestDisallowInterceptTouchEvent(true);
                    if (motionEvent.getAction() == MotionEvent.ACTION_UP) {
                        view.getParent().requestDisallowInterceptTouchEvent(false);
                    }
                }
                // Returning false leaves the event to the EditText's own handling, so typing,
                // cursor placement and its own scrolling still work.
                return false;
            }
        });
        otherInput.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // The remark is stored on every edit; unchecking the other-problem box only hides
                // the field and leaves the last text in the bean.
                hitchAppreaceBean.setApperaranceRemark(s.toString());
            }
        });

        hitchDes.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // checkInputState reads the EditText itself, not this bean value, when deciding
                // whether the page is complete.
                hitchAppreaceBean.setFeedbackDesc(s.toString());
            }
        });

        // The first checkbox feeds the flooded flag; each of the next four checkboxes maps to one
        // boolean of the bean in the same way.
        surfaceDescribe.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked) {
                    hitchAppreaceBean.setHasFlooded(true);
                } else {
                    hitchAppreaceBean.setHasFlooded(false);
                }
            }
        });

        fallBad.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked) {
                    hitchAppreaceBean.setHasDropped(true);
                } else {
                    hitchAppreaceBean.setHasDropped(false);
                }
            }
        });

        hasScratched.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked) {
                    hitchAppreaceBean.setHasScratched(true);
                } else {
                    hitchAppreaceBean.setHasScratched(false);
                }
            }
        });

        hasStrained.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked) {
                    hitchAppreaceBean.setHasStrained(true);
                } else {
                    hitchAppreaceBean.setHasStrained(false);
                }
            }
        });

        hasOpened.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked) {
                    hitchAppreaceBean.setHasOpened(true);
                } else {
                    hitchAppreaceBean.setHasOpened(false);
                }
            }
        });

        // Besides setting its flag, the other-problem checkbox shows or hides both the remark
        // field and its container.
        describeOther.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked) {
                    otherInput.setVisibility(View.VISIBLE);
                    otherInputLayout.setVisibility(View.VISIBLE);
                    hitchAppreaceBean.setHasOtherappearanceProblem(true);
                } else {
                    otherInput.setVisibility(View.GONE);
                    otherInputLayout.setVisibility(View.GONE);
                    hitchAppreaceBean.setHasOtherappearanceProblem(false);
                }
            }
        });

        back.setOnClickListener(this);
        next.setOnClickListener(this);
        enterHitchAppearance.setOnClickListener(this);
        enterHitchAppearance2.setOnClickListener(this);
        enterHitchAppearance3.setOnClickListener(this);
        iv_add.setOnClickListener(this);
        iv_add2.setOnClickListener(this);

    }

    /**
     * Defaults for a fresh page: all five condition flags and the other-problem flag false and an
     * empty remark; fault types and the description keep whatever the new bean holds.
     */
    private void initialization(){
        hitchAppreaceBean.setHasFlooded(false);
        hitchAppreaceBean.setHasOtherappearanceProblem(false);
        hitchAppreaceBean.setHasDropped(false);
        hitchAppreaceBean.setHasScratched(false);
        hitchAppreaceBean.setHasStrained(false);
        hitchAppreaceBean.setHasOpened(false);
        hitchAppreaceBean.setApperaranceRemark("");
    }

    /**
     * Rebuilds the page from the cache written by saveFaultInfoData and by the dialog callback.
     * Rows 2 and 3 become visible only when a name was stored for them, so a row that was opened
     * but never filled stays hidden after returning.
     */
    private void resumeData() {
        hitchAppearanceInfo.setText(appellateOrderCacheBean.getFaultType1Name());//设置设备故障表象名称
        if (!TextUtils.isEmpty(appellateOrderCacheBean.getFaultType2Name())){
            ll_facility_feedback_appearance2.setVisibility(View.VISIBLE);
            hitchAppearanceInfo2.setText(appellateOrderCacheBean.getFaultType2Name());
        }
        if (!TextUtils.isEmpty(appellateOrderCacheBean.getFaultType3Name())){
            ll_facility_feedback_appearance3.setVisibility(View.VISIBLE);
            hitchAppearanceInfo3.setText(appellateOrderCacheBean.getFaultType3Name());
        }
        surfaceDescribe.setChecked(appellateOrderCacheBean.isHasFlooded());
        fallBad.setChecked(appellateOrderCacheBean.isHasDropped());
        hasScratched.setChecked(appellateOrderCacheBean.getHasScratched());
        hasStrained.setChecked(appellateOrderCacheBean.getHasStrained());
        hasOpened.setChecked(appellateOrderCacheBean.getHasOpened());
        describeOther.setChecked(appellateOrderCacheBean.isHasOtherappearanceProblem());
        // Visibility is set here by hand because the listener that normally toggles it is not
        // attached yet.
        if (appellateOrderCacheBean.isHasOtherappearanceProblem()) {
            otherInput.setVisibility(View.VISIBLE);
            otherInputLayout.setVisibility(View.VISIBLE);
        } else {
            otherInput.setVisibility(View.GONE);
            otherInputLayout.setVisibility(View.GONE);
        }
        otherInput.setText(appellateOrderCacheBean.getApperaranceRemark());
        hitchDes.setText(appellateOrderCacheBean.getFeedbackDesc());
        // Fault codes come from the cache separately from the names shown above, since the widgets
        // display names while the bean carries codes.
        hitchAppreaceBean.setFeedbackfaulttype(appellateOrderCacheBean.getFaultType1());
        hitchAppreaceBean.setFeedbackfaulttype2(appellateOrderCacheBean.getFaultType2());
        hitchAppreaceBean.setFeedbackfaulttype3(appellateOrderCacheBean.getFaultType3());
        hitchAppreaceBean.setFeedbackDesc(appellateOrderCacheBean.getFeedbackDesc());
        hitchAppreaceBean.setHasFlooded(appellateOrderCacheBean.isHasFlooded());
        hitchAppreaceBean.setHasDropped(appellateOrderCacheBean.isHasDropped());
        hitchAppreaceBean.setHasScratched(appellateOrderCacheBean.getHasScratched());
        hitchAppreaceBean.setHasStrained(appellateOrderCacheBean.getHasStrained());
        hitchAppreaceBean.setHasOpened(appellateOrderCacheBean.getHasOpened());
        hitchAppreaceBean.setHasOtherappearanceProblem(appellateOrderCacheBean.isHasOtherappearanceProblem());
        hitchAppreaceBean.setApperaranceRemark(appellateOrderCacheBean.getApperaranceRemark());
    }

    /**
     * Handles back, next, the three fault-type rows and the two add icons, each identified by view
     * id.
     */
    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.facility_info_back) {
            pop();
            // Setting the flag makes initView restore from the cache when this page is shown
            // again.
            appellateOrderCacheBean.setFaultInfoClickLast(true);
            saveFaultInfoData();
            /**
             * 发送菜单切换消息
             */
            MenuChangeMsg menuChangeMsg = new MenuChangeMsg();
            // Tells EventBus subscribers to switch the menu to the FACILITY_INFO_OPTION entry.
            menuChangeMsg.setMenuId(AppellateOrderFragment.FACILITY_INFO_OPTION);
            EventBus.getDefault().post(menuChangeMsg);
        } else if (id == R.id.facility_info_next) {
            // Going forward succeeds only when checkInputState returns the complete prompt,
            // compared as text with the same resource string. For example, a description of three
            // spaces trims to empty, returns checkToast[1] and is shown as a toast instead.
            String toastString = checkInputState();
            if (toastString.equals(getActivity().getResources().getString(R.string.please_input_complete))) {
                if (null != mNumber)
                    LogUtils.e("dev","mNumber.getSrNo =="+mNumber.getSrNo());
                // The two argument beans and the current hitchAppreaceBean go to the next page;
                // the cache is not written on this path, only on back.
                start(OtherInfoFragment.newInstance(mNumber, submitBaseInfo, hitchAppreaceBean), 2);
                /**
                 * 发送菜单切换消息
                 */
                MenuChangeMsg menuChangeMsg = new MenuChangeMsg();
                menuChangeMsg.setMenuId(AppellateOrderFragment.OTHER_INFO_OPTION);
                EventBus.getDefault().post(menuChangeMsg);
            } else {
                IUtility.ToastUtils(getActivity(), toastString);
            }
        } else if (id == R.id.enter_hitch_appearance) {
            // Hides the keyboard before the request; the choice dialog then appears through
            // addGetUserFaultTypeResult.
            hideIMM();
            enterHitchCode = 1;
            // All three rows send the same request with the same fixed code and the stored token;
            // only enterHitchCode tells the result callback which row to fill.
            getUserFaultTypePresenter.GetUserFaultType(getActivity(), "2052", IPreferences.getToken());
        } else if (id == R.id.enter_hitch_appearance2) {
            hideIMM();
            enterHitchCode = 2;
            getUserFaultTypePresenter.GetUserFaultType(getActivity(), "2052", IPreferences.getToken());
        } else if (id == R.id.enter_hitch_appearance3) {
            hideIMM();
            enterHitchCode = 3;
            getUserFaultTypePresenter.GetUserFaultType(getActivity(), "2052", IPreferences.getToken());
        } else if (id == R.id.iv_add) {
            // Each add icon reveals the next row: iv_add shows row 2 and iv_add2 shows row 3.
            if (ll_facility_feedback_appearance2 != null)
                ll_facility_feedback_appearance2.setVisibility(View.VISIBLE);
        } else if (id == R.id.iv_add2) {
            if (ll_facility_feedback_appearance3 != null)
                ll_facility_feedback_appearance3.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Copies the bean into the cache for resumeData. Fault type names are not copied here because
     * the dialog callback writes them to the cache as soon as they are chosen.
     */
    private void saveFaultInfoData() {
        appellateOrderCacheBean.setFaultType1(hitchAppreaceBean.getFeedbackfaulttype());
        appellateOrderCacheBean.setFaultType2(hitchAppreaceBean.getFeedbackfaulttype2());
        appellateOrderCacheBean.setFaultType3(hitchAppreaceBean.getFeedbackfaulttype3());
        appellateOrderCacheBean.setFeedbackDesc(hitchAppreaceBean.getFeedbackDesc());
        appellateOrderCacheBean.setHasOtherappearanceProblem(hitchAppreaceBean.getHasOtherappearanceProblem());
        appellateOrderCacheBean.setApperaranceRemark(hitchAppreaceBean.getApperaranceRemark());
        appellateOrderCacheBean.setHasFlooded(hitchAppreaceBean.getHasFlooded());
        appellateOrderCacheBean.setHasDropped(hitchAppreaceBean.getHasDropped());
        appellateOrderCacheBean.setHasScratched(hitchAppreaceBean.getHasScratched());
        appellateOrderCacheBean.setHasStrained(hitchAppreaceBean.getHasStrained());
        appellateOrderCacheBean.setHasOpened(hitchAppreaceBean.getHasOpened());
    }

    /**
     * 检测输入框数据是否输入完整
     *
     * @return 提示字符串
     */
    public String checkInputState() {
        // 检测是否输入完整
        if (TextUtils.isEmpty(hitchDes.getText().toString().trim())) {
            // Only the trimmed description is tested; fault types, flags and the remark do not
            // change the result.
            return checkToast[1];
        } else {
            return checkToast[2];
        }
    }

    /**
     * Presenter callbacks that show and dismiss the loading dialog around the fault-type request.
     */
    @Override
    public void showProgress() {
        showPDialog();
    }

    /**
     * Shows the fetched list in a dialog; the chosen index selects an entry of data, whose name
     * goes to a text view and to the cache and whose code goes to the bean.
     */
    @Override
    public void addGetUserFaultTypeResult(final ArrayList<UserFaultTypeBean> data) {
        DialogUtils.showUserFaultTypeeDailog(getActivity(), data, new ListenerItemInfo() {
            @Override
            public void getItemInfo(int itemPoint) {
                // Example: after tapping row 2, enterHitchCode is 2, so choosing index 0 puts the
                // name of data.get(0) in hitchAppearanceInfo2 and its code into
                // feedbackfaulttype2.
                if (enterHitchCode == 1) {
                    hitchAppearanceInfo.setText(data.get(itemPoint).faulttypeName.toString());//设置设备故障表象名称
                    appellateOrderCacheBean.setFaultType1Name(data.get(itemPoint).faulttypeName.toString());
                    hitchAppreaceBean.setFeedbackfaulttype(data.get(itemPoint).faulttypeCode.toString());//设置设备故障表象编码
                } else if (enterHitchCode == 2) {
                    hitchAppearanceInfo2.setText(data.get(itemPoint).faulttypeName.toString());//设置设备故障表象名称
                    appellateOrderCacheBean.setFaultType2Name(data.get(itemPoint).faulttypeName.toString());
                    hitchAppreaceBean.setFeedbackfaulttype2(data.get(itemPoint).faulttypeCode.toString());//设置设备故障表象编码
                } else {
                    // Any value other than 1 or 2 lands here, which covers a tap on row 3.
                    hitchAppearanceInfo3.setText(data.get(itemPoint).faulttypeName.toString());//设置设备故障表象名称
                    appellateOrderCacheBean.setFaultType3Name(data.get(itemPoint).faulttypeName.toString());
                    hitchAppreaceBean.setFeedbackfaulttype3(data.get(itemPoint).faulttypeCode.toString());//设置设备故障表象编码
                }
            }
        });
    }

    @Override
    public void hideProgress() {
        dismissPDialog();
    }

    @Override
    public void showLoadFailMsg(String msg) {

    }

    /**
     * The presenter's message is shown as a toast without change.
     */
    @Override
    public void showNoNetworkMsg(String msg) {
        IUtility.ToastUtils(getActivity(), msg);
    }

}
