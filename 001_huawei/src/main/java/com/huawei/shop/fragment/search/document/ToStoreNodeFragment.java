/*
 * 到店取件节点界面: shows the store reservation of an incident as read-only text. initView finds eight
 * text views and calls getData, which takes the first entry of the reservation list on the
 * inherited incidentDetailBean. upDataUi then fills the views through the base setTextData helper.
 * Every field goes through unchanged except the appointment date, whose slashes become dashes. A
 * null bean, a null or empty list, or a null first entry leaves the screen as the layout shows it.
 */
package com.huawei.shop.fragment.search.document;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import com.huawei.fragmentation.anim.DefaultNoAnimator;
import com.huawei.fragmentation.anim.FragmentAnimator;
import com.huawei.shop.common.bean.detail.ReservationBean;
import com.huawei.shop.main.R;

import java.util.ArrayList;

/**
 * 到店取件节点界面
 */
public class ToStoreNodeFragment extends CloseSrBaseFragment {
    private TextView mTvContent;
    private Button mBtnNext;
    /**
     * newInstance never stores this key, so mMenu is null for instances it creates.
     */
    private static final String ARG_MENU = "arg_menu";
    private String mMenu;
    private TextView toStoreReservationNumber;
    private TextView toStoreUserName;
    private TextView toStorePhoneNumber;
    private TextView toStoreAppointmentStore;
    private TextView toStoreAppointmentDate;
    private TextView toStoreAppointmentTime;
    private TextView toStoreCreatePerson;
    private TextView toStoreCreateTime;
    /**
     * Filled by getData. upDataUi reads reservationBean, the first element of this list.
     */
    private ArrayList<ReservationBean> reservation;
    private ReservationBean reservationBean;

    /**
     * Only an empty Bundle is attached. It carries no reservation data; that data comes from
     * incidentDetailBean instead.
     */
    public static ToStoreNodeFragment newInstance() {
        Bundle args = new Bundle();
        ToStoreNodeFragment fragment = new ToStoreNodeFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle bundle = getArguments();
        if (bundle != null) {
            mMenu = bundle.getString(ARG_MENU);
        }
    }

    @Override
    protected FragmentAnimator onCreateFragmentAnimator() {

        // Node screens switch without animation.
        return new DefaultNoAnimator();

    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_to_store_node, container, false);
        initView(view);
        return view;
    }

    /**
     * All eight views must be found before getData, because upDataUi writes to them.
     */
    private void initView(View view) {
        toStoreReservationNumber = (TextView) view.findViewById(R.id.to_store_reservation_number);
        toStoreUserName = (TextView) view.findViewById(R.id.to_store_reserved_user_name);
        toStorePhoneNumber = (TextView) view.findViewById(R.id.to_store_mobile_phone_number);
        toStoreAppointmentStore = (TextView) view.findViewById(R.id.to_store_appointment_store);
        toStoreAppointmentDate = (TextView) view.findViewById(R.id.to_store_appointment_date);
        toStoreAppointmentTime = (TextView) view.findViewById(R.id.to_store_appointment_time);
        toStoreCreatePerson = (TextView) view.findViewById(R.id.to_store_create_person);
        toStoreCreateTime = (TextView) view.findViewById(R.id.to_store_create_time);
        getData();
    }

    /**
     * Each check guards the next dereference. The try/catch makes unexpected data print a stack
     * trace instead of aborting onCreateView.
     */
    private void getData() {
        try {
            if (incidentDetailBean != null) {
                reservation = incidentDetailBean.reservation;
                if (reservation != null && reservation.size() > 0) {
                    // Only the first reservation is displayed.
                    reservationBean = reservation.get(0);
                    if (reservationBean != null)
                        upDataUi();
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Fields are set in order. An exception on one skips all the later ones, since a single catch
     * covers the whole block.
     */
    private void upDataUi() {
        try {
            setTextData(toStoreReservationNumber, reservationBean.hw_name);
            setTextData(toStoreUserName, reservationBean.hw_contactname);
            setTextData(toStorePhoneNumber, reservationBean.hw_phonenumber);
            // partnerName is shown as the appointment store.
            setTextData(toStoreAppointmentStore, reservationBean.partnerName);
            String date = null;
            if (reservationBean != null) {
                date = reservationBean.resvDate;
            }
            if (date != null) {
                // String.replaceAll treats its first argument as a regex, but "/" has no special
                // meaning there, so every slash becomes a dash. For example, "x/y/z" becomes
                // "x-y-z".
                date = date.replaceAll("/", "-");
                // Only reached for a non-null date. With a null resvDate this view is left
                // untouched rather than passed to setTextData.
                setTextData(toStoreAppointmentDate, date);
            }

            setTextData(toStoreAppointmentTime, reservationBean.resvTime);
            setTextData(toStoreCreatePerson, reservationBean.createdby);
            setTextData(toStoreCreateTime, reservationBean.createdon);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public boolean onBackPressedSupport() {

        return super.onBackPressedSupport();
    }
}
