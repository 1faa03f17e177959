/*
 * Shows the signed-in user's profile. It parses the country-info JSON stored in IPreferences into
 * LocalCountryBean and writes each field, passed through IUtility.deassign, into its TextView.
 * initView must run before updateUi, because updateUi writes to the views that initView looks up.
 * A tap on the order item row opens OneslefOrderItemFragment through start inherited from
 * BaseMainFragment. updateUi is public so the screen can be refreshed after the stored data
 * changes.
 */
package com.huawei.shop.fragment.oneselfInfo;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.google.gson.Gson;
import com.huawei.shop.base.stack.BaseMainFragment;
import com.huawei.shop.bean.LocalCountryBean;
import com.huawei.shop.self.R;
import com.huawei.shop.utils.IPreferences;
import com.huawei.shop.utils.IUtility;

public class OneselfInfoFragment extends BaseMainFragment {

    private TextView uniportalAccountText;
    private TextView fullNameText;
    private TextView positionText;
    private TextView mobilephoneText;
    private TextView internalemailAddressText;
    private TextView addressText;
    private TextView partnerNameText;
    private ImageView userPictureIv;

    public static OneselfInfoFragment newInstance() {
        OneselfInfoFragment fragment = new OneselfInfoFragment();
        return fragment;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // attachToRoot is false because the fragment framework attaches the returned view to the
        // container itself.
        View view = inflater.inflate(R.layout.fragment_oneself_info, container, false);
        initView(view);
        // savedInstanceState is not used; the data is always read again from preferences.
        initData(savedInstanceState);
        return view;
    }

    private void initView(View view) {
        uniportalAccountText = (TextView) view.findViewById(R.id.tv_me_uniportalAccount);
        fullNameText = (TextView) view.findViewById(R.id.tv_me_fullName);
        positionText = (TextView) view.findViewById(R.id.tv_me_position);
        mobilephoneText = (TextView) view.findViewById(R.id.tv_me_mobilephone);
        internalemailAddressText = (TextView) view.findViewById(R.id.tv_me_internalemailAddress);
        addressText = (TextView) view.findViewById(R.id.tv_me_address);
        partnerNameText = (TextView) view.findViewById(R.id.tv_me_partnerName);
        userPictureIv = (ImageView) view.findViewById(R.id.user_picture_iv);
        view.findViewById(R.id.oneself_order_item_rb).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                start(OneslefOrderItemFragment.newInstance());
            }
        });
    }

    private void initData(Bundle savedInstanceState) {
        updateUi();
    }

    public void updateUi() {
        // When nothing is stored ("" after logout), the texts keep whatever the layout defines.
        if (!TextUtils.isEmpty(IPreferences.getCountryInfo())) {
            Gson gson = new Gson();
            // The stored string is read a second time here rather than reused from the emptiness
            // check.
            LocalCountryBean menuBean = gson.fromJson(IPreferences.getCountryInfo(), LocalCountryBean.class);
            // Every field goes through IUtility.deassign before display, and the same pattern
            // repeats for each of the seven TextViews.
            uniportalAccountText.setText(IUtility.deassign(menuBean.getUniportalAccount()));
            fullNameText.setText(IUtility.deassign(menuBean.getFullName()));
            positionText.setText(IUtility.deassign(menuBean.getPosition()));
            mobilephoneText.setText(IUtility.deassign(menuBean.getMobilephone()));
            internalemailAddressText.setText(IUtility.deassign(menuBean.getInternalemailAddress()));
            addressText.setText(IUtility.deassign(menuBean.getAddress()));
            partnerNameText.setText(IUtility.deassign(menuBean.getPartnerName()));
        }
    }
}
