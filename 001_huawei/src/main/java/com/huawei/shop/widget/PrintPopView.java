/*
 * A print icon that opens a drop-down popup with up to three print options for one service order,
 * and passes the chosen option to a presenter. The option views are inflated apart from the icon
 * and reused by every popup, and each one's enable setter shows or hides it. setSrNo must supply
 * the order number and presenter before any option is tapped. ondestroy closes an open popup and
 * clears both.
 */
package com.huawei.shop.widget;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.huawei.shop.fragment.assistant.takephone.persenter.PrintPersenter;
import com.huawei.shop.main.R;

public class PrintPopView extends RelativeLayout implements View.OnClickListener,View.OnTouchListener{
    private Context mContext;
    private View view,contentView;
    private ImageView iv;
    private TextView print_service,print_detection,print_repair;
    private PopupWindow pw;
    private String srNo;
    private PrintPersenter persenter;
    /**
     * These hold the last values passed to the three setters and start false; the option views'
     * own visibility starts as their layout defines.
     */
    private boolean serviceEnabled,detectionEnabled,repairEnabled;

    public boolean getServiceEnabled() {
        return serviceEnabled;
    }

    public boolean getDetectionEnabled() {
        return detectionEnabled;
    }

    public boolean getRepairEnabled() {
        return repairEnabled;
    }

    public PrintPopView(Context context) {
        this(context,null);

    }

    public PrintPopView(Context context,AttributeSet attrs) {
        super(context,attrs);
        mContext = context;
        initView();
        iniEvent();

    }

    private void iniEvent() {
        iv.setOnClickListener(this);
        print_service.setOnClickListener(this);
        print_detection.setOnClickListener(this);
        print_repair.setOnClickListener(this);
    }

    private void initView() {
        // Inflated with this view as root and attached, so view is this layout itself and the icon
        // is its child.
        view = View.inflate(mContext, R.layout.printpopview_iv, this);
        iv = (ImageView) view.findViewById(R.id.print_iv);
        // Inflated without a parent and kept as the popup content, so the option views and their
        // listeners persist across popups.
        contentView = View.inflate(mContext, R.layout.printpopview_item, null);
        print_service = (TextView) contentView.findViewById(R.id.print_service);
        print_detection = (TextView) contentView.findViewById(R.id.print_detection);
        print_repair = (TextView) contentView.findViewById(R.id.print_repair);
    }

    public void setSrNo(String srNo,PrintPersenter persenter){
        this.srNo = srNo;
        this.persenter = persenter;
    }

    @Override
    public void onClick(View v) {
        // Each option sends its own type string to doWebViewPrint, for example service sends "0"
        // and repair sends "1".
        if(v.getId() == R.id.print_iv){
            showPopWindow();
        }else if(v.getId() == R.id.print_service){
            toPrint("0");
        }else if(v.getId() == R.id.print_detection){
            toPrint("");
        }else if(v.getId() == R.id.print_repair){
            toPrint("1");
        }
    }

    /**
     * pw is always set here, because the option views live only in the popup content that
     * showPopWindow creates.
     */
    private void toPrint(String type) {
        pw.dismiss();
        persenter.doWebViewPrint(type,srNo);
    }

    private void showPopWindow() {
        // A new focusable popup is built on each tap. Focusable plus outside-touchable with a
        // non-null transparent background lets a tap outside, or Back, dismiss it.
        pw = new PopupWindow(contentView,LayoutParams.WRAP_CONTENT,LayoutParams.WRAP_CONTENT,true);
        pw.setTouchable(true);
        pw.setTouchInterceptor(this);
        pw.setOutsideTouchable(true);
        ColorDrawable dw = new ColorDrawable(Color.TRANSPARENT);
        pw.setBackgroundDrawable(dw);
        pw.showAsDropDown(view);

    }

    /**
     * Returning false lets every popup touch go through normal handling.
     */
    @Override
    public boolean onTouch(View v, MotionEvent event) {
        return false;
    }
    /**
     * GONE rather than INVISIBLE, so a disabled option leaves no gap in the popup.
     */
    public void setPrintServiceEnabled(boolean fl){
        serviceEnabled = fl;
        if (fl){
            print_service.setVisibility(View.VISIBLE);
        }else{
            print_service.setVisibility(View.GONE);
        }
    }
    public void setPrintDetectionEnabled(boolean fl){
        detectionEnabled = fl;
        if (fl){
            print_detection.setVisibility(View.VISIBLE);
        }else{
            print_detection.setVisibility(View.GONE);
        }
    }
    public void setPrintRepairEnabled(boolean fl){
        repairEnabled = fl;
        if (fl){
            print_repair.setVisibility(View.VISIBLE);
        }else{
            print_repair.setVisibility(View.GONE);
        }
    }

    /**
     * After this, tapping an option needs a fresh setSrNo call, since the presenter and order
     * number are cleared.
     */
    public void ondestroy() {
        if (pw != null && pw.isShowing()) {
            pw.dismiss();
        }
        pw = null;
        persenter = null;
        srNo = null;
    }
}
