/*
 * Backs an editable list of gift and privilege rows. Each row has a type picker, a name picker, a
 * quantity stepper and buttons to remove or add rows. setGiftData and setCanGrantRightList supply
 * the choices: each non-empty call adds its type label to the type popup's options and stores the
 * beans the name popup lists. getView wires every control to the row's position. Each handler
 * edits the AddPresentOrderList entry in place and calls notifyDataSetChanged, so the row is
 * rebound from the changed data. The caller reads the edited rows back through getList.
 */
package com.huawei.shop.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.huawei.shop.bean.AddPresentOrderList;
import com.huawei.shop.bean.CanGrantRightBean;
import com.huawei.shop.bean.GiftSettmentBean;
import com.huawei.shop.main.R;
import com.huawei.shop.service.EquityListTypeService;
import com.huawei.shop.service.GiftListTypeService;
import com.huawei.shop.service.PopupOptionService;
import com.huawei.shop.utils.CommonViewHolder;
import com.huawei.shop.utils.IUtility;
import com.huawei.shop.utils.log.LogUtils;

import java.util.ArrayList;
import java.util.List;

public class AddPresentListAdapter extends BaseAdapter{
    private String mModlType  = "";

    private Context context;
    private List<AddPresentOrderList> list;
    /**
     * Options shown by the type popup. Each non-empty setGiftData call appends the gift label, and
     * each non-empty setCanGrantRightList call appends the privilege label, so repeated calls add
     * repeated options.
     */
    private List<String> stringList ;
    /**
     * Accumulates across setGiftData calls; it is both the gift name popup's source and the table
     * getUnit searches.
     */
    private ArrayList<GiftSettmentBean> giftListData;
    /**
     * Stays null until setCanGrantRightList receives a non-empty list, and is then replaced by
     * that list rather than appended to.
     */
    private ArrayList<CanGrantRightBean> canGrantRightList;



    public AddPresentListAdapter(Context context, List<AddPresentOrderList> list) {
        this.context = context;
        this.list = list;


        stringList = new ArrayList<String>();

        giftListData = new ArrayList<GiftSettmentBean>();

    }

    /**
     * Returns the adapter's own list, so the caller sees every edit made through the row controls.
     */
    public List<AddPresentOrderList > getList(){
        return list;
    }
    @Override
    public int getCount() {
        return list.size();
    }

    @Override
    public Object getItem(int position) {
        return list.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    /**
     * 获得赠送的 礼品 数据
     * @param giftData
     */
    public void setGiftData(ArrayList<GiftSettmentBean> giftData){


        // Null or empty input changes nothing, so the gift label is offered only when there are
        // gifts to pick.
        if(giftData != null && giftData.size() > 0){
            giftListData.addAll(giftData);
            LogUtils.i("shoplog","giftListData "+giftListData.size());
            stringList.add("礼品");
        }

    }
    /**
     * 获得赠送的 权益 数据
     * @param list
     */
    public void setCanGrantRightList(ArrayList<CanGrantRightBean> list){


        // Same rule as setGiftData: an empty or null list adds no privilege option and keeps the
        // previous list.
        if(list != null && list.size() > 0){
            canGrantRightList = list;
            LogUtils.i("shoplog","setCanGrantRightList canGrantRightList "+canGrantRightList.size());
            stringList.add("权益");
        }

    }
    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        CommonViewHolder viewHolder = CommonViewHolder.getCVH(convertView, context,
                R.layout.adapter_add_present_list_item);

            final TextView addModlTv = viewHolder.getTv(R.id.add_modl_tv);
            final LinearLayout addModlIv = viewHolder.getLLView(R.id.add_modl_iv);
            final TextView addNameTv = viewHolder.getTv(R.id.add_name_tv);
            final LinearLayout addNameIv = viewHolder.getLLView(R.id.add_name_iv);
            final ImageView decrementCountTv = viewHolder.getIv(R.id.decrement_count_tv);
            final TextView centreCountTv = viewHolder.getTv(R.id.centre_count_tv);
            final ImageView plusCountTv = viewHolder.getIv(R.id.plus_count_tv);
            final TextView  addUnitTv = viewHolder.getTv(R.id.add_unit_tv);
            final ImageView decrementRowIv = viewHolder.getIv(R.id.decrement_row_iv);
            final ImageView addRowIv = viewHolder.getIv(R.id.add_row_iv);


                addModlTv.setText(list.get(position).getMold());
                addNameTv.setText(list.get(position).getName());
                centreCountTv.setText(""+list.get(position).getCount());
                // Binding only ever enables the minus button. The minus handler is the only place
                // that disables it, and only after a click at zero.
                if(list.get(position).getCount() > 0){ decrementCountTv.setEnabled(true); }
                addUnitTv.setText(list.get(position).getUnit());
                //模块
                addModlIv.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The chosen label is stored as the row's type. The name picker branches
                        // on that exact text, so only the gift and privilege labels lead to a name
                        // list.
                        PopupOptionService.initPop(addModlIv,context,stringList,new PopupOptionService.OnSearchOptionDataListener() {
                            @Override
                            public void getSearchOptionData(String modlType, int index) {
                                LogUtils.i("shoplog","M_MODL = "+modlType);
                                list.get(position).setMold(modlType);
                                notifyDataSetChanged();
                            }
                        });
                    }
                });
                //名称 礼品 权益
                addNameIv.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // 如果礼品就 显示礼品结算 名称 条目
                        if(list.get(position).getMold().equals("礼品")){
                            // A gift pick sets the name, looks up its unit by that name through
                            // getUnit, and raises a zero count to 1 while keeping a non-zero
                            // count. Example: count 0 becomes 1; count 3 stays 3.
                            GiftListTypeService.initPop(addNameIv,context,giftListData,new GiftListTypeService.OnSearchOptionDataListener() {
                                @Override
                                public void getSearchOptionData(ArrayList<GiftSettmentBean> seachTypeData, int index) {

                                    GiftSettmentBean bean = seachTypeData.get(index);
                                    LogUtils.i("shoplog", "礼品 giftsettlementName = " + bean.giftsettlementName);
                                    LogUtils.i("shoplog", "礼品 index = " + index);
                                    LogUtils.i("shoplog", "礼品 position = " + position);
                                    list.get(position).setName(bean.giftsettlementName);//设置名称
                                    list.get(position).setUnit(getUnit(bean.giftsettlementName));//再从里面的名称 获得 单位
                                    if(list.get(position).getCount() == 0){
                                        list.get(position).setCount(list.get(position).getCount()+1);
                                    }else {
                                        list.get(position).setCount(list.get(position).getCount());
                                    }
                                    notifyDataSetChanged();

                                }
                            });
                        // 如果 权益 就显示权益下的名称条目
                        }else if(list.get(position).getMold().equals("权益")){
                            // A privilege pick takes the unit straight from the chosen bean
                            // instead of a name lookup, then applies the same 0-to-1 count rule as
                            // gifts.
                            EquityListTypeService.initPop(addNameIv,context,canGrantRightList,new EquityListTypeService.OnSearchOptionDataListener() {
                                @Override
                                public void getSearchOptionData(ArrayList<CanGrantRightBean> seachTypeData, int index) {

                                    CanGrantRightBean bean = seachTypeData.get(index);
                                    LogUtils.i("shoplog", "权益 getServiceName = " + bean.getPrivilegeName());
                                    LogUtils.i("shoplog", "权益 index = " + index);
                                    LogUtils.i("shoplog", "权益 position = " + position);
                                    list.get(position).setName(bean.getPrivilegeName());//设置名称
                                    list.get(position).setUnit(bean.getMeasureUnit());//从权益名称的实体类中获取 单位
                                    if(list.get(position).getCount() == 0){
                                        list.get(position).setCount(list.get(position).getCount()+1);
                                    }else {
                                        list.get(position).setCount(list.get(position).getCount());
                                    }
                                    notifyDataSetChanged();

                                }
                            });
                        }
                    }
                });
                //数量 减
                decrementCountTv.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // A click at zero leaves the count at 0, disables the button and shows a
                        // toast. Otherwise the count drops by one. Example: 1 becomes 0, and the
                        // next click disables the button, so the count never goes negative.
                        if(list.get(position).getCount() == 0){
                            v.setEnabled(false);
                            list.get(position).setCount(0);
                            LogUtils.i("shoplog", "数量 - 1 ==0  position = " + position);
                            IUtility.ToastUtils(context,"数量为0了");
                            notifyDataSetChanged();
                        }else {
                            v.setEnabled(true);
                            list.get(position).setCount(list.get(position).getCount() - 1);
                            notifyDataSetChanged();
                            LogUtils.i("shoplog", "数量 -1  position = " + position);
                        }

                    }
                });
        //数量 加
                plusCountTv.setTag(decrementCountTv);
                // The minus button for the same row is stored as this view's tag, so the plus
                // handler can re-enable it after the count rises above zero.
                plusCountTv.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        LogUtils.i("shoplog", "数量 + 1  position = " + position);
                        list.get(position).setCount(list.get(position).getCount()+ 1);
                        ((ImageView) v.getTag()).setEnabled(true);
                        notifyDataSetChanged();
                    }
                });
        //行  减
                decrementRowIv.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Any row but the last is removed. The last row is blanked instead, so a
                        // non-empty list never loses its final row through this button.
                        if(list.size()-1 != position){
                            list.remove(position);
                            notifyDataSetChanged();
                        }else {
                            AddPresentOrderList addbean = list.get(position);
                            addbean.setMold("");
                            addbean.setName("");
                            addbean.setCount(0);
                            addbean.setUnit("");
                            notifyDataSetChanged();
                        }

                    }
                });
        //行  加
                if(list.size()-1 != position){
                    // Only the last row shows the add button, so rows are added from the bottom of
                    // the list.
                    addRowIv.setVisibility(View.INVISIBLE);
                }else {
                    addRowIv.setVisibility(View.VISIBLE);
                    addRowIv.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            AddPresentOrderList vos = new AddPresentOrderList("","",0,"");
                            // The blank row is inserted at the last row's index, ahead of it.
                            // Example: with 3 rows, clicking on index 2 puts the blank at 2 and
                            // moves the old last row to 3, which then carries the add button.
                            list.add(position,vos);
                            notifyDataSetChanged();
                        }
                    });
                }

            return viewHolder.convertView;
        }
    public ItemButtonOnClickListner mListner;
    /**
     * 监听回调
     * @param buttonOnClickListner
     */
    public void setItemButtonOnClickListner(ItemButtonOnClickListner buttonOnClickListner){
        mListner = buttonOnClickListner;


    }
    /**
     * 定一个接口，实现具体逻辑
     */
    public interface ItemButtonOnClickListner{
        void setItemModls(String modl,int position,String name);
    }



    /**
     * 根据 礼品结算名称 获取单位
     * @param name
     * @return
     */
    private String getUnit(String name){
        LogUtils.i("shoplog", "根据里面的名称 获取单位... name = " + name);
        String unitName = "";
        // Scans every gift and keeps the unit of the last bean whose name matches; no match
        // returns an empty string.
        for(GiftSettmentBean bean:giftListData){
            if(bean.giftsettlementName.equals(name)){
                unitName = bean.unitName;
            }
        }
        LogUtils.i("shoplog", "根据里面的名称 获取单位... unitName = " + unitName);
        return unitName;
    }

    /**
     * 根据 权益名称 获取单位
     * @param name
     * @return
     */
    private String getEquityUnit(String name){
        LogUtils.i("shoplog", "根据权益的名称 获取单位... name = " + name);
        String unitName = "";
        // Returns the count field of the last privilege whose name matches, or an empty string
        // when none match. It needs canGrantRightList to have been set first.
        for(CanGrantRightBean bean:canGrantRightList){
            if(bean.privilegeName.equals(name)){
                unitName = bean.count;
            }
        }
        LogUtils.i("shoplog", "根据权益的名称 获取单位... unitName = " + unitName);
        return unitName;
    }
}
