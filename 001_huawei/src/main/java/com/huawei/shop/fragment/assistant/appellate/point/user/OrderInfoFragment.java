/*
 * Shows one reservation's details in the service-request order history. The reservation can arrive
 * up front through newInstance, in which case onCreateView fills the text views from its first
 * entry. It can also come later through setpNumber, which asks the presenter made in onCreate to
 * fetch reservations and receives them in addGetOrderInfoResult. A static field holds the single
 * shared instance until destroy clears it.
 */
package com.huawei.shop.fragment.assistant.appellate.point.user;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.huawei.shop.bean.assistant.ReservationBean;
import com.huawei.shop.fragment.assistant.appellate.AppellateOrderBaseFragment;
import com.huawei.shop.fragment.assistant.appellate.presenter.GetReservationImpl;
import com.huawei.shop.fragment.assistant.appellate.presenter.GetReservationPresenter;
import com.huawei.shop.fragment.assistant.appellate.view.OrderInfoView;
import com.huawei.shop.main.R;
import com.huawei.shop.utils.IPreferences;
import com.huawei.shop.utils.IUtility;

import java.util.ArrayList;
import java.util.List;

/**
 * 服务请求订单历史-预约信息
 */
public class OrderInfoFragment extends AppellateOrderBaseFragment implements OrderInfoView {

    private static final String ARG_NUMBER = "arg_number";
    /**
     * Shared instance; once set, newInstance ignores any new list passed to it until destroy
     * clears this field.
     */
    private static OrderInfoFragment fragment = null;

    /**
     * Source for the initial fill in intEvent; an empty list also tells setpNumber that a fetch is
     * needed.
     */
    private List<ReservationBean> reservationBeen;

    private TextView orderNumber, orderUserName, orderPhoneNumber, orderShop, orderDate, orderTimeQuantum, builder, buildTime,
            question_description;
    private GetReservationPresenter getReservationPresenter;


    /**
     * Used by the framework when it recreates the fragment. Starts with an empty list.
     */
    public OrderInfoFragment() {
        this.reservationBeen = new ArrayList<ReservationBean>();
    }

    /**
     * Keeps the caller's list itself rather than a copy, so later changes to that list show up
     * here.
     */
    public OrderInfoFragment(List<ReservationBean> reservationBeen) {
        this.reservationBeen = reservationBeen;
    }


    /**
     * Fetches only when no reservation was supplied at creation; requests use the fixed code
     * "2052" and the stored token, and the presenter must already exist from onCreate.
     */
    public void setpNumber(String pNumber) {
        if (pNumber != null && reservationBeen.isEmpty()) {
            getReservationPresenter.GetReservation(getActivity(), "2052", pNumber, IPreferences.getToken());
        }
    }

    public static OrderInfoFragment getInstance() {
        return fragment;
    }

    public void destroy() {
        fragment = null;
    }

    /**
     * The list matters only on the first call; later calls return the existing fragment unchanged.
     */
    public static OrderInfoFragment newInstance(List<ReservationBean> reservationBeen) {
        if (fragment == null) {
            fragment = new OrderInfoFragment(reservationBeen);
        }
        return fragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        iniData();
    }

    private void iniData() {
        getReservationPresenter = new GetReservationImpl(this);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = getActivity().getLayoutInflater().inflate(R.layout.fragment_order_info, null);
        initView(view);
        return view;
    }

    private void initView(View view) {
        orderNumber = (TextView) view.findViewById(R.id.order_number);
        orderUserName = (TextView) view.findViewById(R.id.order_user_name);
        orderPhoneNumber = (TextView) view.findViewById(R.id.order_phone_number);
        orderShop = (TextView) view.findViewById(R.id.order_shop);
        orderDate = (TextView) view.findViewById(R.id.order_date);
        orderTimeQuantum = (TextView) view.findViewById(R.id.order_time_quantum);
        builder = (TextView) view.findViewById(R.id.builder);
        buildTime = (TextView) view.findViewById(R.id.build_time);
        question_description = (TextView) view.findViewById(R.id.question_description);
        intEvent();
    }

    /**
     * Runs from initView, so the text views already exist, and only the first reservation is
     * shown. The description is set only when an incident is attached, and slashes in the date
     * become dashes, so "x/y/z" shows as "x-y-z".
     */
    private void intEvent() {
        if (!reservationBeen.isEmpty() && reservationBeen.size() > 0) {
            orderNumber.setText(reservationBeen.get(0).resvervationNo);
            orderUserName.setText(reservationBeen.get(0).contactName);
            orderPhoneNumber.setText(reservationBeen.get(0).phoneNumber);
            orderShop.setText(reservationBeen.get(0).partnerName);
            if (reservationBeen.get(0).incident != null) {
                setTextData(question_description, reservationBeen.get(0).incident.description);
            }
            String date = reservationBeen.get(0).reservationDate;
            if (date != null) {
                orderDate.setText(date.replaceAll("/", "-"));
            }
            orderTimeQuantum.setText(reservationBeen.get(0).reservationTime);
            builder.setText(reservationBeen.get(0).reservationSource);
            buildTime.setText(reservationBeen.get(0).createdOn);
        }
    }

    @Override
    public void showProgress() {
        showPDialog();
    }

    /**
     * Fills the same views from the first fetched reservation; unlike intEvent, the date is shown
     * as received and the description is not touched. A null or empty list leaves the views as
     * they were.
     */
    @Override
    public void addGetOrderInfoResult(List<ReservationBean> data) {
        if (data != null && data.size() > 0) {
            orderNumber.setText(data.get(0).resvervationNo);
            orderUserName.setText(data.get(0).contactName);
            orderPhoneNumber.setText(data.get(0).phoneNumber);
            orderShop.setText(data.get(0).partnerName);
            orderDate.setText(data.get(0).reservationDate);
            orderTimeQuantum.setText(data.get(0).reservationTime);
            builder.setText(data.get(0).reservationSource);
            buildTime.setText(data.get(0).createdOn);
        }
    }

    @Override
    public void hideProgress() {
        dismissPDialog();
    }

    @Override
    public void showLoadFailMsg(String msg) {
    }

    @Override
    public void showNoNetworkMsg(String msg) {
        IUtility.ToastUtils(getActivity(), msg);
    }


}
