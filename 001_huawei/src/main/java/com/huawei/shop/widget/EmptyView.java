/*
 * A full-size overlay that switches one inflated layout between loading, load-failure,
 * no-connection and no-data states, and can show or hide a bound target view. Callers register
 * their content with setTarget, then call loading, success, failure, noConnect or a noData variant
 * as a request moves along. In the failure and no-connection states the failure area is clickable.
 * A tap rechecks the network: if it is up, the area hides and the refresh listener runs; if not,
 * the icon clears and the no-connection state is redrawn after a short delay.
 */
package com.huawei.shop.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.huawei.hae.mcloud.rt.apkplugin.Plugin;
import com.huawei.shop.main.R;
import com.huawei.shop.utils.IUtility;

public class EmptyView extends RelativeLayout {
	private LinearLayout failure_ll;
	private ImageView failure_iv;
	private TextView failure_tv;
	private TextView tips;
	private View bindView;
	private Context mContext;
	private OnRefreshListener onRefreshListener;

	public EmptyView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		// Inflation uses the plugin host's application context when it exists, otherwise the given
		// context; the click handler's network check uses the same mContext.
		if (Plugin.getContainerApplication()!=null){
			mContext=Plugin.getContainerApplication();
		}else{
			mContext=context;
		}
		init();
	}

	public EmptyView(Context context) {
		this(context, null);
	}

	public EmptyView(Context context, AttributeSet attrs) {
		this(context, attrs, 0);
	}

	private void init() {
		// The layout is inflated without a parent and then added with match-parent, centred
		// params, so it fills this view whatever its XML root declares.
		View view = View.inflate(mContext, R.layout.empty,null);
		failure_ll = (LinearLayout) view.findViewById(R.id.failure_layout);
		failure_iv = (ImageView) view.findViewById(R.id.failure_iv);
		failure_tv = (TextView) view.findViewById(R.id.failure_tv);
		tips=(TextView) view.findViewById(R.id.tips);
		LayoutParams lp=new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
		lp.addRule(RelativeLayout.CENTER_IN_PARENT);
		addView(view, lp);
	}

	/**
	 * failure and noConnect attach this handler, and every noData variant removes it, so taps do
	 * nothing in the no-data state.
	 */
	OnClickListener listener = new OnClickListener() {
		@Override
		public void onClick(View v) {
			if (IUtility.isNetworkAvailable(mContext)) {
				failure_ll.setVisibility(INVISIBLE);
				if (onRefreshListener != null) {
					onRefreshListener.onRefresh();
				}
			} else {
				// Clearing the listener first means repeated taps during the 400 ms wait do
				// nothing until noConnect attaches it again.
				failure_ll.setOnClickListener(null);
				failure_iv.setImageBitmap(null);
				postDelayed(new Runnable() {
					@Override
					public void run() {
						noConnect();
					}
				}, 400);// 刷新按钮消失，图标更换为无网络图标
			}
		}
	};

	/**
	 * Hides this whole view and reveals the target, if one was set.
	 */
	public void success() {
		setVisibility(View.INVISIBLE);
		if (bindView != null) {
			bindView.setVisibility(View.VISIBLE);
		}
	}

	public void loading() {
		failure_ll.setVisibility(INVISIBLE);
	}

	public void setVisibility(int visibility) {
		super.setVisibility(visibility);
	}

	public void failure() {
		failure_ll.setOnClickListener(listener);
		failure_tv.setText(R.string.loading_fail_click);
		failure_iv.setImageResource(R.drawable.load_fail);
		failure_ll.setVisibility(VISIBLE);
		tips.setVisibility(GONE);
	}
	/**
	 * Shows the no-connection icon with the load-failure text and leaves the click listener as it
	 * was, so whatever handler was last attached stays active.
	 */
	public void noConnectNoListener(){
		failure_tv.setText(R.string.loading_fail_click);
		failure_iv.setImageResource(R.drawable.noconnect);
		failure_ll.setVisibility(VISIBLE);
		tips.setVisibility(GONE);
	}

	public void noConnect() {
		failure_ll.setOnClickListener(listener);
		failure_tv.setText(R.string.no_connect_click);
		failure_iv.setImageResource(R.drawable.noconnect);
		failure_ll.setVisibility(VISIBLE);
		tips.setVisibility(GONE);
	}

	/**
	 * Forces this view visible and hides the target with INVISIBLE, so the target keeps its layout
	 * space.
	 */
	public void noData() {
		setVisibility(View.VISIBLE);
		failure_ll.setOnClickListener(null);
		failure_tv.setText(R.string.no_data);
		failure_iv.setImageResource(R.mipmap.no_data);
		failure_ll.setVisibility(VISIBLE);
		tips.setVisibility(View.VISIBLE);
		if (bindView != null) {
			bindView.setVisibility(View.INVISIBLE);
		}
	}
	public void noData(String tip) {
		setVisibility(View.VISIBLE);
		failure_ll.setOnClickListener(null);
		failure_tv.setText(R.string.no_data);
		failure_iv.setImageResource(R.mipmap.no_data);
		failure_ll.setVisibility(VISIBLE);
		tips.setVisibility(View.VISIBLE);
		tips.setText(tip);
		if (bindView != null) {
			bindView.setVisibility(View.INVISIBLE);
		}
	}

	/**
	 * Resolves textRes to a string and delegates.
	 */
	public void noData(int resId, int textRes) {
		noData(resId, getResources().getString(textRes));
	}

	/**
	 * Unlike the other noData forms, this does not change this view's own visibility and hides the
	 * target with GONE, so the target takes no space.
	 */
	public void noData(int resId, String text) {
		failure_ll.setOnClickListener(null);
		failure_tv.setText(text);
		failure_iv.setImageResource(resId);
		failure_ll.setVisibility(VISIBLE);
		tips.setVisibility(View.GONE);
		if (bindView != null) {
			bindView.setVisibility(View.GONE);
		}
	}

	public void setTarget(View view) {
		bindView = view;
	}

	/**
	 * res is a color resource id, not a color value.
	 */
	public void setTextColor(int res) {
		failure_tv.setTextColor(getResources().getColor(res));
	}
	public void  setOnRefreshListener(OnRefreshListener onRefreshListener){
		this.onRefreshListener=onRefreshListener;
	}

	public interface OnRefreshListener {
		void onRefresh();
	}
}
