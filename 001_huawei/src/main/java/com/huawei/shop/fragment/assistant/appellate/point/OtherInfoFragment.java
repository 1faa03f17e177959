/*
 * Collects the last step of an acceptance order and submits it. The user picks a requirement type,
 * repair mode, continue-or-give-up choice, service level, engineer and first warranty judgement,
 * and each pick is written into a CreateSrBean. The three beans passed through newInstance
 * arguments are copied into that same request. onCreate starts the give-up-reason and
 * sentence-state list requests. onCreateView builds the views, then either refills them from
 * appellateOrderCacheBean or applies defaults, and finally wires the listeners and runs creatData.
 * Submit runs checkInputState and then a chain of acceptCheck predicates before calling the create
 * presenter. Back saves the selections into the cache so a later visit can restore them.
 */
package com.huawei.shop.fragment.assistant.appellate.point;

import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.google.gson.Gson;
import com.huawei.shop.bean.GetServiceLevelBean;
import com.huawei.shop.bean.GiftSettmentBean;
import com.huawei.shop.bean.LocalCountryBean;
import com.huawei.shop.bean.MenuChangeMsg;
import com.huawei.shop.bean.ServiceLevelBean;
import com.huawei.shop.bean.assistant.CreateSrBean;
import com.huawei.shop.bean.assistant.EngineerBean;
import com.huawei.shop.bean.assistant.GetCreateAcceptIncidentBean;
import com.huawei.shop.bean.assistant.GiveuprepairreasonBean;
import com.huawei.shop.bean.assistant.SentenceStateListBean;
import com.huawei.shop.bean.assistant.SubmitBaseInfoBean;
import com.huawei.shop.bean.assistant.SubmitFaultFacilityInfoBean;
import com.huawei.shop.bean.assistant.SubmitHitchAppreaceBean;
import com.huawei.shop.fragment.assistant.appellate.AppellateOrderBaseFragment;
import com.huawei.shop.fragment.assistant.appellate.presenter.CreateAcceptIncidentImpl;
import com.huawei.shop.fragment.assistant.appellate.presenter.CreateAcceptIncidentPresenter;
import com.huawei.shop.fragment.assistant.appellate.presenter.GetEngineersImpl;
import com.huawei.shop.fragment.assistant.appellate.presenter.GetEngineersPresenter;
import com.huawei.shop.fragment.assistant.appellate.presenter.GetGiveupRepairReasonImpl;
import com.huawei.shop.fragment.assistant.appellate.presenter.GetGiveuprepairreasonPresenter;
import com.huawei.shop.fragment.assistant.appellate.presenter.GetRequiRementTypeImpl;
import com.huawei.shop.fragment.assistant.appellate.presenter.GetRequiRementTypePresenter;
import com.huawei.shop.fragment.assistant.appellate.presenter.GetScsentencestateImpl;
import com.huawei.shop.fragment.assistant.appellate.presenter.GetScsentencestatePresenter;
import com.huawei.shop.fragment.assistant.appellate.view.OtherInfoView;
import com.huawei.shop.fragment.assistant.appellate.view.OtherPointInfoView;
import com.huawei.shop.interfac.ListenerItemInfo;
import com.huawei.shop.main.R;
import com.huawei.shop.utils.ButtonUtils;
import com.huawei.shop.utils.DialogUtils;
import com.huawei.shop.utils.IPreferences;
import com.huawei.shop.utils.IUtility;
import com.huawei.shop.utils.log.LogUtils;
import com.huawei.shop.fragment.assistant.appellate.AppellateOrderFragment;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

/**
 * 其他信息
 */

public class OtherInfoFragment extends AppellateOrderBaseFragment implements View.OnClickListener, OtherInfoView,OtherPointInfoView,RadioGroup.OnCheckedChangeListener {

    /**
     * Three radio groups own these buttons: checkIn, fix and exChangeMachine belong to
     * userNeedsType; free and busy belong to moveModelArea; isGiveUp and noGiveUp belong to
     * haveGiveUpFixArea.
     */
    private RadioButton busy, checkIn, exChangeMachine, fix, free, isGiveUp, noGiveUp;
    //上一页数据
    private static final String MNUMBER = "mNumber";
    /**
     * Bundle keys used by newInstance and read back in onCreate; the key named SUBMIT_BASE_INFO
     * carries the SubmitFaultFacilityInfoBean, while MNUMBER carries the SubmitBaseInfoBean.
     */
    private static final String SUBMIT_BASE_INFO = "submitBaseInfo";
    private static final String HITCH_APPREACE_BEAN = "hitchAppreaceBean";
    /**
     * Holds bus type, numbering, contact and region fields; initView and creatData dereference it,
     * so it must be present in the arguments before onCreateView runs.
     */
    private SubmitBaseInfoBean mNumber;
    private SubmitFaultFacilityInfoBean submitBaseInfo;
    /**
     * Fault and appearance answers from an earlier step; creatData copies them into the request
     * and replaces null dropped and flooded flags with false on this bean itself.
     */
    private SubmitHitchAppreaceBean hitchAppreaceBean;
    private GetCreateAcceptIncidentBean data;
    private Button back, submit;
    private RelativeLayout checkEngineerArea, giveUpArea, firstJudgeGuaranteeStatusChooseArea, serviceLevelArea;
    private EditText giveUpFixDes, inputRemarksInfo;
    private LinearLayout giveUpFixDesArea, noGiveUpArea, ll_select_engineer;
    private TextView engineerInfo, firstJudgeGuarantee, giveUpReason, serviceRequestType, serviceLevel, serviceSource;
    private RadioGroup moveModelArea, userNeedsType, haveGiveUpFixArea;
    /**
     * True after check-in or fix is chosen, false after exchange, and null until a choice is made
     * or restored; the submit predicates unbox it, so they are only evaluated after
     * checkInputState has confirmed that a requirement type is checked.
     */
    private Boolean userNeedsTypeOption;
    /**
     * Filled by addGetGiveuprepairreason; the give-up reason dialog reads this same list instance,
     * so it shows nothing until that request has answered.
     */
    private ArrayList<GiveuprepairreasonBean> giveuprepairreasonBeen = new ArrayList<>();

    //创建受理单实体
    private CreateSrBean createAcceptIncidentBean;
    //验证提示信息
    private String[] checkToast;
    //接口
    private CreateAcceptIncidentPresenter createAcceptIncidentPresenter;
    private GetEngineersPresenter getEngineersPresenter;
    private GetRequiRementTypePresenter getRequiRementTypePresenter;
    private GetGiveuprepairreasonPresenter getGiveuprepairreasonPresenter;

    //查询首次判保下拉列表
    private GetScsentencestatePresenter getScsentencestatePresenter;
    //查询首次判保下拉列表
    private List<SentenceStateListBean> senData = new ArrayList<>();
    /**
     * Parsed from stored country info JSON in initView; only its unknown-SN allowance is read, in
     * noExitImei.
     */
    private LocalCountryBean menuBean;

    public Boolean getUserNeedsTypeOption() {
        return userNeedsTypeOption;
    }

    /**
     * Called by the requirement-type listener and by resumeData, keeping this flag in step with
     * the radio selection.
     */
    public void setUserNeedsTypeOption(Boolean userNeedsTypeOption) {
        this.userNeedsTypeOption = userNeedsTypeOption;
    }

    public OtherInfoFragment() {
    }

    /**
     * Arguments are stored as Serializable so the beans survive fragment recreation; creating the
     * fragment any other way leaves them null for initView and creatData.
     */
    public static OtherInfoFragment newInstance(SubmitBaseInfoBean number, SubmitFaultFacilityInfoBean baseInfo
            , SubmitHitchAppreaceBean appreaceBean) {
        OtherInfoFragment fragment = new OtherInfoFragment();
        Bundle args = new Bundle();
        args.putSerializable(MNUMBER, number);
        args.putSerializable(SUBMIT_BASE_INFO, baseInfo);
        args.putSerializable(HITCH_APPREACE_BEAN, appreaceBean);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // iniData runs before the arguments are read because it needs only the activity and
        // resources; starting both list requests here gives them time to return before the user
        // opens a dialog.
        iniData();
        Bundle args = getArguments();
        if (args != null) {
            mNumber = (SubmitBaseInfoBean) args.getSerializable(MNUMBER);
            submitBaseInfo = (SubmitFaultFacilityInfoBean) args.getSerializable(SUBMIT_BASE_INFO);
            hitchAppreaceBean = (SubmitHitchAppreaceBean) args.getSerializable(HITCH_APPREACE_BEAN);
        }
    }

    //初始化数据
    private void iniData() {
        createAcceptIncidentBean = new CreateSrBean();
        getEngineersPresenter = new GetEngineersImpl(this);
        getRequiRementTypePresenter = new GetRequiRementTypeImpl(this);
        getGiveuprepairreasonPresenter = new GetGiveupRepairReasonImpl(this);
        getScsentencestatePresenter = new GetScsentencestateImpl(this);
        // Both list requests send the same fixed code and the stored token; the results arrive in
        // addGetGiveuprepairreason and addGetScsentencestateResult.
        getGiveuprepairreasonPresenter.GetGiveuprepairreason(this.getActivity(), "2052",
                IPreferences.getToken());
        getScsentencestatePresenter.GetScsentencestate(this.getActivity(), "2052", IPreferences.getToken());
        // Index order matters: checkInputState returns entries 1, 3, 4, 5 or 6, and onClick treats
        // a result equal to entry 6 as meaning every required input is present.
        this.checkToast = new String[]{
                getString(R.string.please_input_service_type),
                getString(R.string.please_input_custerm_needed), getString(R.string.please_input_qingqiu),
                getString(R.string.please_input_BAOXIU), getString(R.string.please_input_mendian_model),
                getString(R.string.please_input_fangqi), getString(R.string.please_input_complete),
        };
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable final ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Inflating with a null parent means the layout's root attributes are not resolved against
        // the container.
        View view = getActivity().getLayoutInflater().inflate(R.layout.fragment_other_info, null);
        initView(view);
        return view;
    }

    private void initView(View view) {
        // Created here rather than in iniData, so a new presenter bound to this fragment comes
        // with each view creation.
        createAcceptIncidentPresenter = new CreateAcceptIncidentImpl(this);
        checkEngineerArea = (RelativeLayout) view.findViewById(R.id.check_engineer_area);
        engineerInfo = (TextView) view.findViewById(R.id.engineer_info);
        serviceRequestType = (TextView) view.findViewById(R.id.service_request_type);
        userNeedsType = (RadioGroup) view.findViewById(R.id.user_needs_type);
        checkIn = (RadioButton) view.findViewById(R.id.check_in);
        fix = (RadioButton) view.findViewById(R.id.fix);
        exChangeMachine = (RadioButton) view.findViewById(R.id.ex_change_machine);

        firstJudgeGuaranteeStatusChooseArea = (RelativeLayout) view.findViewById(R.id.first_judge_guarantee_status_choose_area);
        firstJudgeGuarantee = (TextView) view.findViewById(R.id.first_judge_guarantee);
        giveUpArea = (RelativeLayout) view.findViewById(R.id.give_up_click_area);
        giveUpReason = (TextView) view.findViewById(R.id.give_up_reason);
        serviceSource = (TextView) view.findViewById(R.id.service_source);
        LogUtils.e("devlog","BusType === " +mNumber.getBusType());
        // A BusType of "01" shows the first label; any other value, including null or empty, shows
        // the second label.
        if(!TextUtils.isEmpty(mNumber.getBusType())&&mNumber.getBusType().equals("01")) {
            serviceSource.setText("预约");
        }else{
            serviceSource.setText("到店");
        }
        serviceLevelArea = (RelativeLayout) view.findViewById(R.id.service_level_area);
        serviceLevel = (TextView) view.findViewById(R.id.service_level);
        ll_select_engineer = (LinearLayout) view.findViewById(R.id.ll_select_engineer);
        moveModelArea = (RadioGroup) view.findViewById(R.id.move_model_area);
        free = (RadioButton) view.findViewById(R.id.free);
        busy = (RadioButton) view.findViewById(R.id.busy);

        haveGiveUpFixArea = (RadioGroup) view.findViewById(R.id.have_give_up_fix_area);
        isGiveUp = (RadioButton) view.findViewById(R.id.is_give_up);
        noGiveUp = (RadioButton) view.findViewById(R.id.no_give_up);
        // This check happens before iniEvent attaches the group listener, so onCheckedChanged does
        // not run for it; initialization and resumeData set the continue-or-give-up code
        // themselves.
        haveGiveUpFixArea.check(R.id.no_give_up);
        inputRemarksInfo = (EditText) view.findViewById(R.id.input_remarks_info);
        giveUpFixDesArea = (LinearLayout) view.findViewById(R.id.give_up_area);
        noGiveUpArea = (LinearLayout) view.findViewById(R.id.no_give_up_area);

        giveUpFixDes = (EditText) view.findViewById(R.id.give_up_fix_des);
        back = (Button) view.findViewById(R.id.other_info_back);
        submit = (Button) view.findViewById(R.id.other_submit);

        // menuBean stays null when no country info is stored, and noExitImei treats that as not
        // allowed.
        if (IPreferences.getCountryInfo() != null) {
            Gson gson = new Gson();
            menuBean = gson.fromJson(IPreferences.getCountryInfo(), LocalCountryBean.class);
        }
        // The back button sets this flag, so returning to this step restores the earlier
        // selections; a first visit applies the defaults instead.
        if (appellateOrderCacheBean.isOtherInfoCliclLast()) {
            resumeData();
        } else {
            initialization();
        }
        // Listeners are attached only after restoring or defaulting, so the programmatic
        // setChecked and setText calls above do not fire them; that is why resumeData and
        // initialization write the request bean directly.
        iniEvent();
    }

    private void iniEvent() {
        serviceLevelArea.setOnClickListener(this);
        firstJudgeGuaranteeStatusChooseArea.setOnClickListener(this);
        giveUpArea.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //弹出选择放弃维修原因的列表;
                DialogUtils.ShowGiveUpReason(getActivity(), giveuprepairreasonBeen, new DialogUtils.OnGiveUpReasonListener() {
                    @Override
                    public void onGiveUpReasonData(GiveuprepairreasonBean bean) {
                        // The reason id is stored as an int, so a non-numeric reasonId makes
                        // Integer.parseInt throw NumberFormatException.
                        String reasonId = bean.reasonId;
                        createAcceptIncidentBean.setGiveupRepairReason(Integer.parseInt(reasonId));
                        giveUpReason.setText(bean.reasonName);
                    }
                });
            }
        });
        userNeedsType.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                hideIMM();
                // Codes map as follows: check_in gives 100000001, fix gives 100000000 and
                // ex_change_machine gives 100000002; the option flag is true for the first two and
                // false for exchange, matching resumeData.
                if (checkedId == R.id.check_in) {
                    createAcceptIncidentBean.setRequirementType(100000001);
                    setUserNeedsTypeOption(true);
                } else if (checkedId == R.id.fix) {
                    createAcceptIncidentBean.setRequirementType(100000000);
                    setUserNeedsTypeOption(true);
                } else if (checkedId == R.id.ex_change_machine) {
                    createAcceptIncidentBean.setRequirementType(100000002);
                    setUserNeedsTypeOption(false);
                }
            }
        });
        moveModelArea.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                // free stores repair mode 0 and busy stores 1; resumeData reverses this mapping
                // when restoring.
                if (checkedId == R.id.free) {
                    createAcceptIncidentBean.setRepairMode(0);
                } else if (checkedId == R.id.busy) {
                    createAcceptIncidentBean.setRepairMode(1);
                }
            }
        });

        giveUpFixDes.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Each edit is copied in full into the request, so the bean always holds the
                // current description text.
                createAcceptIncidentBean.setGiveupRepairDesc(s.toString());
            }
        });

        inputRemarksInfo.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Same pattern as the description field: the remark in the request always mirrors
                // the text box.
                createAcceptIncidentBean.setRemark(s.toString());
            }
        });
        back.setOnClickListener(this);
        submit.setOnClickListener(this);
        haveGiveUpFixArea.setOnCheckedChangeListener(this);
        checkEngineerArea.setOnClickListener(this);
        // creatData runs last and sets only fields taken from the earlier steps and stored
        // preferences, so it does not overwrite the selections restored or defaulted above.
        creatData();
    }

    //恢复数据
    private void resumeData() {
        // A cached code outside the three known values leaves the group unchecked and the option
        // flag null; for example, 100000002 checks exChangeMachine and sets the flag to false.
        switch (appellateOrderCacheBean.getRequirementType()) {
            case 100000000:
                fix.setChecked(true);
                setUserNeedsTypeOption(true);
                break;
            case 100000001:
                checkIn.setChecked(true);
                setUserNeedsTypeOption(true);
                break;
            case 100000002:
                exChangeMachine.setChecked(true);
                setUserNeedsTypeOption(false);
                break;
            default:
                break;
        }
        // These labels come only from the cache because their values were chosen in dialogs; the
        // codes behind them are copied into the request further down.
        serviceLevel.setText(appellateOrderCacheBean.getPriorityCodeName());
        engineerInfo.setText(appellateOrderCacheBean.getInspectorName());
        firstJudgeGuarantee.setText(appellateOrderCacheBean.getSentencestateName());

        // Cached mode 0 checks free and 1 checks busy; any other value leaves both unchecked,
        // which fails the repair-mode check in checkInputState.
        switch (appellateOrderCacheBean.getRepairMode()) {
            case 0:
                free.setChecked(true);
                break;
            case 1:
                busy.setChecked(true);
                break;
            default:
                break;
        }
        giveUpFixDes.setText(appellateOrderCacheBean.getGiveupRepairDesc());
        // 100000000 shows the continue area and checks noGiveUp; 100000001 shows the give-up
        // description area and checks isGiveUp.
        switch (appellateOrderCacheBean.getContinueOrGiveUp()) {
            case 100000000:
                giveUpFixDesArea.setVisibility(View.GONE);
                noGiveUpArea.setVisibility(View.VISIBLE);
                noGiveUp.setChecked(true);
                break;
            case 100000001:
                giveUpFixDesArea.setVisibility(View.VISIBLE);
                noGiveUpArea.setVisibility(View.GONE);
                isGiveUp.setChecked(true);
                break;
            default:
                break;
        }
        inputRemarksInfo.setText(appellateOrderCacheBean.getRemark());
        giveUpReason.setText(appellateOrderCacheBean.getGiveupRepairReasonName());

        //设置SR实体类数据
        createAcceptIncidentBean.setGiveupRepairDesc(appellateOrderCacheBean.getGiveupRepairDesc());
        createAcceptIncidentBean.setRepairMode(appellateOrderCacheBean.getRepairMode());
        createAcceptIncidentBean.setRequirementType(appellateOrderCacheBean.getRequirementType());
        createAcceptIncidentBean.setPriorityCode(appellateOrderCacheBean.getPriorityCode());
        createAcceptIncidentBean.setContinueOrGiveUp(appellateOrderCacheBean.getContinueOrGiveUp());
        createAcceptIncidentBean.setGiveupRepairReason(appellateOrderCacheBean.getGiveupRepairReason());
        createAcceptIncidentBean.setInspector(appellateOrderCacheBean.getInspector());
        createAcceptIncidentBean.setRemark(appellateOrderCacheBean.getRemark());
        createAcceptIncidentBean.setSentencestate(appellateOrderCacheBean.getSentencestate());
    }

    //初始化数据
    private void initialization() {
        // Defaults are repair mode 0 with free checked, priority 2, and continue code 100000000
        // with noGiveUp checked; they are also copied into the cache so leaving and returning
        // keeps them.
        free.setChecked(true);
        createAcceptIncidentBean.setPriorityCode(2);
        createAcceptIncidentBean.setRepairMode(0);
        noGiveUp.setChecked(true);
        createAcceptIncidentBean.setContinueOrGiveUp(100000000);
        // At this point the service level label holds whatever text the layout provides, since no
        // level has been picked yet.
        appellateOrderCacheBean.setPriorityCodeName(serviceLevel.getText().toString());
        appellateOrderCacheBean.setPriorityCode(createAcceptIncidentBean.getPriorityCode());
        appellateOrderCacheBean.setRepairMode(createAcceptIncidentBean.getRepairMode());
        appellateOrderCacheBean.setContinueOrGiveUp(createAcceptIncidentBean.getContinueOrGiveUp());
    }

    /**
     * Shared base for the four predicates below: the IMEI is not general, the IMEI was found, full
     * maintenance is set and economyIsWarranty is set. The predicates then split on the
     * requirement option and the guarantee or change flag.
     */
    public boolean OtherSystemMaintananceAreaInfo(){
        return !acceptCheck.isGenernalImei() && acceptCheck.isCanFindImei()
                && acceptCheck.isFullMaintenance() && acceptCheck.isEconomyIsWarranty() ;
    }

    //买家选择送修-经济情况-需送修-在保修范围内
    public boolean SystemMaintananceAreaIs(){
        // The repair-type branch tests the guarantee flag, while the exchange branch below tests
        // the change flag.
        return OtherSystemMaintananceAreaInfo() && getUserNeedsTypeOption() && acceptCheck.isGuaranteeFlag()
                ;
    }
    //买家选择换新-经济情况-需送修-在保修范围内
    public boolean SystemMaintananceChangeIs(){
        return OtherSystemMaintananceAreaInfo() && !getUserNeedsTypeOption() && acceptCheck.isChangeFlag()
                ;
    }
    //买家选择送修-经济情况-需送修-不在保修范围内
    public boolean SystemMaintananceAreaNo(){
        return OtherSystemMaintananceAreaInfo() && getUserNeedsTypeOption() && !acceptCheck.isGuaranteeFlag();
    }

    //买家选择换新-经济情况-需送修-不在保修范围内
    public boolean SystemMaintananceChangeNo(){
        return OtherSystemMaintananceAreaInfo() && !getUserNeedsTypeOption() && !acceptCheck.isChangeFlag();
    }

    /**
     * Adds isWarranty being false to SystemMaintananceAreaNo; choosing sentence state "OOW" in the
     * dialog sets that flag to true, which makes this predicate false.
     */
    public boolean FirstIsMaintanace(){
        return SystemMaintananceAreaNo() && !acceptCheck.isWarranty();
    }

    /**
     * Exchange counterpart of FirstIsMaintanace, built on SystemMaintananceChangeNo.
     */
    public boolean FirstIsChange(){
        return SystemMaintananceChangeNo() && !acceptCheck.isWarranty();
    }

    /**
     * Same as the base predicate except that economyIsWarranty must be false; this variant also
     * requires isWarranty to be false, while isNoSystemMaintanance requires it to be true.
     */
    public boolean isSystemMaintanance(){
        return !acceptCheck.isGenernalImei() && acceptCheck.isCanFindImei()
                && acceptCheck.isFullMaintenance() && !acceptCheck.isEconomyIsWarranty() && !acceptCheck.isWarranty() ;
    }

    public boolean isNoSystemMaintanance(){
        return !acceptCheck.isGenernalImei() && acceptCheck.isCanFindImei()
                && acceptCheck.isFullMaintenance() && !acceptCheck.isEconomyIsWarranty() && acceptCheck.isWarranty() ;
    }

    //买家选择送修-完全正常-需送修-不在保修范围内
    public boolean noMaintananceCheck(){
        return isSystemMaintanance() && getUserNeedsTypeOption() && !acceptCheck.isGuaranteeFlag()
                ;
    }

    //买家选择送修-完全正常-需送修-在保修范围内。点击提交，是否有上传投诉声音（不能为空），提示上传。
    public boolean isMaintananceNoVoiceCheck(){
        // After creatData the voice value is never null: it is either "" or "fileName*docId". For
        // example, a stored file "a.amr" with doc id "12" gives "a.amr*12", so this check fails
        // and the HaveVoice variant holds.
        return isSystemMaintanance() && getUserNeedsTypeOption() && acceptCheck.isGuaranteeFlag()
                && createAcceptIncidentBean.getVoice().isEmpty() ;
    }

    public boolean isMaintananceHaveVoiceCheck(){
        return isSystemMaintanance() && getUserNeedsTypeOption() && acceptCheck.isGuaranteeFlag()
                && !createAcceptIncidentBean.getVoice().isEmpty() ;
    }

    //买家选择换新-完全正常-需送修-不在保修范围内
    public boolean noChangeCheck(){
        // Exchange chosen with the change flag false, under the same base conditions as
        // isSystemMaintanance.
        return isSystemMaintanance() && !getUserNeedsTypeOption() && !acceptCheck.isChangeFlag() ;
    }

    //买家选择换新-完全正常-需送修-在保修范围内。是否有上传投诉声音（不能为空），提示请上传后才能进行办理。
    public boolean isChangeNoVoiceCheck(){
        return isSystemMaintanance() && !getUserNeedsTypeOption() && acceptCheck.isChangeFlag()
                && createAcceptIncidentBean.getVoice().isEmpty() ;
    }

    public boolean isChangeHaveVoiceCheck(){
        return isSystemMaintanance() && !getUserNeedsTypeOption() && acceptCheck.isChangeFlag()
                && !createAcceptIncidentBean.getVoice().isEmpty() ;
    }
    /**
     * Copies the earlier steps' beans into the request field by field; it must run after onCreate
     * has read the arguments and after createAcceptIncidentBean exists.
     */
    private void creatData() {
        createAcceptIncidentBean.setNumberingNo(mNumber.getNumberingNo());
        createAcceptIncidentBean.setSrNo(mNumber.getSrNo());
        createAcceptIncidentBean.setIncidentId(mNumber.getIncidentId());
        createAcceptIncidentBean.setBusType(mNumber.getBusType());
        createAcceptIncidentBean.setPicknoTime(mNumber.getPicknoTime());
        createAcceptIncidentBean.setCityCode(mNumber.getCityCode());
        createAcceptIncidentBean.setContactName(mNumber.getContactName());
        createAcceptIncidentBean.setContactPhone(mNumber.getContactPhone());
        createAcceptIncidentBean.setCountryCode(mNumber.getCountryCode());
        createAcceptIncidentBean.setDistrictCode(mNumber.getDistrictCode());
        createAcceptIncidentBean.setGenderCode(mNumber.getGenderCode());
        createAcceptIncidentBean.setSendName(mNumber.getSenderName());
        createAcceptIncidentBean.setSenderNum(mNumber.getSenderNum());
        createAcceptIncidentBean.setProvinceCode(mNumber.getProvinceCode());

        createAcceptIncidentBean.setFaultType1(hitchAppreaceBean.getFeedbackfaulttype());
        createAcceptIncidentBean.setFaultType2(hitchAppreaceBean.getFeedbackfaulttype2());
        createAcceptIncidentBean.setFaultType3(hitchAppreaceBean.getFeedbackfaulttype3());
        createAcceptIncidentBean.setFeedbackDesc(hitchAppreaceBean.getFeedbackDesc());
        // A null flag is replaced with false on the source bean before copying, so the earlier
        // step's bean is changed as well; the same pattern is used for flooded, battery, charger,
        // earphone and parts.
        if (hitchAppreaceBean.getHasDropped() == null) hitchAppreaceBean.setHasDropped(false);
        createAcceptIncidentBean.setHasDropped(hitchAppreaceBean.getHasDropped());
        createAcceptIncidentBean.setHasScratched(hitchAppreaceBean.getHasScratched());
        createAcceptIncidentBean.setHasStrained(hitchAppreaceBean.getHasStrained());
        createAcceptIncidentBean.setHasOpened(hitchAppreaceBean.getHasOpened());
        if (hitchAppreaceBean.getHasFlooded() == null) hitchAppreaceBean.setHasFlooded(false);
        createAcceptIncidentBean.setHasFlooded(hitchAppreaceBean.getHasFlooded());
        createAcceptIncidentBean.setApperaranceRemark(hitchAppreaceBean.getApperaranceRemark());
        createAcceptIncidentBean.setHasOtherappearanceProblem(hitchAppreaceBean.getHasOtherappearanceProblem());

        if (submitBaseInfo.getHasBattery() == null) submitBaseInfo.setHasBattery(false);
        createAcceptIncidentBean.setHasBattery(submitBaseInfo.getHasBattery());
        if (submitBaseInfo.getHasCharger() == null) submitBaseInfo.setHasCharger(false);
        createAcceptIncidentBean.setHasCharger(submitBaseInfo.getHasCharger());
        if (submitBaseInfo.getHasEarphone() == null) submitBaseInfo.setHasEarphone(false);
        createAcceptIncidentBean.setHasEarphone(submitBaseInfo.getHasEarphone());
        createAcceptIncidentBean.setHasOther(submitBaseInfo.getHasOther());
        if (submitBaseInfo.getHasParts() == null) submitBaseInfo.setHasParts(false);
        createAcceptIncidentBean.setHasParts(submitBaseInfo.getHasParts());
        createAcceptIncidentBean.setImei(submitBaseInfo.getImei());
        createAcceptIncidentBean.setInvoiceNo(submitBaseInfo.getInvoiceNo());
        createAcceptIncidentBean.setProductModel(submitBaseInfo.getProductModel());
        createAcceptIncidentBean.setProductSeries(submitBaseInfo.getProductSeries());
        createAcceptIncidentBean.setProductDesc(submitBaseInfo.getProductDesc());
        createAcceptIncidentBean.setPurchaseDate(submitBaseInfo.getPurchaseDate());
        createAcceptIncidentBean.setSn(submitBaseInfo.getSn());
        createAcceptIncidentBean.setWarrantyStat(submitBaseInfo.getWarrantyStat());
        createAcceptIncidentBean.setMrmode(submitBaseInfo.getMrmode());
        createAcceptIncidentBean.setIssnexist(submitBaseInfo.issnexist());
        createAcceptIncidentBean.setUseGenernalImei(submitBaseInfo.isUseGenernalImei());

        // An IMEI equal to this literal forces the general-IMEI flag to true, replacing the copied
        // value; submit later sets the flag again from acceptCheck.
        if (!TextUtils.isEmpty(submitBaseInfo.getImei()) && submitBaseInfo.getImei().equals("00000000"))
            createAcceptIncidentBean.setUseGenernalImei(true);

        createAcceptIncidentBean.setCanrepair(submitBaseInfo.isCanrepair());
        createAcceptIncidentBean.setCanreturn(submitBaseInfo.isCanreturn());
        // Voice is set only when both the file name and the doc id are stored; otherwise it is the
        // empty string that the voice checks test with isEmpty.
        if (!TextUtils.isEmpty(IPreferences.getFileName()) && !TextUtils.isEmpty(IPreferences.getDocId())) {
            StringBuilder builder = new StringBuilder(IPreferences.getFileName());
            builder.append("*");
            builder.append(IPreferences.getDocId());
            createAcceptIncidentBean.setVoice(builder.toString());
        } else {
            createAcceptIncidentBean.setVoice("");
        }

        // Every request created here carries case origin 1 and category "14".
        createAcceptIncidentBean.setCaseOriginCode(1);
        createAcceptIncidentBean.setSrcategoryCode("14");
    }

    //判断是否已上传投诉声音
    public boolean CheckIsUpload() {
        // Requires a stored doc id, a non-empty invoice number and a purchase date; isEmpty is
        // called on the purchase date directly, so it must be non-null here.
        return !TextUtils.isEmpty(IPreferences.getDocId())
                && !TextUtils.isEmpty(createAcceptIncidentBean.getInvoiceNo())
                && !createAcceptIncidentBean.getPurchaseDate().isEmpty()
                ;
    }

    //验证有message无Imei
    private boolean noExitImei() {
        // True when the IMEI is neither general nor found, the country info exists with unknown-SN
        // allowance "Y", and CheckIsUpload holds.
        return !acceptCheck.isGenernalImei() && !acceptCheck.isCanFindImei() && menuBean != null && "Y".equals(menuBean.getCanallowUnknownsn()) && CheckIsUpload();
    }
    public boolean noCheckFirstJudgeGuaranteeStyle(){
          // False only when the IMEI is general, not found, and isWarranty is false.
          return !acceptCheck.isGenernalImei()
                  || acceptCheck.isCanFindImei()
                  || acceptCheck.isWarranty() ;
    }
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            //判保状态选择
            case R.id.first_judge_guarantee_status_choose_area:
                hideIMM();
                // senData is created with the field and only cleared or refilled, so the dialog
                // always opens, with an empty list until the sentence-state request returns.
                if (senData != null) {
                    DialogUtils.showScsentencestateDailog(getActivity(), senData, new ListenerItemInfo() {
                        @Override
                        public void getItemInfo(int itemPoint) {
                            // The chosen state's name and code go to the view, the cache and the
                            // request together, so back and submit both see the same choice.
                            firstJudgeGuarantee.setText(senData.get(itemPoint).getSentencestateName());
                            appellateOrderCacheBean.setSentencestateName(senData.get(itemPoint).getSentencestateName());
                            appellateOrderCacheBean.setSentencestate(senData.get(itemPoint).getSentencestateCode());
                            createAcceptIncidentBean.setSentencestate(senData.get(itemPoint).getSentencestateCode());
                            // Code "OOW" sets the warranty flag to true and any other code sets it
                            // to false; the isWarranty checks in the submit predicates read this
                            // flag.
                            if(senData.get(itemPoint).getSentencestateCode().equals("OOW")){
                                acceptCheck.setWarranty(true);
                            }else{
                                acceptCheck.setWarranty(false);
                            }
                        }
                    });
                }
                break;
            case R.id.other_info_back:
                // Marks the cache so the next visit calls resumeData, saves the selections, then
                // posts FAULT_INFO_OPTION so the menu moves to the previous step.
                pop();
                appellateOrderCacheBean.setOtherInfoCliclLast(true);
                saveOtherData();
                MenuChangeMsg menuChangeMsg = new MenuChangeMsg();
                menuChangeMsg.setMenuId(AppellateOrderFragment.FAULT_INFO_OPTION);
                EventBus.getDefault().post(menuChangeMsg);
                break;
            case R.id.other_submit:
                //验证数据
                if (ButtonUtils.isFastDoubleClick(R.id.other_submit)) {
                    return;
                } else {
                    // Equality with the "complete" string means every radio group has a selection
                    // and a first judgement has been chosen; otherwise the returned message names
                    // the first missing item.
                    String toastString = checkInputState();
                    if (toastString.equals(getString(R.string.please_input_complete))) {
                        //验证有message无Imei
                        if(noExitImei() || acceptCheck.isGenernalImei() || SystemMaintananceAreaIs() || SystemMaintananceChangeIs()
                                || isMaintananceHaveVoiceCheck() || isChangeHaveVoiceCheck() || isNoSystemMaintanance()
                                || noCheckFirstJudgeGuaranteeStyle()){
                            // Blocks submission with a toast when the IMEI is found and not
                            // general but full maintenance and warranty are both false.
                            if(checkFirstJudgeGuaranteeStyle()){
                                IUtility.ToastUtils(_mActivity, _mActivity.getResources().getString(R.string.is_buy_stop));
                            }else {
                                // With a general IMEI the serial number is sent in the IMEI field;
                                // the result arrives in addCreateAcceptIncidentResult.
                                createAcceptIncidentBean.setUseGenernalImei(acceptCheck.isGenernalImei());
                                if(acceptCheck.isGenernalImei()){
                                    createAcceptIncidentBean.setImei(createAcceptIncidentBean.getSn());
                                }
                                createAcceptIncidentPresenter.CreateAcceptIncidentData(this.getActivity(), createAcceptIncidentBean);
                            }
                        }else if((FirstIsMaintanace() || FirstIsChange() || noMaintananceCheck() || noChangeCheck())){
                            IUtility.ToastUtils(_mActivity, _mActivity.getResources().getString(R.string.no_in_area));
                        }else if(isMaintananceNoVoiceCheck() || isChangeNoVoiceCheck()){
                            IUtility.ToastUtils(_mActivity, _mActivity.getResources().getString(R.string.please_upload));
                        }
                    } else {
                        IUtility.ToastUtils(_mActivity, toastString);
                    }
                    break;
                }

            case R.id.check_engineer_area:
                hideIMM();
                // The engineer list is requested on every tap; addGetEngineersResult opens the
                // picker when it returns.
                getEngineersPresenter.GetEngineers(this.getActivity(), "2052", IPreferences.getToken());
                break;
            //维修级别
            case R.id.service_level_area:
                // Re-read from assets on each tap, so edits to service_level.json apply without
                // any caching.
                ArrayList<ServiceLevelBean> serviceLevelBeen = getServiceLevel();
                DialogUtils.ShowServiceLevel(getActivity(), serviceLevelBeen, new DialogUtils.OnGetServiceLevelListener() {
                    @Override
                    public void onGetServiceLevelData(ServiceLevelBean serviceLevelBean) {
                        // Only the name goes to the cache here; saveOtherData copies the priority
                        // code from the request when back is pressed.
                        createAcceptIncidentBean.setPriorityCode(serviceLevelBean.getCode());
                        serviceLevel.setText(serviceLevelBean.getName());
                        appellateOrderCacheBean.setPriorityCodeName(serviceLevelBean.getName());
                    }
                });
                break;
        }
    }

    public boolean checkFirstJudgeGuaranteeStyle(){
        return !acceptCheck.isGenernalImei() && acceptCheck.isCanFindImei()
                && !acceptCheck.isFullMaintenance() && !acceptCheck.isWarranty();
    }

    /**
     * Disables submit and re-enables it 1000 ms later through a Runnable posted on the button
     * itself.
     */
    private void setBtEnabled() {
        submit.setEnabled(false);
        submit.setTextColor(Color.parseColor("#ffffff"));
        submit.postDelayed(new Runnable() {
            @Override
            public void run() {
                submit.setEnabled(true);
            }
        }, 1000);
    }

    /**
     * Copies request codes and the give-up reason label into the cache; the other labels were
     * cached when they were chosen in their dialogs.
     */
    private void saveOtherData() {
        appellateOrderCacheBean.setGiveupRepairReasonName(giveUpReason.getText().toString());
        appellateOrderCacheBean.setRequirementType(createAcceptIncidentBean.getRequirementType());
        appellateOrderCacheBean.setPriorityCode(createAcceptIncidentBean.getPriorityCode());
        appellateOrderCacheBean.setInspector(createAcceptIncidentBean.getInspector());
        appellateOrderCacheBean.setRepairMode(createAcceptIncidentBean.getRepairMode());
        appellateOrderCacheBean.setGiveupRepairDesc(createAcceptIncidentBean.getGiveupRepairDesc());
        appellateOrderCacheBean.setContinueOrGiveUp(createAcceptIncidentBean.getContinueOrGiveUp());
        appellateOrderCacheBean.setRemark(createAcceptIncidentBean.getRemark());
        appellateOrderCacheBean.setGiveupRepairReason(createAcceptIncidentBean.getGiveupRepairReason());
    }

    //获得维修等级
    private ArrayList<ServiceLevelBean> getServiceLevel() {
        //从assets资源文件中读取json，并解析为GetServiceLevelBean实体
        String json = getFromAssets(getActivity(), "service_level.json");
        Gson gson = new Gson();
        GetServiceLevelBean getServiceLevelBean = gson.fromJson(json, GetServiceLevelBean.class);
        // Returns the list held by the parsed bean, which the level dialog shows directly.
        ArrayList<ServiceLevelBean> menu = getServiceLevelBean.getServiceLevel();
        return menu;
    }

    /**
     * Reads the asset line by line as UTF-8 and joins the lines without separators; on any
     * exception it prints the stack trace and returns whatever was read, possibly an empty string.
     */
    public static String getFromAssets(Context mcontent, String fileName) {
        StringBuffer sb = new StringBuffer();
        InputStream inputStream = null;
        try {
            inputStream = mcontent.getResources().getAssets().open(fileName);
            InputStreamReader inputReader = new InputStreamReader(inputStream, "UTF-8");
            BufferedReader bufReader = new BufferedReader(inputReader);
            String line = "";
            while ((line = bufReader.readLine()) != null)
                sb.append(line);
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            // The stream is closed in finally whether reading succeeded or not; the reader
            // wrappers are not closed separately.
            if (inputStream != null) {
                try {
                    inputStream.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }

        return sb.toString();
    }

    /**
     * Returns false only when give-up is chosen and no reason text is shown; all other states,
     * including neither button checked, return true.
     */
    public boolean CheckIsGiveUpData() {
        if (!isGiveUp.isChecked() && !noGiveUp.isChecked()) {
            return true;
        } else if (isGiveUp.isChecked() && giveUpReason.getText().toString().isEmpty()) {
            return false;
        } else {
            return true;
        }
    }

    /**
     * True when either repair-mode button is checked.
     */
    public boolean CheckShopMoveModel() {
        if (!free.isChecked() && !busy.isChecked()) {
            return false;
        } else {
            return true;
        }
    }

    public boolean CheckAppearanceDescribe() {
        if (!checkIn.isChecked() && !fix.isChecked() && !exChangeMachine.isChecked()) {
            return false;
        } else {
            return true;
        }
    }

    /**
     * Combines text-emptiness checks with the radio checks above; any single failure returns
     * false.
     */
    public boolean CheckData() {
        if (serviceRequestType.getText().toString().isEmpty() ||
                serviceSource.getText().toString().isEmpty() ||
                !CheckAppearanceDescribe() ||
                serviceLevel.getText().toString().isEmpty() ||
                serviceSource.getText().toString().isEmpty() ||
                !CheckShopMoveModel() ||
                !CheckIsGiveUpData()) {
            return false;
        } else {
            return true;
        }
    }

    public String checkInputState() {
        // Checks run in this order: requirement type (entry 1), repair mode (entry 4), give-up
        // choice (entry 5), first judgement text (entry 3), otherwise entry 6. For example, a
        // chosen requirement type with no repair mode returns entry 4.
        return userNeedsType.getCheckedRadioButtonId() == -1 ? checkToast[1] : moveModelArea.getCheckedRadioButtonId() == -1 ? checkToast[4] : haveGiveUpFixArea.getCheckedRadioButtonId() == -1 ? checkToast[5] : (TextUtils.isEmpty(firstJudgeGuarantee.getText().toString().trim())) ? checkToast[3] : checkToast[6];
    }

    @Override
    public void showProgress() {
        showPDialog();
    }

    @Override
    public void addGetEngineersResult(final ArrayList<EngineerBean> response) {
        // Picking an engineer sets the label, the inspector id in the request and the cached name
        // together; the clean callback resets all three to null.
        DialogUtils.showEngineersDailog(getActivity(), response, new ListenerItemInfo() {
            @Override
            public void getItemInfo(int itemPoint) {
                engineerInfo.setText(response.get(itemPoint).engineerName.toString());
                createAcceptIncidentBean.setInspector(response.get(itemPoint).engineerId.toString());
                appellateOrderCacheBean.setInspectorName(response.get(itemPoint).engineerName.toString());
            }
        }, new DialogUtils.EngineersCleanListener() {
            @Override
            public void engineersClean() {
                engineerInfo.setText(null);
                createAcceptIncidentBean.setInspector(null);
                appellateOrderCacheBean.setInspectorName(null);
            }
        });
    }


    @Override
    public void addGetGiveuprepairreason(ArrayList<GiveuprepairreasonBean> response) {
        // Replaces the list contents instead of appending, so repeated responses do not duplicate
        // reasons.
        if (giveuprepairreasonBeen != null) {
            giveuprepairreasonBeen.clear();
        }
        giveuprepairreasonBeen.addAll(response);
    }

    @Override
    public void addGetRequiRementType(ArrayList<GiftSettmentBean> giftSettmentBeen) {

    }

    @Override
    public void addCreateAcceptIncidentResult(GetCreateAcceptIncidentBean getCreateAcceptIncidentBean) {
        // Clearing the stored doc id and review path means the next order starts with no voice,
        // and the cache and acceptCheck are reset for a new order; the give-up choice is carried
        // into the result before opening FinishInfoFragment with request code 2.
        IPreferences.setDocId(null);
        IPreferences.setReviewPathId(null);
        appellateOrderCacheBean.cleanData();
        acceptCheck.setCleanAcceptCheck();
        if (isGiveUp.isChecked()) {
            getCreateAcceptIncidentBean.setGiveUp(true);
        }
        start(FinishInfoFragment.newInstance(getCreateAcceptIncidentBean), 2);
        MenuChangeMsg menuChangeMsg = new MenuChangeMsg();
        // Moves the step menu to the finish option so it matches the new page.
        menuChangeMsg.setMenuId(AppellateOrderFragment.FINISH_INFO_OPTION);
        EventBus.getDefault().post(menuChangeMsg);
    }

    @Override
    public void addGetScsentencestateResult(ArrayList<SentenceStateListBean> data) {
        // Replaces the cached states; a null response leaves the list empty.
        if (senData != null) {
            senData.clear();
        }
        if (data != null) {
            senData.addAll(data);
        }
    }


    @Override
    public void hideProgress() {
        dismissPDialog();
    }

    /**
     * Both failure callbacks only show the message; the state code is not used.
     */
    @Override
    public void showLoadFailMsg(String stateCode, String msg) {
        IUtility.ToastUtils(getActivity(), msg);
    }

    @Override
    public void showNoNetworkMsg(String msg) {
        IUtility.ToastUtils(getActivity(), msg);
    }

    @Override
    public void onCheckedChanged(RadioGroup group, int checkedId) {
        // is_give_up shows the description area, hides engineer selection and the continue area,
        // and stores 100000001; no_give_up does the reverse with 100000000. Both write the code to
        // the cache immediately.
        if (checkedId == R.id.is_give_up) {
            giveUpFixDesArea.setVisibility(View.VISIBLE);
            ll_select_engineer.setVisibility(View.GONE);
            noGiveUpArea.setVisibility(View.GONE);
            createAcceptIncidentBean.setContinueOrGiveUp(100000001);
            appellateOrderCacheBean.setContinueOrGiveUp(createAcceptIncidentBean.getContinueOrGiveUp());
        } else if (checkedId == R.id.no_give_up) {
            giveUpFixDesArea.setVisibility(View.GONE);
            ll_select_engineer.setVisibility(View.VISIBLE);
            noGiveUpArea.setVisibility(View.VISIBLE);
            createAcceptIncidentBean.setContinueOrGiveUp(100000000);
            appellateOrderCacheBean.setContinueOrGiveUp(createAcceptIncidentBean.getContinueOrGiveUp());
        }
    }
}
