/*
 * Shows the confirmation after an order is submitted, choosing one of three messages by the order
 * type in the arguments. newInstance packs the type and order number into a bundle that onCreate
 * reads back; onCreateView then builds a colored SpannableString message and sets whether the
 * message is clickable and whether the reload button shows. Tapping the reload button calls pop();
 * tapping the message sends two refresh broadcasts limited by a receiver permission, then starts a
 * cached document list fragment. backToCallInfo pops back to the complaint screen and posts a menu
 * change event on EventBus.
 */
package com.huawei.shop.fragment.assistant;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioButton;
import android.widget.TextView;

import com.huawei.shop.base.stack.BaseMainFragment;
import com.huawei.shop.bean.MenuChangeMsg;
import com.huawei.shop.fragment.assistant.complain.ComplainOrderFragment;
import com.huawei.shop.fragment.assistant.document.DocumentFragment;
import com.huawei.shop.main.R;
import com.huawei.shop.utils.log.LogUtils;

import org.greenrobot.eventbus.EventBus;

/**
 * 工单提交成功页面（包含维修工单、投诉工单 和 报修 下的工单）
 */
public class OrderSubmitSuccessFragment extends BaseMainFragment implements View.OnClickListener {

    private String mOrderNo;
    /**
     * Holds the "OrderType" argument; "connect_SubmitOrder" and "giveup_SubmitOrder" select their
     * own messages, and any other value, including null, selects the complaint message.
     */
    private String op_type;
    private RadioButton btn_reload_one;
    private TextView gotoDecumentText; // 此消息框代表 单据页面 和 再次联机 两种提交场景
    /**
     * Created on the first click on the message and reused for every later click.
     */
    private DocumentFragment documentFragment;
    /**
     * Passed as the receiver permission to sendBroadcast, so only receivers holding it get the
     * refresh broadcasts.
     */
    private String permission;
    public OrderSubmitSuccessFragment() {
    }

    /**
     * The order number is kept in this field and, via newInstance, also in the arguments bundle
     * together with the order type.
     */
    public OrderSubmitSuccessFragment(String order_no){
        mOrderNo = order_no;
    }

    /**
     * Both values go into the bundle and the order number also goes through the constructor, so
     * onCreate can fall back to the field when the bundle lacks "OrderNo".
     */
    public static OrderSubmitSuccessFragment newInstance(String optype, String order_no) {
        Bundle args = new Bundle();
        args.putString("OrderType", optype);
        args.putString("OrderNo", order_no);
        OrderSubmitSuccessFragment fragment = new OrderSubmitSuccessFragment(order_no);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle mng = this.getArguments();
        if (mng != null) {
            op_type = (String) mng.get("OrderType");
            // getString with a default keeps the constructor value when the key is absent; a value
            // present in the bundle replaces it.
            mOrderNo = mng.getString("OrderNo", mOrderNo);
            LogUtils.i("OrderSubmit","op_type = " + op_type);
        }
        permission = "com.huawei.shop.container.MYBROCAST";
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.shop_submit_sucess__content, container, false);
        gotoDecumentText = (TextView) view.findViewById(R.id.submit_success_content_text);
        btn_reload_one = (RadioButton) view.findViewById(R.id.btn_reload_one);
        btn_reload_one.setOnClickListener(this);
        gotoDecumentText.setOnClickListener(this);
        // With no arguments op_type stays null, so neither equals check matches and the complaint
        // message is built.
        if ("connect_SubmitOrder".equals(op_type)) {
            addForeColorSpan();
        } else if ("giveup_SubmitOrder".equals(op_type)) {
            addForeColorSpanForGiveUp();
        } else {
            addForeColorSpan1();
        }
        return view;
    }

    /**
     * 沟通完成待取机 提交成功消息框
     */
    private void addForeColorSpanForGiveUp() {
        // An empty or null number uses the shorter text without the number.
        if (!TextUtils.isEmpty(mOrderNo)) {
            SpannableString ss = new SpannableString("沟通完成，待取机。可在我的单据列表中查看，单号：" + mOrderNo);
            ForegroundColorSpan colorSpan = new ForegroundColorSpan(getContext().getResources().getColor(R.color.text_color07));
            // 设置超链接文本颜色
            ss.setSpan(colorSpan, 24, ss.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            gotoDecumentText.setText(ss);
        } else {
            SpannableString ss = new SpannableString("沟通完成，待取机。可在我的单据列表中查看。");
            ForegroundColorSpan colorSpan = new ForegroundColorSpan(getContext().getResources().getColor(R.color.text_color07));
            // 设置超链接文本颜色
            ss.setSpan(colorSpan, 21, ss.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            gotoDecumentText.setText(ss);
        }
        // The message stays clickable in this case, so onClick can open the document list.
        gotoDecumentText.setEnabled(true);
        // GONE leaves this case with only the clickable message.
        btn_reload_one.setVisibility(View.GONE);
    }

    /**
     * 沟通完成待维修 提交成功消息框
     */
    private void addForeColorSpan() {
        if (!TextUtils.isEmpty(mOrderNo)) {
            SpannableString ss = new SpannableString("沟通完成，待维修。可在我的单据列表中查看，单号："+ mOrderNo);
            ForegroundColorSpan colorSpan = new ForegroundColorSpan(getContext().getResources().getColor(R.color.text_color07));
            // 设置超链接文本颜色
            ss.setSpan(colorSpan, 24, ss.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            gotoDecumentText.setText(ss);
        } else {
            SpannableString ss = new SpannableString("沟通完成，待维修。可在我的单据列表中查看。");
            ForegroundColorSpan colorSpan = new ForegroundColorSpan(getContext().getResources().getColor(R.color.text_color07));
            // 设置超链接文本颜色
            ss.setSpan(colorSpan, 21, ss.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            gotoDecumentText.setText(ss);
        }
        gotoDecumentText.setEnabled(true);
        btn_reload_one.setVisibility(View.GONE);
    }

    /**
     * 投诉提交成功消息框
     */
    private void addForeColorSpan1() {
        if (!TextUtils.isEmpty(mOrderNo)) {
            SpannableString ss = new SpannableString("投诉已提交成功，待处理中；单号："+ mOrderNo);
            ForegroundColorSpan colorSpan = new ForegroundColorSpan(getContext().getResources().getColor(R.color.text_color07));
            // 设置超链接文本颜色
            ss.setSpan(colorSpan, 16, ss.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            gotoDecumentText.setText(ss);
        } else {
            SpannableString ss = new SpannableString("投诉已提交成功，待处理中；");
            ForegroundColorSpan colorSpan = new ForegroundColorSpan(getContext().getResources().getColor(R.color.text_color07));
            // 设置超链接文本颜色
            ss.setSpan(colorSpan, 4, ss.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            gotoDecumentText.setText(ss);
        }
        // A disabled view does not deliver clicks, so for complaint messages tapping the text does
        // not reach onClick; the reload button's visibility is left as inflated.
        gotoDecumentText.setEnabled(false);
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.btn_reload_one) {
            pop();
        } else if (v.getId() == R.id.submit_success_content_text) {
            // Both branches send the same two broadcasts and open the same fragment.
            if ("connect_SubmitOrder".equals(op_type) || "giveup_SubmitOrder".equals(op_type)){
                // 第一步：发送刷新广播
                Intent intent = new Intent();
                intent.setAction("com.huawei.shop.refresh.assistant.document.list");
                _mActivity.sendBroadcast(intent, permission);

                // The same Intent object is reused; only its action changes before the second
                // send.
                intent.setAction("com.huawei.shop.fragment.assistant.complain.ComplainOrderFragment");
                _mActivity.sendBroadcast(intent, permission);

                // 第二步 跳转至单据列表界面 tab
                if (documentFragment == null) {
                    documentFragment = DocumentFragment.newInstance();
                }
                start(documentFragment);
            } else {
                // 第一步：发送刷新广播
                Intent intent = new Intent();
                intent.setAction("com.huawei.shop.refresh.assistant.document.list");
                _mActivity.sendBroadcast(intent, permission);

                intent.setAction("com.huawei.shop.fragment.assistant.complain.ComplainOrderFragment");
                _mActivity.sendBroadcast(intent, permission);

                // 第二步 跳转至单据列表界面 tab
                if (documentFragment == null) {
                    documentFragment = DocumentFragment.newInstance();
                }
                start(documentFragment);
            }
        }
    }

    // 回到接入信息界面
    private void backToCallInfo() {
        // The pop happens first, then the event is posted.
        popTo(ComplainOrderFragment.class, true);
        MenuChangeMsg msg = new MenuChangeMsg();
        // The menu id tells subscribers which menu to switch to; EventBus delivers the message to
        // whatever is registered on the default bus.
        msg.setMenuId(ComplainOrderFragment.BACK_TO_CALL_INFO_OPITION);// 设置参数
        // 发送菜单切换消息
        EventBus.getDefault().post(msg);
    }
}
