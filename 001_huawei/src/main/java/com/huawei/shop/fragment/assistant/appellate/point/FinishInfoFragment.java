/*
 * Shows the result of an accepted appellate order: the service request number from the passed
 * bean, plus buttons to preview, print or return to the call info step. The bean arrives through
 * newInstance as a serialized argument and is read back in onCreate. initView then fills the texts
 * and calls intEvent, which builds the print query parameters once and wires the clicks. Printing
 * loads the page built by splitUrlParms into an off-screen WebView and hands it to PrintUtils once
 * loading ends, while going back pops to CallInfoFragment and posts a MenuChangeMsg on the
 * EventBus.
 */
package com.huawei.shop.fragment.assistant.appellate.point;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.TextView;

import com.huawei.shop.bean.BackDocumentEventMsg;
import com.huawei.shop.bean.MenuChangeMsg;
import com.huawei.shop.bean.assistant.GetCreateAcceptIncidentBean;
import com.huawei.shop.fragment.assistant.appellate.AppellateOrderBaseFragment;
import com.huawei.shop.main.R;
import com.huawei.shop.utils.IPreferences;
import com.huawei.shop.utils.PrintUtils;
import com.huawei.shop.utils.ShopUrlUtil;
import com.huawei.shop.fragment.assistant.appellate.AppellateOrderFragment;

import java.util.Date;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;

public class FinishInfoFragment extends AppellateOrderBaseFragment implements View.OnClickListener{


    private static final String ARG_MENU = "arg_menu";

    private static final String TAG = "FinishInfoFragment";

    /**
     * Read from the arguments in onCreate; if no arguments were set it stays null, and initView
     * then leaves the layout's texts.
     */
    private GetCreateAcceptIncidentBean data;

    private TextView previewInfo;

    private TextView finishDetailInfo;

    private RadioButton printInfo;

    private RadioButton btn_reload_one;

    private ImageView back;

    private Map<String, String> paramsMap;

    private String url;

    private WebView mWebView;

    /**
     * The bean goes into the arguments Bundle rather than a field, so onCreate can read it back
     * when the system recreates the fragment.
     */
    public static FinishInfoFragment newInstance(GetCreateAcceptIncidentBean data){
        Bundle args = new Bundle();
        FinishInfoFragment fragment = new FinishInfoFragment();
        args.putSerializable(ARG_MENU, data);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle args = getArguments();
        if(args != null) {
            data = (GetCreateAcceptIncidentBean) args.getSerializable(ARG_MENU);
        }

        iniData();
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_finish_info, container, false);

        initView(view);

        return view;
    }

    private void initView(View view){

        url = "file:///android_asset/h5print/service.html";
        back = (ImageView) view.findViewById(R.id.back);
        previewInfo = (TextView) view.findViewById(R.id.preview_info);
        finishDetailInfo = (TextView) view.findViewById(R.id.tv_finish_detail_info);
        printInfo = (RadioButton) view.findViewById(R.id.print_info);
        btn_reload_one = (RadioButton)view.findViewById(R.id.btn_reload_one);
        if(data != null){
            previewInfo.setText(data.getSrNo());
            // For a given-up request the detail label is replaced with a fixed text; otherwise the
            // layout's own text stays.
            if(data.getIsGiveUp() == true){
                finishDetailInfo.setText("受理完成，单据号为:");
            }
        }
        intEvent();

    }

    private void intEvent(){

        //发送打印请求参数
        HashMap<String, String> params = new HashMap();
        params.put("langId", "2052");
        params.put("srNo", data.getSrNo());
        // One timestamp feeds both timespan and the validate token, so the two always match; it is
        // taken at view creation, and a later print click reuses it.
        String nowTime = "" + new Date().getTime();
        params.put("timespan", nowTime);
        params.put("validate", IPreferences.getUserToken(nowTime));
        setParamsMap(params);


        previewInfo.setOnClickListener(this);
        printInfo.setOnClickListener(this);

        back.setOnClickListener(this);
        btn_reload_one.setOnClickListener(this);
    }

    private void doWebViewPrint() {
        // Create a WebView object specifically for printing
        WebView webView = new WebView(getActivity());
        WebSettings settings = webView.getSettings();
        settings.setJavaScriptEnabled(true);
        settings.setSupportZoom(true);
        settings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);
        settings.setLoadWithOverviewMode(true);

        webView.setWebViewClient(new WebViewClient() {

            // Returning false keeps any navigation inside this WebView, so the print job sees the
            // page it finally lands on.
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                return false;
            }

            @Override
            public void onPageFinished(WebView view, String url) {
                Log.i(TAG, "page finished loading " + url);
                PrintUtils.createWebPrintJob(getActivity(), view);
                mWebView = null;
            }

        });

        webView.loadUrl(splitUrlParms());

        // Keep a reference to WebView object until you pass the PrintDocumentAdapter
        // to the PrintManager
        mWebView = webView;
    }

    private void iniData(){


    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.print_info) {

            doWebViewPrint();

        } else if (id == R.id.preview_info) {

            // The back-document event, with id 15, is posted only when the request was not given
            // up; for a given-up request this tap does nothing.
            if(data.getIsGiveUp() != true){
                BackDocumentEventMsg backDocumentEventMsg = new BackDocumentEventMsg();
                backDocumentEventMsg.setBackId(15);
                EventBus.getDefault().post(backDocumentEventMsg);
            }

        } else if (id == R.id.back || id == R.id.btn_reload_one) {

            backToCallInfo();

        }
    }

    private void backToCallInfo(){
        // Pops back to CallInfoFragment first, then announces the menu change so the menu matches
        // the step now shown.
        popTo(CallInfoFragment.class, true);
        MenuChangeMsg menuChangeMsg = new MenuChangeMsg();
        menuChangeMsg.setMenuId(AppellateOrderFragment.BACK_TO_CALL_INFO_OPITION);
        EventBus.getDefault().post(menuChangeMsg);
    }

    public void setParamsMap(Map<String, String> paramsMap){

        this.paramsMap = paramsMap;

    }


    /**
     * Starts from ShopUrlUtil.GET_SERVICE_HTML and appends "&key=value" for every entry, values as
     * they are; e.g. srNo=A1 and langId=2052 give the base plus "&srNo=A1&langId=2052", in HashMap
     * order, which is not fixed. Needs setParamsMap to have run, which intEvent does during
     * onCreateView.
     */
    private String splitUrlParms(){

        Iterator iter = paramsMap.entrySet().iterator();
        StringBuffer sb = new StringBuffer(ShopUrlUtil.GET_SERVICE_HTML);
        while (iter.hasNext()) {
            Map.Entry<String,String> entry = (Map.Entry) iter.next();
            sb.append("&");
            String key = entry.getKey();
            sb.append(key + "=");
            String value = entry.getValue();
            sb.append(value);
        }

        return sb.toString();
    }


}
