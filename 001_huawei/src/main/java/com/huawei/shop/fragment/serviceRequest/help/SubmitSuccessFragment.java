/*
 * Confirmation screen shown after an operation finishes. newInstance stores the op_type argument,
 * onCreate reads it back, and onCreateView picks the message text from it. Tapping either the
 * message or the button sends two permission-guarded refresh broadcasts and then opens a list
 * screen. An op_type of "submit" leads to the document list; any other value, including null,
 * leads to the pending list.
 */
package com.huawei.shop.fragment.serviceRequest.help;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioButton;
import android.widget.TextView;

import com.huawei.shop.base.stack.BaseMainFragment;
import com.huawei.shop.fragment.serviceRequest.MeDocumentFragment;
import com.huawei.shop.fragment.serviceRequest.MePendingFragment;
import com.huawei.shop.main.R;
import com.huawei.shop.utils.log.LogUtils;

public class SubmitSuccessFragment extends BaseMainFragment {
    private TextView gotoDecumentText;
    private RadioButton btn_reload_one;
    private String op_type ;
    private String permission;

    /**
     * The value travels in the arguments Bundle under the key "op_type", which onCreate reads
     * back.
     */
    public static SubmitSuccessFragment newInstance(String op_type) {
        Bundle args = new Bundle();
        args.putString("op_type",op_type);
        SubmitSuccessFragment fragment = new SubmitSuccessFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle bundle = getArguments();  //获取跳转是传递过来的值
        if(bundle!=null){
            op_type = (String) bundle.get("op_type");
            LogUtils.i("shopdev","op_type = " + op_type);
        }
        // Passed as the receiver permission to sendBroadcast, so only receivers holding this
        // permission get the refresh intents.
        permission = "com.huawei.shop.container.MYBROCAST";

    }


    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.shop_submit_sucess__content, container, false);
        gotoDecumentText = (TextView)view.findViewById(R.id.submit_success_content_text);
        btn_reload_one = (RadioButton)view.findViewById(R.id.btn_reload_one);
        // "submit" takes the first text; every other value, including a missing argument, takes
        // the closed-complaint text.
        if ("submit".equals(op_type)) {
            addForeColorSpan();
        } else {
            addForeColorSpan1();
        }
        btn_reload_one.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                goMePendingOrMyDocment();
            }
        });
        gotoDecumentText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                goMePendingOrMyDocment();
            }
        });
        return view;
    }

    /**
     * The same Intent object is reused: the second setAction replaces the action before the second
     * send, so each broadcast goes out with its own action.
     */
    private void goMePendingOrMyDocment() {
        if ("submit".equals(op_type)) {
            Intent mIntent=new Intent();
            mIntent.setAction("com.huawei.shop.refresh.document.pending");
            _mActivity.sendBroadcast(mIntent,permission);
            mIntent.setAction("com.huawei.shop.fragment.complain.document");
            _mActivity.sendBroadcast(mIntent,permission);
            MeDocumentFragment fragment = MeDocumentFragment.newInstance();
            start(fragment);
        } else {
            Intent mIntent=new Intent();
            mIntent.setAction("com.huawei.shop.refresh.pending");
            _mActivity.sendBroadcast(mIntent,permission);
            mIntent.setAction("com.huawei.shop.fragment.pengding");
            _mActivity.sendBroadcast(mIntent,permission);
            MePendingFragment fragment = MePendingFragment.newInstance();
            start(fragment);
        }
    }


    /**
     * Text for a submitted transfer; the button label is set in the same step.
     */
    private void addForeColorSpan() {
        SpannableString spanString = new SpannableString("转办已经提交,可在 我的单据 中查看");
        ForegroundColorSpan span = new ForegroundColorSpan(_mActivity.getResources().getColor(R.color.text_color07));
        // Indices 10 to 14 cover exactly the four characters 我的单据. The string counts from 转 at 0,
        // the comma at 6 and a space at 9, so the list name alone is coloured.
        spanString.setSpan(span, 10, 14, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        gotoDecumentText.setText(spanString);
        btn_reload_one.setText("继续处理");
    }


    private void addForeColorSpan1() {
        SpannableString spanString = new SpannableString("投诉已经关闭，返回上一级");
        int len = spanString.length();
        ForegroundColorSpan span = new ForegroundColorSpan(_mActivity.getResources().getColor(R.color.text_color07));
        // The string is 12 characters long, so the span runs from index 7 to 12 and colours the
        // trailing 返回上一级 after the full-width comma at 6.
        spanString.setSpan(span, 7,len , Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        gotoDecumentText.setText(spanString);
        btn_reload_one.setText("继续处理");
    }
}
