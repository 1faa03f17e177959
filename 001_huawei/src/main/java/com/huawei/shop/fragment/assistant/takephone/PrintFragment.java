/*
 * Offers two print buttons for one service request, whose number comes from the "srNo" argument,
 * and forwards the choice to PrintPersenter, which is built from the host activity in onAttach.
 * onClick passes "1" for the scheme button and an empty string for the check button as the first
 * argument of doWebViewPrint. setIsTurnRepair only takes effect if it is called before the view is
 * created, because updateUI runs once, from initView.
 */
package com.huawei.shop.fragment.assistant.takephone;

import android.app.Activity;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioButton;
import android.widget.TextView;

import com.huawei.shop.base.stack.BaseMainFragment;
import com.huawei.shop.fragment.assistant.takephone.persenter.PrintPersenter;
import com.huawei.shop.main.R;

public class PrintFragment extends BaseMainFragment implements View.OnClickListener {

    private PrintPersenter persenter;
    private RadioButton printCheckBtn;
    private RadioButton prinSchemeBtn;
    private TextView tv;
    private String srNo;

    private boolean isTurnRepaired;
    private boolean isShowDetectioned;

    private boolean isShowRepaired;

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        // Created in onAttach so it exists before any click. The arguments are read here too, so
        // they must be attached before the fragment is added.
        persenter = new PrintPersenter(activity);
        srNo = getArguments().getString("srNo");
        isShowDetectioned = getArguments().getBoolean("isShowDetectioned");
    }

    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.repair_phone_print, container,false);
        initView(view);
        return view;
    }

    private void initView(View v) {
        printCheckBtn = (RadioButton) v.findViewById(R.id.print_check_btn);
        printCheckBtn.setOnClickListener(this);

        prinSchemeBtn = (RadioButton) v.findViewById(R.id.print_scheme_btn);
        prinSchemeBtn.setOnClickListener(this);

        tv = (TextView) v.findViewById(R.id. tv_text_note);
        updateUI();
    }

    private void updateUI() {
        // After a transfer to repair, both buttons are hidden and the note shows a fixed status
        // text. Otherwise the note keeps its layout text.
        if (isTurnRepaired) {
            printCheckBtn.setVisibility(View.GONE);
            prinSchemeBtn.setVisibility(View.GONE);
            tv.setText("已成功转维修");
        } else {
            printCheckBtn.setVisibility(View.VISIBLE);
            prinSchemeBtn.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.print_scheme_btn) {
            persenter.doWebViewPrint("1", srNo);
        } else if (v.getId() == R.id.print_check_btn) {
            persenter.doWebViewPrint("", srNo);
        }
    }

    public void setIsTurnRepair(boolean isTurnRepair) {
        this.isTurnRepaired = isTurnRepair;
    }
}
