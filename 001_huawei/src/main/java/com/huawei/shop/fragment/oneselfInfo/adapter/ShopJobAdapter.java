/*
 * Supplies grid cells, seven per job entry, and every cell shows the same fixed comma-separated
 * name list through ShopCenterTextView. A name set by filterText and a column set by
 * updateItemBackGround take effect on the redraw each of them triggers. Cell height is measured
 * after layout and passed to the ItemViewHightCallBack, which the fragment uses to size its
 * description rows.
 */
package com.huawei.shop.fragment.oneselfInfo.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.huawei.shop.fragment.oneselfInfo.bean.JobInfoBean;
import com.huawei.shop.fragment.oneselfInfo.widget.ShopCenterTextView;
import com.huawei.shop.self.R;

import java.util.ArrayList;

public class ShopJobAdapter extends BaseAdapter {
  private Context mContext;
  private LayoutInflater mInflater;
  /**
   * Column 0 to 6 to highlight; any negative value leaves every cell white.
   */
  private int mClickItemPostion = -1;
  private ItemViewHightCallBack mCallback;
  private String mFilterContent;
  private int itemViewHight;
  private int itemNumber;
  /**
   * Text view of the most recently inflated cell; the layout listener measures this one even when
   * getView returns a recycled cell.
   */
  private TextView mtextView;

  public interface ItemViewHightCallBack {
    void getItemViewHight(int height);
  }

  public ShopJobAdapter(Context context, ArrayList<JobInfoBean> jobInfoList, ItemViewHightCallBack callBack, int
      positon) {
    this.mContext = context;
    // Only the size is kept, so later changes to the list do not change the cell count.
    this.itemNumber = jobInfoList.size();
    this.mCallback = callBack;
    this.mClickItemPostion = positon;
    mInflater = LayoutInflater.from(mContext);
  }

  @Override
  public int getCount() {
    // Seven cells per entry, so four entries give 28.
    return itemNumber * 7;
  }

  public int getItemViewHight() {
    return itemViewHight;
  }

  @Override
  public Object getItem(int position) {
    return null;
  }

  public void filterText(String filterContext) {
    this.mFilterContent = filterContext;
    notifyDataSetChanged();
  }

  public void updateItemBackGround(int col) {
    this.mClickItemPostion = col;
    notifyDataSetChanged();
  }

  @Override
  public long getItemId(int position) {
    return 0;
  }

  @Override
  public View getView(int position, View convertView, ViewGroup parent) {
    ViewHolder holder;
    if (convertView == null) {
      convertView = mInflater.inflate(R.layout.shop_job_gv_item, null);
      holder = new ViewHolder();
      holder.tvName1 = (ShopCenterTextView) convertView.findViewById(R.id.tv_names);
      mtextView = holder.tvName1;
      convertView.setTag(holder);
    } else {
      holder = (ViewHolder) convertView.getTag();
    }
    // Every cell gets the same list whatever its position.
    String names = "张三,李四,周五,钱一鸣,孙晓雨,郑文涛,吴乐乐";
    holder.tvName1.autoSplitText(names);
    if (!TextUtils.isEmpty(mFilterContent)) {
      holder.tvName1.filterText(mFilterContent);
    }
    // Each getView call adds a listener, which removes itself once it has reported a height.
    mtextView.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
      @Override
      public void onGlobalLayout() {
        itemViewHight = mtextView.getHeight();
        // Height is 0 until the view is laid out, so the listener stays until it can report a
        // positive height.
        if (itemViewHight > 0) {
          mtextView.getViewTreeObserver().removeGlobalOnLayoutListener(this);
          mCallback.getItemViewHight(itemViewHight);
        }
      }
    });
    // cells outside the selected column get a white background, the selected column a grey one
    if (mClickItemPostion < 0 || position % 7 != mClickItemPostion) {
      holder.tvName1.setBackgroundColor(mContext.getResources().getColor(R.color.white));
    } else {
      // Position 10 gets grey when column 3 is selected, since 10 % 7 = 3.
      holder.tvName1.setBackgroundColor(mContext.getResources().getColor(R.color.main_table_bg));
    }
    return convertView;
  }

  static class ViewHolder {
    private ShopCenterTextView tvName1;
  }
}
