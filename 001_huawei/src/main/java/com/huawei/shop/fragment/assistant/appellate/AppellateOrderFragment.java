/*
 * Hosts the appellate order steps as child fragments and keeps a row of six radio buttons in step
 * with the step being shown. It loads CallInfoFragment as the first root, then reacts to EventBus
 * messages on the main thread. MenuChangeMsg ids 0 to 5 restyle the buttons for that step. Id 6
 * and the cancel button both reload the first step and wipe the shared cache in
 * AppellateOrderBaseFragment and the preview ids in IPreferences. TurnDocumentMsg types 7 and 8
 * open the order close screen in the parent fragment. The view and drawable fields must be set by
 * initView before any menu event or click is handled.
 */
package com.huawei.shop.fragment.assistant.appellate;

import android.content.res.Resources;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.huawei.shop.base.stack.BaseMainFragment;
import com.huawei.shop.bean.MenuChangeMsg;
import com.huawei.shop.bean.TurnDocumentMsg;
import com.huawei.shop.fragment.assistant.ShopServiceRequestFragment;
import com.huawei.shop.fragment.assistant.appellate.point.CallInfoFragment;
import com.huawei.shop.fragment.serviceRequest.children.CloseOrderInfoFragment;
import com.huawei.shop.fragment.serviceRequest.help.CloseTypeHelp;
import com.huawei.shop.main.R;
import com.huawei.shop.utils.IPreferences;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class AppellateOrderFragment extends BaseMainFragment {

    private RadioButton callInfo ;
    private RadioButton userInfo ;
    private RadioButton facilityInfo ;
    private RadioButton faultInfo;
    private RadioButton otherInfo ;
    private RadioButton finish ;

    private Button cancelContinue;


    /**
     * Icons loaded once in initView: the plain-named ones mark the current step, the Normal ones a
     * step not yet reached, and finishPress a step already passed.
     */
    private Drawable finishPress;
    private Drawable call;
    private Drawable user;
    private Drawable userNormal;
    private Drawable facility;
    private Drawable facilityNormal;
    private Drawable fault;
    private Drawable faultNormal;
    private Drawable other;
    private Drawable otherNormal;
    private Drawable finish_icon;
    private Drawable finish_iconNormal;

    /**
     * Ids 0 to 5 follow the order of the six step buttons; MenuChangeMsg carries one of them to
     * pick the step to show.
     */
    public static final int CALL_INFO_OPTIONS = 0;
    public static final int USER_INFO_OPTION = 1;
    public static final int FACILITY_INFO_OPTION = 2;
    public static final int FAULT_INFO_OPTION = 3;
    public static final int OTHER_INFO_OPTION = 4;
    public static final int FINISH_INFO_OPTION = 5;

    /**
     * Command ids rather than steps: 6 arrives through MenuChangeMsg, while 7 and 8 arrive through
     * TurnDocumentMsg.
     */
    public static final int BACK_TO_CALL_INFO_OPITION = 6;

    public static final int HISTORY_BACK_TO_DOCUMENT = 7;

    public static final int FAULT_HISTORY_BACK_TO_DOCUMENT = 8;


    /**
     * Static, so onDestroyView sets it to null to drop the reference to the destroyed view
     * hierarchy.
     */
    private static RadioGroup orderPointGroup;

    public static AppellateOrderFragment newInstance() {
        AppellateOrderFragment fragment = new AppellateOrderFragment();
        return fragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        //注册事件总线
        EventBus.getDefault().register(this);
        iniData(savedInstanceState);
        // The root child is only loaded on first creation; after a restore, the saved child
        // fragments are brought back by the fragment manager, so the root is not loaded again
        // here.
        if (savedInstanceState==null){
            loadRootFragment(R.id.order_content,CallInfoFragment.newInstance());
        }
    }

    /**跳往SR工单上一层**/
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void TurnDocument(TurnDocumentMsg msg){
        // Both handled types do the same thing: mark the close screen as opened from the document
        // path and push it, for the message's SR number, onto the parent's stack. The parent must
        // be a ShopServiceRequestFragment or the cast throws. Any other type is ignored.
        switch (msg.getType()){
            case HISTORY_BACK_TO_DOCUMENT:
                CloseTypeHelp.getInstance().setFromType("document");
                ((ShopServiceRequestFragment)getParentFragment()).start(CloseOrderInfoFragment.newInstance(msg.getSrNo(),null));
                break;
            case FAULT_HISTORY_BACK_TO_DOCUMENT:
                CloseTypeHelp.getInstance().setFromType("document");
                ((ShopServiceRequestFragment)getParentFragment()).start(CloseOrderInfoFragment.newInstance(msg.getSrNo(),null));
                break;
        }
    }

    /**
     * 接收菜单切换事件
     * **/
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void MenuStyleChange(MenuChangeMsg eventMsg){
        // Each step case checks its button, gives it the pressed color and icon, resets the
        // following button to normal, and gives the previous button the finishPress icon. For
        // example, id 1 checks userInfo, turns facilityInfo normal and marks callInfo as done. The
        // cancel button is visible only for ids 1 to 4 and hidden for 0, 5 and 6.
        switch (eventMsg.getMenuId()){
            case CALL_INFO_OPTIONS:
                callInfo.setChecked(true);
                cancelContinue.setVisibility(View.GONE);
                callInfo.setTextColor(getResources().getColor(R.color.order_text_press));
                userInfo.setTextColor(getResources().getColor(R.color.order_text_normal));
                userInfo.setCompoundDrawablesWithIntrinsicBounds(null,userNormal,null,null);
                callInfo.setCompoundDrawablesWithIntrinsicBounds(null,call,null,null);
                break;
            case USER_INFO_OPTION:
                userInfo.setChecked(true);
                cancelContinue.setVisibility(View.VISIBLE);
                userInfo.setTextColor(getResources().getColor(R.color.order_text_press));
                facilityInfo.setTextColor(getResources().getColor(R.color.order_text_normal));
                userInfo.setCompoundDrawablesWithIntrinsicBounds(null,user,null,null);
                facilityInfo.setCompoundDrawablesWithIntrinsicBounds(null,facilityNormal,null,null);
                callInfo.setCompoundDrawablesWithIntrinsicBounds(null,finishPress,null,null);

                break;
            case FACILITY_INFO_OPTION:
                facilityInfo.setChecked(true);
                cancelContinue.setVisibility(View.VISIBLE);
                faultInfo.setTextColor(getResources().getColor(R.color.order_text_normal));
                facilityInfo.setTextColor(getResources().getColor(R.color.order_text_press));
                faultInfo.setCompoundDrawablesWithIntrinsicBounds(null,faultNormal,null,null);
                facilityInfo.setCompoundDrawablesWithIntrinsicBounds(null,facility,null,null);
                userInfo.setCompoundDrawablesWithIntrinsicBounds(null,finishPress,null,null);
                break;
            case FAULT_INFO_OPTION:
                faultInfo.setChecked(true);
                cancelContinue.setVisibility(View.VISIBLE);
                otherInfo.setTextColor(getResources().getColor(R.color.order_text_normal));
                faultInfo.setTextColor(getResources().getColor(R.color.order_text_press));
                faultInfo.setCompoundDrawablesWithIntrinsicBounds(null,fault,null,null);
                otherInfo.setCompoundDrawablesWithIntrinsicBounds(null,otherNormal,null,null);
                facilityInfo.setCompoundDrawablesWithIntrinsicBounds(null,finishPress,null,null);
                break;
            case OTHER_INFO_OPTION:
                otherInfo.setChecked(true);
                cancelContinue.setVisibility(View.VISIBLE);
                finish.setTextColor(getResources().getColor(R.color.order_text_normal));
                otherInfo.setTextColor(getResources().getColor(R.color.order_text_press));
                otherInfo.setCompoundDrawablesWithIntrinsicBounds(null,other,null,null);
                faultInfo.setCompoundDrawablesWithIntrinsicBounds(null,finishPress,null,null);
                break;
            // Last step: otherInfo keeps the pressed text color but takes the done icon, and the
            // cancel button is hidden.
            case FINISH_INFO_OPTION:
                finish.setChecked(true);
                otherInfo.setTextColor(getResources().getColor(R.color.order_text_press));
                finish.setTextColor(getResources().getColor(R.color.order_text_press));
                finish.setCompoundDrawablesWithIntrinsicBounds(null,finish_icon,null,null);
                otherInfo.setCompoundDrawablesWithIntrinsicBounds(null,finishPress,null,null);
                cancelContinue.setVisibility(View.GONE);
                break;
            // Full restart: a new CallInfoFragment becomes root, the preview ids and the shared
            // cache objects are cleared, and every button returns to its normal look except
            // callInfo, which is checked and pressed.
            case BACK_TO_CALL_INFO_OPITION:
                loadRootFragment(R.id.order_content,CallInfoFragment.newInstance());

                //删除预览文档path中数据
                IPreferences.setDocId(null);
                IPreferences.setReviewPathId(null);
                //清楚setDocument缓存数据
                AppellateOrderBaseFragment.appellateOrderCacheBean.cleanData();
                //清楚复用数据
                AppellateOrderBaseFragment.acceptCheck.setCleanAcceptCheck();

                callInfo.setChecked(true);

                callInfo.setCompoundDrawablesWithIntrinsicBounds(null,call,null,null);

                callInfo.setTextColor(getResources().getColor(R.color.order_text_press));
                userInfo.setCompoundDrawablesWithIntrinsicBounds(null,userNormal,null,null);
                facilityInfo.setCompoundDrawablesWithIntrinsicBounds(null,facilityNormal,null,null);
                faultInfo.setCompoundDrawablesWithIntrinsicBounds(null,faultNormal,null,null);
                otherInfo.setCompoundDrawablesWithIntrinsicBounds(null,otherNormal,null,null);
                finish.setCompoundDrawablesWithIntrinsicBounds(null,finish_iconNormal,null,null);

                userInfo.setTextColor(getResources().getColor(R.color.order_text_normal));
                facilityInfo.setTextColor(getResources().getColor(R.color.order_text_normal));
                faultInfo.setTextColor(getResources().getColor(R.color.order_text_normal));
                otherInfo.setTextColor(getResources().getColor(R.color.order_text_normal));
                finish.setTextColor(getResources().getColor(R.color.order_text_normal));

                cancelContinue.setVisibility(View.GONE);
                break;
            default:
                break;
        }
    }

    /**
     * Empty; onCreate calls it with the saved state before loading the root child.
     */
    private void iniData(Bundle savedInstanceState) {
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
        // Unregistering stops EventBus from keeping this fragment and calling its handlers after
        // it is destroyed.
        EventBus.getDefault().unregister(this);
        //删除预览文档path中数据
        IPreferences.setDocId(null);
        // The cleared objects live in static fields of AppellateOrderBaseFragment and outlive this
        // fragment, so clearing them here makes the next order start with empty data.
        IPreferences.setReviewPathId(null);
        //清楚setDocument缓存数据
        AppellateOrderBaseFragment.appellateOrderCacheBean.cleanData();
        //清楚复用数据
        AppellateOrderBaseFragment.acceptCheck.setCleanAcceptCheck();
        System.gc();
    }


    /**点击后清除缓存并返回呼叫信息页**/
    private void initEvent() {
        // Same reset as menu id 6 but started by the button: it pops the child stack back to
        // CallInfoFragment and then loads a new one as root. Unlike id 6 it leaves the finish
        // button's icon and text and the callInfo text color as they are.
        cancelContinue.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //删除预览文档path中数据
                IPreferences.setDocId(null);
                IPreferences.setReviewPathId(null);
                //清楚setDocument缓存数据
                AppellateOrderBaseFragment.appellateOrderCacheBean.cleanData();
                //清楚复用数据
                AppellateOrderBaseFragment.acceptCheck.setCleanAcceptCheck();
                //返回到呼叫信息页
               popToChild(CallInfoFragment.class,true);
               loadRootFragment(R.id.order_content,CallInfoFragment.newInstance());

                callInfo.setChecked(true);
                cancelContinue.setVisibility(View.GONE);
                callInfo.setCompoundDrawablesWithIntrinsicBounds(null,call,null,null);

                userInfo.setTextColor(getResources().getColor(R.color.order_text_normal));
                facilityInfo.setTextColor(getResources().getColor(R.color.order_text_normal));
                faultInfo.setTextColor(getResources().getColor(R.color.order_text_normal));
                otherInfo.setTextColor(getResources().getColor(R.color.order_text_normal));
                userInfo.setCompoundDrawablesWithIntrinsicBounds(null,userNormal,null,null);
                facilityInfo.setCompoundDrawablesWithIntrinsicBounds(null,facilityNormal,null,null);
                faultInfo.setCompoundDrawablesWithIntrinsicBounds(null,faultNormal,null,null);
                otherInfo.setCompoundDrawablesWithIntrinsicBounds(null,otherNormal,null,null);
            }
        });
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Inflated with the activity's inflater and a null parent, so the root's layout attributes
        // are not resolved against container.
        View rootView = getActivity().getLayoutInflater().inflate(R.layout.fragment_appellate_order_shop, null);
        initView(rootView);
        return rootView;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Only the static group is dropped here; the button and drawable fields keep pointing at
        // the old objects until initView runs again.
        orderPointGroup = null;
    }

    /**
     * 初始化View
     */
    private void initView(View rootView) {
        // Tapping this label opens the activity's view of the fragment stack.
        TextView stack = (TextView) rootView.findViewById(R.id.stack);
        stack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                _mActivity.showFragmentStackHierarchyView();
            }
        });

        orderPointGroup = (RadioGroup) rootView.findViewById(R.id.order_point_area);
        callInfo = (RadioButton) rootView.findViewById(R.id.call_info);
        userInfo = (RadioButton) rootView.findViewById(R.id.user_info);
        facilityInfo = (RadioButton) rootView.findViewById(R.id.facility_info);
        faultInfo = (RadioButton) rootView.findViewById(R.id.fault_info);
        otherInfo = (RadioButton) rootView.findViewById(R.id.other_info);
        finish = (RadioButton) rootView.findViewById(R.id.finish);

        // callInfo starts as the current step, matching the CallInfoFragment loaded in onCreate.
        callInfo.setChecked(true);
        callInfo.setTextColor(getResources().getColor(R.color.order_text_press));


        // Drawables are fetched once here and swapped between buttons by the event handlers; each
        // handler places them in the top slot, above the button text.
        Resources r = getActivity().getResources();
        finishPress = r.getDrawable(R.mipmap.have_finish);
        call = r.getDrawable(R.mipmap.call_information_press);
        user = r.getDrawable(R.mipmap.use_info_press);
        userNormal = r.getDrawable(R.mipmap.user_info_normal);
        facility = r.getDrawable(R.mipmap.facility_information_press);
        facilityNormal = r.getDrawable(R.mipmap.facility_information_normal);
        fault = r.getDrawable(R.mipmap.fault_message_press);
        faultNormal = r.getDrawable(R.mipmap.fault_message_normal);
        other = r.getDrawable(R.mipmap.other_info_press);
        otherNormal = r.getDrawable(R.mipmap.other_info_normal);
        finish_icon = r.getDrawable(R.mipmap.finish_press);
        finish_iconNormal = r.getDrawable(R.mipmap.finish_normal);

        cancelContinue = (Button) rootView.findViewById(R.id.cancel_continue);

        // Listeners are attached only after cancelContinue and the step buttons are assigned,
        // because the click handler uses all of them.
        initEvent();
    }
}
