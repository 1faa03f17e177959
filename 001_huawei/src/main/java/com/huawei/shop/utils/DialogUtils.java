/*
 * Static helpers that build the app's modal dialogs: confirmation prompts, a loading spinner,
 * single-choice pickers backed by list adapters, web-page previews and the privacy consent screen.
 * Nearly every builder creates an AlertDialog and shows it. It then calls setDialogWindow to swap
 * in a custom layout and size the window as a fraction of the display, and only after that looks
 * views up by id. User choices flow back through the nested callback interfaces or
 * ListenerItemInfo, usually followed by dismissing the dialog. Picker dialogs obtain their
 * instance through getAlertDialog, which also records it in a static field, and the product-type
 * picker keeps its adapter in another static field that is cleared on dismiss. isFastClick keeps
 * one static timestamp shared by all its callers.
 */
package com.huawei.shop.utils;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.Display;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.AdapterView;
import android.widget.AdapterView.OnItemClickListener;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RadioButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.google.gson.internal.LinkedTreeMap;
import com.huawei.shop.adapter.AttachPriceInfoAdapter;
import com.huawei.shop.adapter.AttachProductTypeInfoAdapter;
import com.huawei.shop.adapter.BussinessTypeAdapter;
import com.huawei.shop.adapter.CommonObjectListAdapter;
import com.huawei.shop.adapter.EngineersListAdapter;
import com.huawei.shop.adapter.FacilitySelectProduModeAdapter;
import com.huawei.shop.adapter.FacilitySelectProducListAdapter;
import com.huawei.shop.adapter.GetInvoiceInfoAdapter;
import com.huawei.shop.adapter.GiveUpListAdapter;
import com.huawei.shop.adapter.OrderRotationalSelectListAdapter;
import com.huawei.shop.adapter.SearchInviolableAdapter;
import com.huawei.shop.adapter.SelectMaterialDescAdapter;
import com.huawei.shop.adapter.SelectServiceLevelAdapter;
import com.huawei.shop.adapter.SentenceStateListAdapter;
import com.huawei.shop.adapter.UserFaultTypeListAdapter;
import com.huawei.shop.bean.BussTypeListBean;
import com.huawei.shop.bean.ServiceLevelBean;
import com.huawei.shop.bean.assistant.CommonObject;
import com.huawei.shop.bean.assistant.EngineerBean;
import com.huawei.shop.bean.assistant.GiveuprepairreasonBean;
import com.huawei.shop.bean.assistant.InvoiceInfoBean;
import com.huawei.shop.bean.assistant.MaterialListBean;
import com.huawei.shop.bean.assistant.ModelListBean;
import com.huawei.shop.bean.assistant.ProductModelListBean;
import com.huawei.shop.bean.assistant.SentenceStateListBean;
import com.huawei.shop.bean.assistant.UserFaultTypeBean;
import com.huawei.shop.bean.search.DeviceValueBalanBean;
import com.huawei.shop.dao.DBDao;
import com.huawei.shop.interfac.ListenerItemInfo;
import com.huawei.shop.main.R;
import com.huawei.shop.utils.configuration.AppConfiguration;

import java.util.ArrayList;
import java.util.List;

public class DialogUtils {
    private  DismissListener dismissListener;
    /**
     * Callback run from the dialog's OnDismissListener, so it fires however the dialog closes: a
     * button, the back key, or a touch outside when that is allowed.
     */
    public interface  DismissListener{
        void onDismiss();
    }

    //调用这个类中的这个方法，创建的是一个自定义式的controller，每次都是新建对象生成的
    public static void showAlertdailog(Context context, String title, String info, int positiveInfo, final View.OnClickListener pListener, int negativeInfo, final View.OnClickListener nListener, final DismissListener dismissListener) {
        final AlertDialog dialog = new AlertDialog.Builder(context).create();
        // The dialog is shown before setDialogWindow so that AlertDialog has already installed its
        // own content; the custom layout set afterwards replaces it, and the findViewById calls
        // below depend on that layout being in place.
        dialog.show();
        setDialogWindow(dialog, R.layout.alert_dialog, R.drawable.dialog_shape, 0.3f, 0.4f, true, true);

        dialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialog) {
                if (dismissListener != null) {
                    dismissListener.onDismiss();
                }
            }
        });
        TextView tvPositiveButton = (TextView) dialog.findViewById(R.id.positive);
        if (positiveInfo > 0) {
            tvPositiveButton.setText(positiveInfo);
        }
        TextView tvNegativeButton = (TextView) dialog.findViewById(R.id.negative);
        if (negativeInfo > 0) {
            tvNegativeButton.setText(negativeInfo);
        }

        TextView alertTitle = (TextView) dialog.findViewById(R.id.alert_title);
        if (title.length() > 0) {
            alertTitle.setText(title);
        }
        TextView tv_title = (TextView) dialog.findViewById(R.id.message);
        if (info.length() > 0) {
            tv_title.setText(info);
        }
        tvPositiveButton.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                if (pListener != null) {
                    pListener.onClick(v);
                }
                dialog.dismiss();
            }
        });
        tvNegativeButton.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                if (nListener != null) {
                    nListener.onClick(v);
                }
                dialog.dismiss();
            }
        });
    }

    /**
     * Single-button dialog for a required update. setDialogWindow is passed false for both cancel
     * flags, so the back key and outside touches cannot close it and the positive button is the
     * only way out. After the listener runs and the dialog is dismissed, a non-cancelable loading
     * spinner from showProgress is put up in its place.
     */
    public static void showForceUpdateDailog(Context context, String title, String info, int positiveInfo, final View.OnClickListener pListener) {
        final AlertDialog dialog = new AlertDialog.Builder(context)
                .create();
        dialog.show();
        setDialogWindow(dialog, R.layout.force_update_dialog, R.drawable.dialog_shape, 0.3f, 0.4f, false, false);
        TextView tvPositiveButton = (TextView) dialog.findViewById(R.id.positive);
        if (positiveInfo > 0) {
            tvPositiveButton.setText(positiveInfo);
        }

        TextView alertTitle = (TextView) dialog.findViewById(R.id.alert_title);
        if (title.length() > 0) {
            alertTitle.setText(title);
        }
        TextView tv_title = (TextView) dialog.findViewById(R.id.message);
        if (info.length() > 0) {
            tv_title.setText(info);
        }
        tvPositiveButton.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                if (pListener != null) {
                    pListener.onClick(v);
                }
                dialog.dismiss();
                // context is captured from the enclosing parameter; showProgress returns null when
                // building the spinner throws, hence the check before showing it.
                ProgressDialog progress = DialogUtils.showProgress(context, "", "", false, false);
                if (progress != null) {
                    progress.show();
                }

            }
        });
    }

    /**
     * 创建进度框
     *
     * @param context         上下文
     * @param title           标题
     * @param info            内容
     * @param indeterminate   是否使用不确定进度
     * @param cancelable      是否允许取消
     * @return Dailog
     */
    public static ProgressDialog showProgress(Context context, String title, String info, boolean indeterminate, boolean cancelable) {
        ProgressDialog dialog = null;
        try {
            // ProgressDialog.show both creates and displays the dialog, so the following steps
            // restyle a window that is already visible.
            dialog = ProgressDialog.show(context, title, info, indeterminate, cancelable);
            dialog.setCanceledOnTouchOutside(false);

            // Replacing the content view swaps the standard ProgressDialog layout for the custom
            // loading layout, so title and info only take part in the initial show call.
            dialog.setContentView(R.layout.base_default_loading_dialog);
            Window wd = dialog.getWindow();
            WindowManager.LayoutParams lp = wd.getAttributes();
            // An alpha of 0.8 makes the whole dialog window 80% opaque, content included.
            lp.alpha = 0.8f;
            wd.setAttributes(lp);
            // A fixed 250 by 250 pixel window, not scaled by density and not derived from the
            // display size as setDialogWindow does for the other dialogs.
            wd.setLayout(250, 250);
        } catch (Exception e) {
            e.printStackTrace();
            dialog = null;
        }

        return dialog;
    }

    /**
     * 显示版本更新提示框
     *
     * @param context                 上下文
     * @param versionNoticeInfo       新版本ID
     * @param thisVersionInfo         当前版本号ID
     * @param completeInfo            完成ID
     * @param nListener               监听事件
     * @param dismissListener         关闭事件
     */
    public static void showVersionNoUpDataAlertDailog(Context context, int versionNoticeInfo, int thisVersionInfo, int completeInfo, final View.OnClickListener nListener, final DismissListener dismissListener) {
        // Version-info dialog. versionNoticeInfo replaces the notice text only when positive, and
        // the current version name is read from AppConfiguration on every call. completeInfo
        // relabels the text inside the button area. The click target is the whole complete
        // LinearLayout rather than the positive TextView inside it. A click runs nListener and
        // then dismisses, which in turn triggers dismissListener.
        final AlertDialog dialog = new AlertDialog.Builder(context)
                .create();
        dialog.show();
        setDialogWindow(dialog, R.layout.alert_no_updata_dialog, R.drawable.dialog_shape, 0.3f, 0.3f, true, true);
        TextView topText = (TextView) dialog.findViewById(R.id.version_notice_info);
        TextView topIcon = (TextView) dialog.findViewById(R.id.this_version_info);
        LinearLayout complete = (LinearLayout) dialog.findViewById(R.id.complete);
        TextView positive = (TextView) dialog.findViewById(R.id.positive);

        if (versionNoticeInfo > 0) {
            topText.setText(versionNoticeInfo);
        }

        dialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialog) {
                if (dismissListener != null) {
                    dismissListener.onDismiss();
                }
            }
        });

        // The version name string is written into the this_version_info text view each time the
        // dialog opens, so it reflects AppConfiguration at that moment.
        String getVersionName =   AppConfiguration.getInstance().getVersionName();
        topIcon.setText(getVersionName);
        if (completeInfo > 0) {
            positive.setText(completeInfo);
        }
        complete.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                if (nListener != null) {
                    nListener.onClick(v);
                }
                dialog.dismiss();
            }
        });
    }

    /**
     * 显示退出登录提示框
     *
     * @param context           上下文
     * @param positiveInfo      确定信息
     * @param topId             上方图标资源ID
     * @param pListener         确定监听
     * @param negativeInfo      取消信息
     * @param bottomId          下方图标资源ID
     * @param nListener         取消监听
     * @param dismissListener   销毁监听
     */
    public static void showAlertLoginOutDailog(Context context, String positiveInfo, int topId, final View.OnClickListener pListener, String negativeInfo, int bottomId, final View.OnClickListener nListener, final DismissListener dismissListener) {
        // Two stacked clickable rows, each a RelativeLayout holding a text and an icon, on a
        // dialog 20% of the display wide and tall. Both strings must be non-null; an empty one
        // keeps the layout's text, and an icon id of 0 keeps the layout's icon. Icons are applied
        // with setBackgroundResource, so the drawable becomes the ImageView's background rather
        // than its source image.
        final AlertDialog dialog = new AlertDialog.Builder(context)
                .create();
        dialog.show();
        setDialogWindow(dialog, R.layout.alert_login_out_dialog, R.drawable.dialog_shape, 0.2f, 0.2f, true, true);

        dialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialog) {
                if (dismissListener != null) {
                    dismissListener.onDismiss();
                }
            }
        });
        RelativeLayout topButton = (RelativeLayout) dialog.findViewById(R.id.top_button);
        TextView topText = (TextView) dialog.findViewById(R.id.top_text);
        ImageView topIcon = (ImageView) dialog.findViewById(R.id.top_icon);
        if (positiveInfo.length() > 0) {
            topText.setText(positiveInfo);

        }
        if (topId != 0) {
            topIcon.setBackgroundResource(topId);

        }

        RelativeLayout bottomButton = (RelativeLayout) dialog.findViewById(R.id.bottom_button);
        TextView bottomText = (TextView) dialog.findViewById(R.id.bottom_text);
        ImageView bottomIcon = (ImageView) dialog.findViewById(R.id.bottom_icon);
        if (negativeInfo.length() > 0) {
            bottomText.setText(negativeInfo);

        }
        if (bottomId != 0) {
            bottomIcon.setBackgroundResource(bottomId);

        }
        // The whole row is the click target, so a tap on its text or icon counts as choosing it;
        // the listener runs before the dialog is dismissed.
        topButton.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                if (pListener != null) {
                    pListener.onClick(v);
                }
                dialog.dismiss();
            }
        });
        bottomButton.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                if (nListener != null) {
                    nListener.onClick(v);
                }
                dialog.dismiss();
            }
        });
    }

    /**
     * 显示 维修工单 - 业务轮询 弹框
     *
     * @param context                 上下文
     * @param title                   标题
     * @param info                    信息
     * @param nameList                名字列表
     * @param positiveInfo            确定信息
     * @param pListener               监听确定按钮
     * @param negativeInfo            取消信息
     * @param nListener               监听取消按钮
     * @param listenerItemInfo        选中项监听
     * @param userTypeListener        类型选择监听
     */
    public static void showOrderRotationalDailog(final Context context, String title, String info, 
                                                 List<String> nameList, String positiveInfo, final View.OnClickListener pListener, String negativeInfo, final View.OnClickListener nListener, final ListenerItemInfo listenerItemInfo, final ListenerItemInfo userTypeListener) {
        // The positive button stays disabled and greyed until a list row is tapped, so a confirm
        // always follows at least one row tap. itemNum is a one-element array because the
        // anonymous listeners can only capture final locals. This lets the row handler store a
        // position that the confirm handler reads later.
        final AlertDialog dialog = getAlertDialog(context);
        if (dialog != null) {
            dialog.show();
        }

        // true for cancel and false for outside cancel: the back key closes this dialog but stray
        // taps outside it do not. The window is 40% of the display wide and 80% tall.
        setDialogWindow(dialog, R.layout.order_rotational_select_dialog, R.drawable.dialog_shape, 0.4f, 0.8f, true, false);
        final ListView selectLv = (ListView) dialog
                .findViewById(R.id.order_rotational_select_lv);

        final RadioButton negativeRbt = (RadioButton) dialog.findViewById(R.id.order_negative_rbt);
        final RadioButton positiveRbt = (RadioButton) dialog.findViewById(R.id.order_positive_rbt);
        RadioButton rb_rotational_check = (RadioButton) dialog.findViewById(R.id.rb_rotational_check);
        RadioButton rb_rotational_repair = (RadioButton) dialog.findViewById(R.id.rb_rotational_repair);
        RadioButton rb_rotational_change = (RadioButton) dialog.findViewById(R.id.rb_rotational_change);

        // 默认确定按钮为灰色
        positiveRbt.setEnabled(false);
        positiveRbt.setTextColor(context.getResources().getColor(R.color.text_color06));
        positiveRbt.setText(positiveInfo);
        negativeRbt.setText(negativeInfo);
        final int positiveColorId = context.getResources().getColor(R.color.text_color07);
        final int negativeColorId = context.getResources().getColor(R.color.text_color08);
        final int[] itemNum = new int[1];

        final OrderRotationalSelectListAdapter adapter = new OrderRotationalSelectListAdapter(context,nameList);
        selectLv.setAdapter(adapter);
        // The positive button is stored as the list's tag so the row handler can reach it through
        // parent.getTag() and enable it.
        selectLv.setTag(positiveRbt);
        // 监听  业务轮询 list 集合item 的点击事件
        selectLv.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The adapter is told which row to highlight and is refreshed at the end so the
                // highlight is redrawn. itemNum[0] is left holding the clicked position, for
                // example 2 after tapping the third row, and each further tap overwrites it.
                adapter.setSelectedItem(position);
                if (position < 0) {
                    itemNum[0] = -1;
                }
                itemNum[0] = position;
                RadioButton positiveRbt = (RadioButton) parent.getTag();
                positiveRbt.setEnabled(true);
                positiveRbt.setTextColor(positiveColorId);
                adapter.notifyDataSetChanged();
            }
        });

        // 监听 取消按钮的 点击事件
        negativeRbt.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                if (nListener != null) {
                    nListener.onClick(v);
                }
                dialog.dismiss();
            }
        });
        // 监听 确定按钮的 点击事件
        positiveRbt.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                if (pListener != null) {
                    // listenerItemInfo receives the stored index only when pListener is non-null;
                    // the index is delivered first, then pListener runs, then the dialog closes.
                    listenerItemInfo.getItemInfo(itemNum[0]);
                    pListener.onClick(v);
                }
                dialog.dismiss();
            }
        });
        // 这里的监听指改变选择框中按钮的颜色
        rb_rotational_check.setTag(R.id.tag_first, rb_rotational_check);
        rb_rotational_check.setTag(R.id.tag_second, rb_rotational_repair);
        rb_rotational_check.setTag(R.id.tag_three, rb_rotational_change);
        rb_rotational_check.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                RadioButton rb_rotational_check = (RadioButton) v.getTag(R.id.tag_first);
                rb_rotational_check.setTextColor(positiveColorId);
                RadioButton rb_rotational_repair = (RadioButton) v.getTag(R.id.tag_second);
                rb_rotational_repair.setTextColor(negativeColorId);
                RadioButton rb_rotational_change = (RadioButton) v.getTag(R.id.tag_three);
                rb_rotational_change.setTextColor(negativeColorId);
                userTypeListener.getItemInfo(0);
            }
        });


        rb_rotational_repair.setTag(R.id.tag_first, rb_rotational_check);
        rb_rotational_repair.setTag(R.id.tag_second, rb_rotational_repair);
        rb_rotational_repair.setTag(R.id.tag_three, rb_rotational_change);
        rb_rotational_repair.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                RadioButton rb_rotational_check = (RadioButton) v.getTag(R.id.tag_first);
                rb_rotational_check.setTextColor(negativeColorId);
                RadioButton rb_rotational_repair = (RadioButton) v.getTag(R.id.tag_second);
                rb_rotational_repair.setTextColor(positiveColorId);
                RadioButton rb_rotational_change = (RadioButton) v.getTag(R.id.tag_three);
                rb_rotational_change.setTextColor(negativeColorId);
                userTypeListener.getItemInfo(1);
            }
        });


        rb_rotational_change.setTag(R.id.tag_first, rb_rotational_check);
        rb_rotational_change.setTag(R.id.tag_second, rb_rotational_repair);
        rb_rotational_change.setTag(R.id.tag_three, rb_rotational_change);
        rb_rotational_change.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                RadioButton rb_rotational_check = (RadioButton) v.getTag(R.id.tag_first);
                rb_rotational_check.setTextColor(negativeColorId);
                RadioButton rb_rotational_repair = (RadioButton) v.getTag(R.id.tag_second);
                rb_rotational_repair.setTextColor(negativeColorId);
                RadioButton rb_rotational_change = (RadioButton) v.getTag(R.id.tag_three);
                rb_rotational_change.setTextColor(positiveColorId);
                userTypeListener.getItemInfo(2);
            }
        });
    }

    /**
     * Holds the dialog most recently produced by getAlertDialog; each call overwrites it with the
     * new instance, and the builders below work with the returned value.
     */
    private static AlertDialog alertDialog;
    /**
     * 返回 对象
     * @param context 上下文
     * @return dialog
     */
    private static AlertDialog getAlertDialog(Context context) {
        alertDialog = new AlertDialog.Builder(context).create();
        return alertDialog;
    }

    /**
     * 显示状态
     * @param context           上下文
     * @param nameList          状态集合
     * @param listenerItemInfo  监听
     */
    public static void showScsentencestateDailog(final Context context, List<SentenceStateListBean> nameList, final ListenerItemInfo listenerItemInfo) {
        // Single-tap picker: a tap highlights the row, reports its position to listenerItemInfo
        // and dismisses in one step, with no confirm button. The window is 24% of the display wide
        // and 45% tall. It can be closed with the back key or an outside tap, and in that case
        // listenerItemInfo is not called.
        final AlertDialog dialog = getAlertDialog(context);
        if (dialog != null) {
            dialog.show();
        }

        setDialogWindow(dialog, R.layout.sentence_state_list_select_dialog, R.drawable.dialog_shape, 0.24f, 0.45f, true, true);
        final ListView selectLv = (ListView) dialog
                .findViewById(R.id.sentence_state_list);
        final int[] itemNum = new int[1];

        final SentenceStateListAdapter adapter = new SentenceStateListAdapter(context,nameList);
        selectLv.setAdapter(adapter);
        selectLv.setOnItemClickListener(new OnItemClickListener() {

            @Override
            public void onItemClick(AdapterView<?> parent, View view,
                                    int position, long id) {
                adapter.setSelectedItem(position);
                if (position < 0) {
                    itemNum[0] = -1;
                }
                itemNum[0] = position;
                adapter.notifyDataSetChanged();
                listenerItemInfo.getItemInfo(itemNum[0]);
                dialog.dismiss();
            }
        });

    }

//    显示工程师列表，带清除选项
    public static void showEngineersDailog(Context context, List<EngineerBean> engineerBeen, final ListenerItemInfo listenerItemInfo, final EngineersCleanListener engineersCleanListener) {
        // Reuses the sentence-state list layout and makes its clear row, clear text and divider
        // visible. Tapping the clear row calls engineersClean and closes without reporting a
        // selection. Tapping an engineer highlights it, reports its position and closes.
        final AlertDialog dialog = getAlertDialog(context);
        if (dialog != null) {
            dialog.show();
        }

        setDialogWindow(dialog, R.layout.sentence_state_list_select_dialog, R.drawable.dialog_shape, 0.3f, 0.5f, true, true);
        final ListView selectLv = (ListView) dialog .findViewById(R.id.sentence_state_list);
        LinearLayout sentenceClearArea = (LinearLayout) dialog.findViewById(R.id.sentence_clear_area);
        TextView empty = (TextView) dialog.findViewById(R.id.tv_sentence_clear_txt);
        View line = dialog.findViewById(R.id.line);
        empty.setVisibility(View.VISIBLE);
        sentenceClearArea.setVisibility(View.VISIBLE);
        line.setVisibility(View.VISIBLE);
        sentenceClearArea.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                engineersCleanListener.engineersClean();
                dialog.dismiss();
            }
        });

        final int[] itemNum = new int[1];

        final EngineersListAdapter adapter = new EngineersListAdapter(context,engineerBeen);
        selectLv.setAdapter(adapter);
        selectLv.setOnItemClickListener(new OnItemClickListener() {

            @Override
            public void onItemClick(AdapterView<?> parent, View view,
                                    int position, long id) {
                adapter.setSelectedItem(position);
                if (position < 0) {
                    itemNum[0] = -1;
                }
                itemNum[0] = position;
                adapter.notifyDataSetChanged();
                listenerItemInfo.getItemInfo(itemNum[0]);
                dialog.dismiss();
            }
        });

    }
    /**
     * Same single-tap flow as the sentence-state picker, over user fault types: highlight the row,
     * report its position, dismiss; the window is 25% wide and 45% tall.
     */
    public static  void showUserFaultTypeeDailog(final Context context, List<UserFaultTypeBean> nameList, final ListenerItemInfo listenerItemInfo) {
        final AlertDialog dialog = getAlertDialog(context);
        if (dialog != null) {
            dialog.show();
        }

        setDialogWindow(dialog, R.layout.sentence_state_list_select_dialog, R.drawable.dialog_shape, 0.25f, 0.45f, true, true);
        final ListView selectLv = (ListView) dialog .findViewById(R.id.sentence_state_list);
        final int[] itemNum = new int[1];
        final UserFaultTypeListAdapter adapter = new UserFaultTypeListAdapter(context,nameList);
        selectLv.setAdapter(adapter);
        selectLv.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view,
                                    int position, long id) {
                adapter.setSelectedItem(position);
                if (position < 0) {
                    itemNum[0] = -1;
                }
                itemNum[0] = position;
                adapter.notifyDataSetChanged();
                listenerItemInfo.getItemInfo(itemNum[0]);
                dialog.dismiss();
            }
        });
    }

    /**
     * Read-only results dialog, 80% of the display in both directions, with no row click handling.
     * A null or empty list shows only the error layout. Otherwise the list is bound and the
     * customer layout is made visible with govorepCustomer, or an empty string when that is null
     * or empty; the customer layout's visibility is only touched in this non-empty branch.
     */
    public static void showInviolableListDailog(final Context context, List<DeviceValueBalanBean> nameList, String govorepCustomer) {
        final AlertDialog dialog = getAlertDialog(context);
        if (dialog != null) {
            dialog.show();
        }
        setDialogWindow(dialog, R.layout.inviolable_info, R.drawable.dialog_shape, 0.8f, 0.8f, true, true);
        View errorLayout = dialog.findViewById(R.id.error_layout);
        View govorepCustomerLayout = dialog.findViewById(R.id.isgovorepCustomer_layout);
        TextView textView = (TextView) dialog.findViewById(R.id.isgovorepCustomer_text);
        final ListView selectLv = (ListView) dialog .findViewById(R.id.inviolable_search_list);
        if (nameList == null || nameList.size() == 0) {
            errorLayout.setVisibility(View.VISIBLE);
            selectLv.setVisibility(View.GONE);
        } else {
            errorLayout.setVisibility(View.GONE);
            selectLv.setVisibility(View.VISIBLE);
            SearchInviolableAdapter adapter = new SearchInviolableAdapter(context,nameList);
            selectLv.setAdapter(adapter);
            String s = TextUtils.isEmpty(govorepCustomer)?"":(govorepCustomer);
            govorepCustomerLayout.setVisibility(View.VISIBLE);
            textView.setText(s);
        }

    }
    /**
     * Picker whose tap hands the MaterialListBean back through onGetMaterialDescListener and then
     * dismisses. materialListBeanList must be non-null, since isEmpty() is called on it. When it
     * is empty, the error layout replaces the list, though the adapter is still attached. Rows are
     * looked up in the caller's list by the tapped position rather than through the adapter.
     */
    public static void ShowMaterialDescList(final Context context, final List<MaterialListBean> materialListBeanList,
                                            final OnGetMaterialDescListener onGetMaterialDescListener){
        final AlertDialog dialog = getAlertDialog(context);
        if (dialog != null) {
            dialog.show();
        }

        setDialogWindow(dialog, R.layout.material_desc_list_select_dialog, R.drawable.dialog_shape, 0.8f, 0.8f, true, true);
        final ListView selectLv = (ListView) dialog .findViewById(R.id.material_desc_list);
        RelativeLayout errorLayout= (RelativeLayout) dialog .findViewById(R.id.error_layout);
        if (materialListBeanList.isEmpty()) {
            errorLayout.setVisibility(View.VISIBLE);
            selectLv.setVisibility(View.GONE);
        } else {
            errorLayout.setVisibility(View.GONE);
            selectLv.setVisibility(View.VISIBLE);
        }
        SelectMaterialDescAdapter adapter = new SelectMaterialDescAdapter(context,materialListBeanList);
        selectLv.setAdapter(adapter);
        selectLv.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view,
                                    int position, long id) {
                MaterialListBean item = materialListBeanList.get(position);
                onGetMaterialDescListener.onGetMaterialDescData(item);
                dialog.dismiss();
            }
        });

    }


    /**
     * Picker over service levels on the shared material list layout. The tapped row's bean comes
     * from adapter.getItem and is passed to onGetServiceLevelListener before dismissing. Unlike
     * the material picker, an empty list gets no error view.
     */
    public static void ShowServiceLevel(Context context, final   ArrayList<ServiceLevelBean> serviceLevelBeen,
                                        final OnGetServiceLevelListener onGetServiceLevelListener) {
        final AlertDialog dialog = getAlertDialog(context);
        if (dialog != null) {
            dialog.show();
        }

        setDialogWindow(dialog, R.layout.material_desc_list_select_dialog, R.drawable.dialog_shape, 0.25f, 0.45f, true, true);
        final ListView selectLv = (ListView) dialog .findViewById(R.id.material_desc_list);

        final SelectServiceLevelAdapter adapter = new SelectServiceLevelAdapter(context,serviceLevelBeen);
        selectLv.setAdapter(adapter);
        selectLv.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view,
                                    int position, long id) {
                ServiceLevelBean item = (ServiceLevelBean) adapter.getItem(position);
                onGetServiceLevelListener.onGetServiceLevelData(item);
                dialog.dismiss();
            }
        });
    }

    /**
     * Receives the service level bean the user tapped in ShowServiceLevel.
     */
    public interface OnGetServiceLevelListener{
        void onGetServiceLevelData(ServiceLevelBean item);

    }

    /**
     * Same flow as ShowServiceLevel on the shared material list layout, returning the give-up
     * repair reason bean taken from the adapter at the tapped position.
     */
    public static void ShowGiveUpReason(Context context, final ArrayList<GiveuprepairreasonBean> response,
                                        final OnGiveUpReasonListener onGiveUpReasonListener) {
        final AlertDialog dialog = getAlertDialog(context);
        if (dialog != null) {
            dialog.show();
        }

        setDialogWindow(dialog, R.layout.material_desc_list_select_dialog, R.drawable.dialog_shape, 0.25f, 0.45f, true, true);
        final ListView selectLv = (ListView) dialog .findViewById(R.id.material_desc_list);

        final GiveUpListAdapter adapter = new GiveUpListAdapter(context,response);
        selectLv.setAdapter(adapter);
        selectLv.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view,
                                    int position, long id) {
                GiveuprepairreasonBean item = (GiveuprepairreasonBean) adapter.getItem(position);
                onGiveUpReasonListener.onGiveUpReasonData(item);
                dialog.dismiss();
            }
        });
    }


//    针对我的 保内历史   ---保内记录 弹框
    public static void showInvoiceInfoDailog(final Context context, List<InvoiceInfoBean> nameList) {
        // Display-only list with the record count written above it, for example "3" for three
        // entries. nameList must be non-null because size() is read before the adapter is built.
        final AlertDialog dialog = getAlertDialog(context);
        if (dialog != null) {
            dialog.show();
        }

        setDialogWindow(dialog, R.layout.interests_details, R.drawable.dialog_shape, 0.8f, 0.8f, true, true);
        final ListView selectLv = (ListView) dialog.findViewById(R.id.interests_list);
        TextView times = (TextView) dialog.findViewById(R.id.user_times);
        times.setText("" + nameList.size());
        GetInvoiceInfoAdapter adapter = new GetInvoiceInfoAdapter(context,nameList);
        selectLv.setAdapter(adapter);
    }

//    保内价格 弹出框
    public static void showAttachPiceInfoDailog(final Context context, List<LinkedTreeMap<String, String>> nameList) {
        // There are three cases. A non-null empty list shows only a toast and no dialog. A null
        // list reaches the else branch and opens the dialog with no adapter, so the list stays
        // blank. A non-empty list opens the dialog bound to AttachPriceInfoAdapter. The inner null
        // check is needed because the else branch is also entered with null.
        if (nameList != null && nameList.size() == 0) {
            IUtility.ToastUtils(context, context.getResources().getString(R.string.no_price_look));
        } else {
            final AlertDialog dialog = getAlertDialog(context);
            if (dialog != null) {
                dialog.show();
            }
            setDialogWindow(dialog, R.layout.attach_price_info, R.drawable.dialog_shape, 0.5f, 0.6f, true, true);
            final ListView selectLv = (ListView) dialog.findViewById(R.id.attach_price_list);

            if (nameList != null && nameList.size() != 0) {
                AttachPriceInfoAdapter adapter = new AttachPriceInfoAdapter(context,nameList);
                selectLv.setAdapter(adapter);
            }
        }
    }

    /**
     * 显示产品类型信息
     * @param context 上下文
     * @param nameList 保存名字的链表
     */
    public static void showAttachProductTypeDailog(Context context, List<LinkedTreeMap<String, String>> nameList) {
        // Display-only list. A null or empty list leaves the ListView without an adapter instead
        // of showing a message, so the dialog opens empty.
        final AlertDialog dialog = getAlertDialog(context);
        if (dialog != null) {
            dialog.show();
        }

        setDialogWindow(dialog, R.layout.attach_product_type_info, R.drawable.dialog_shape, 0.25f, 0.45f, true, true);
        final ListView selectLv = (ListView) dialog.findViewById(R.id.attach_product_list);

        if (nameList != null && nameList.size() != 0) {
            AttachProductTypeInfoAdapter adapter = new AttachProductTypeInfoAdapter(context,nameList);
            selectLv.setAdapter(adapter);
        }
    }

    /**
     * 显示一般的AlertDialog 样式
     * @param context 上下文
     * @param title 标题
     * @param info 信息
     * @param positiveInfo 正面信息
     * @param pListener 点击事件监听
     * @param negativeInfo 负面的信息
     * @param nListener 取消事件监听
     */
    public static void showCommonDialog(Context context, String title, String info,
                                        String positiveInfo, DialogInterface.OnClickListener pListener, String negativeInfo, DialogInterface.OnClickListener nListener) {
        // Unlike the other helpers, this one uses the platform AlertDialog layout with its own
        // title, message and two buttons, and the callbacks receive DialogInterface arguments. The
        // dialog returned by create() is not stored; show() on the builder creates and displays
        // its own instance. The framework dismisses that dialog after either button's listener
        // runs.
        AlertDialog.Builder dialog = new AlertDialog.Builder(context);
        dialog.create();
        dialog.setPositiveButton(positiveInfo, pListener).setNegativeButton(negativeInfo, nListener)
                .setTitle(title)
                .setMessage(info)
                .show();
    }

    /**
     * 自定义样式的对话框
     * @param context           上下文
     * @param title             标题
     * @param info              信息
     * @param positiveInfo      积极的信息
     * @param pListener         点击监听
     * @param negativeInfo      负面的信息
     * @param nListener         点击事件监听
     */
    public static void showMyStyleDailog(Context context, String title, String info,
                                         String positiveInfo, final View.OnClickListener pListener, String negativeInfo, final View.OnClickListener nListener) {
        // Custom two-button dialog, 30% of the display wide and tall, closable with the back key
        // but not by outside taps. Null or empty texts become empty strings here, whereas
        // showAlertdailog keeps layout defaults. Each button runs its listener, if any, and then
        // dismisses.
        final AlertDialog dialog = getAlertDialog(context);
        if (dialog != null) {
            dialog.show();
        }

        setDialogWindow(dialog, R.layout.common_style_dialog, R.drawable.dialog_shape, 0.3f, 0.3f, true, false);
        LinearLayout layout1 = (LinearLayout) dialog.findViewById(R.id.common_dialog_title_ll);
        RadioButton negativeRbt = (RadioButton) dialog.findViewById(R.id.common_dialog_negative_rbt);
        RadioButton positiveRbt = (RadioButton) dialog.findViewById(R.id.common_dialog_positive_rbt);

        TextView dialogtitle = (TextView) dialog.findViewById(R.id.common_dialog_title_tv);
        TextView dialogMessage = (TextView) dialog.findViewById(R.id.common_dialog_msg_tv);
        if (!TextUtils.isEmpty(positiveInfo)) {
            positiveRbt.setText(positiveInfo);
        } else {
            positiveRbt.setText("");
        }
        if (!TextUtils.isEmpty(negativeInfo)) {
            negativeRbt.setText(negativeInfo);
        } else {
            negativeRbt.setText("");
        }
        if (!TextUtils.isEmpty(title)) {
            dialogtitle.setText(title);
        } else {
            dialogtitle.setText("");
        }
        if (!TextUtils.isEmpty(info)) {
            dialogMessage.setText(info);
        } else {
            dialogMessage.setText("");
        }


        negativeRbt.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (nListener != null) {
                    nListener.onClick(v);
                }
                dialog.dismiss();
            }
        });
        positiveRbt.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (pListener != null) {
                    pListener.onClick(v);
                }
                dialog.dismiss();
            }
        });
    }

    /**
     * 显示单表的信息
     *
     * @param context 上下文
     * @param info    信息
     */

    public static void showTextDialog(Context context, String info) {
        // Shows one block of text in a window half the display's width and height; info is passed
        // straight to setText, and the dialog closes by the back key or an outside tap.
        AlertDialog dialog = getAlertDialog(context);
        if (dialog != null) {
            dialog.show();
        }
        setDialogWindow(dialog, R.layout.text_show_dialog, R.drawable.dialog_shape, 0.5f, 0.5f, true, true);
        TextView tx = (TextView) dialog .findViewById(R.id.tv_text_show);
        tx.setText(info);
    }
//    展示对象列表
    public static void showListDailog(Context context, final List<CommonObject> modelList, final ListenerItemInfo listenerItemInfo, final TextView textView) {
        // Picker that writes the tapped item's commonObjName into the caller's TextView and
        // reports its commonObjId, not its position, to listenerItemInfo. showModelListDailog
        // reports the position instead. The clear text and divider of the shared layout are hidden
        // here.
        final AlertDialog dialog = getAlertDialog(context);
        if (dialog != null) {
            dialog.show();
        }
        setDialogWindow(dialog, R.layout.sentence_state_list_select_dialog, R.drawable.dialog_shape, 0.25f, 0.45f, true, true);
        TextView clear = (TextView) dialog.findViewById(R.id.tv_sentence_clear_txt);
        clear.setVisibility(View.GONE);
        View line = dialog.findViewById(R.id.line);
        line.setVisibility(View.GONE);
        final ListView selectLv = (ListView) dialog .findViewById(R.id.sentence_state_list);
        final CommonObjectListAdapter arrAdapter = new CommonObjectListAdapter(context,modelList);
        selectLv.setAdapter(arrAdapter);
        selectLv.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                textView.setText(modelList.get(position).commonObjName);
                listenerItemInfo.getItemInfo(modelList.get(position).commonObjId);
                dialog.dismiss();
            }
        });
        arrAdapter.notifyDataSetChanged();
    }
//    预览的数据展示：
    public static void showWebViewDailog(final Context context, String baseUrl) {
        // Preview dialog half the display wide and its full height, showing baseUrl in a WebView
        // with JavaScript and zoom enabled. SINGLE_COLUMN layout together with overview mode fits
        // the page content to the dialog width.
        final AlertDialog dialog = new AlertDialog.Builder(context)
                .create();

        dialog.show();
        setDialogWindow(dialog, R.layout.preview_details, R.drawable.dialog_shape, 0.5f, 1.0f, true, true);
        final WebView webPreview = (WebView) dialog.findViewById(R.id.web_preview);
        ImageView closePop = (ImageView) dialog.findViewById(R.id.close_pop);
        RelativeLayout print = (RelativeLayout) dialog.findViewById(R.id.print);

        webPreview.loadUrl(baseUrl);
        WebSettings settings = webPreview.getSettings();
        settings.setJavaScriptEnabled(true);
        settings.setSupportZoom(true); //支持缩放
        settings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);
        settings.setLoadWithOverviewMode(true);
        // Print hands the on-screen WebView to PrintUtils, so it prints whatever page has loaded
        // by the time of the tap; the dialog stays open afterwards.
        print.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                PrintUtils.createWebPrintJob(context, webPreview);
            }
        });

        // Besides this icon, the back key and an outside tap also close the preview, because both
        // cancel flags passed to setDialogWindow are true.
        closePop.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {

                dialog.dismiss();
            }
        });
    }

     // 展示 隐私声明 的界面
    public static void showPrivacyWebViewDailog(final Context context, String baseUrl, final boolean isFirstInstall) {
        // Privacy statement dialog that cannot be closed by the back key or outside taps. Both are
        // switched off here and again by the false flags given to setDialogWindow. Without
        // isFirstInstall, the agree and cancel buttons are hidden and btnClose is shown. The close
        // icon's visibility is not changed. On a first install, every control except agree saves
        // true under KEY_FIRST_ISNTALL, finishes the Activity and ends the process, so context
        // must then be an Activity.
        final AlertDialog dialog = new AlertDialog.Builder(context)
                .create();
        dialog.setCanceledOnTouchOutside(false);
        dialog.setCancelable(false);
        dialog.show();
        setDialogWindow(dialog, R.layout.lib_privacy, R.drawable.dialog_shape, 0.5f, 1.0f, false, false);
        final WebView webPreview = (WebView) dialog.findViewById(R.id.web_preview);
        ImageView closePop = (ImageView) dialog.findViewById(R.id.close_pop);
        Button print = (Button) dialog.findViewById(R.id.print);
        Button cancel = (Button) dialog.findViewById(R.id.btn_cancel);
        Button btnClose = (Button) dialog.findViewById(R.id.btn_close);
        if(!isFirstInstall){
            btnClose.setVisibility(View.VISIBLE);
            print.setVisibility(View.GONE);
            cancel.setVisibility(View.GONE);
        }
        webPreview.loadUrl(baseUrl);
        WebSettings settings = webPreview.getSettings();
        settings.setJavaScriptEnabled(true);
        settings.setSupportZoom(true); //支持缩放
        settings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);
        settings.setLoadWithOverviewMode(true);
        // 同意
        print.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                // Agreeing writes false under the key and only dismisses; the app keeps running in
                // every case.
                SharedPreferencesUtil.save("KEY_FIRST_ISNTALL", false);
                dialog.dismiss();
            }
        });

        // 取消
        closePop.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                // When isFirstInstall is false the handler only dismisses. Otherwise the
                // preference is saved before the Activity finishes and the process is killed, so
                // the stored value is written before the app goes away.
                dialog.dismiss();
                if(isFirstInstall){
                    SharedPreferencesUtil.save("KEY_FIRST_ISNTALL", true);
                    ((Activity)context).finish();
                    android.os.Process.killProcess(android.os.Process.myPid());
                    System.exit(0);
                }
            }
        });

        // 不同意 cancel
        cancel.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                // Same exit path as the close icon: dismiss, and on a first install save true,
                // finish and end the process.
                dialog.dismiss();
                if(isFirstInstall){
                    SharedPreferencesUtil.save("KEY_FIRST_ISNTALL", true);
                    ((Activity)context).finish();
                    android.os.Process.killProcess(android.os.Process.myPid());
                    System.exit(0);
                }
            }
        });

        // 关闭close
        btnClose.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                // btnClose is the only visible control when isFirstInstall is false, and in that
                // case it just dismisses.
                dialog.dismiss();
                if(isFirstInstall){
                    SharedPreferencesUtil.save("KEY_FIRST_ISNTALL", true);
                    ((Activity)context).finish();
                    android.os.Process.killProcess(android.os.Process.myPid());
                    System.exit(0);
                }
            }
        });
    }

    /**
     * Picker that writes the tapped name into textView and reports the tapped position, on the
     * model_list_select_dialog layout, 25% wide and 45% tall.
     */
    public static void showModelListDailog(final Context context, final List<CommonObject> modelList, final ListenerItemInfo listenerItemInfo,
                                           final TextView textView) {
        final AlertDialog dialog = getAlertDialog(context);
        if (dialog != null) {
            dialog.show();
        }
        setDialogWindow(dialog, R.layout.model_list_select_dialog, R.drawable.dialog_shape, 0.25f, 0.45f, true, true);
        final ListView selectLv = (ListView) dialog .findViewById(R.id.model_select_lv);
        final CommonObjectListAdapter arrAdapter = new CommonObjectListAdapter(context,modelList);
        selectLv.setAdapter(arrAdapter);
        selectLv.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                textView.setText(modelList.get(position).commonObjName);
                listenerItemInfo.getItemInfo(position);

                dialog.dismiss();

            }
        });
        arrAdapter.notifyDataSetChanged();
    }
    /**
     * Identical to showModelListDailog except the window takes 80% of the display in both
     * directions.
     */
    public static void showDescribeModelListDailog(final Context context, final List<CommonObject> modelList, final ListenerItemInfo listenerItemInfo,
                                                   final TextView textView) {
        final AlertDialog dialog = getAlertDialog(context);
        if (dialog != null) {
            dialog.show();
        }
        setDialogWindow(dialog, R.layout.model_list_select_dialog, R.drawable.dialog_shape, 0.8f, 0.8f, true, true);
        final ListView selectLv = (ListView) dialog .findViewById(R.id.model_select_lv);
        final CommonObjectListAdapter arrAdapter = new CommonObjectListAdapter(context,modelList);
        selectLv.setAdapter(arrAdapter);
        selectLv.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                textView.setText(modelList.get(position).commonObjName);
                listenerItemInfo.getItemInfo(position);

                dialog.dismiss();

            }
        });
        arrAdapter.notifyDataSetChanged();
    }
    /**
     * Searchable product picker backed by DBDao. The database is opened first, the full list is
     * loaded for the initial adapter, and each edit of the search box queries again. The listener
     * receives the tapped bean together with its key code.
     */
    public static void showProductListDailog( final Context context, final List<ProductModelListBean> productModelListBeen,   final GetProductListListener getProductListListener) {
        final DBDao dbDao = new DBDao(context);
        dbDao.openDataBase();
        final AlertDialog dialog = getAlertDialog(context);
        if (dialog != null) {
            dialog.show();
        }
        // AlertDialog marks its window as not taking soft-keyboard input when its content had no
        // text fields at creation. Clearing these flags lets the search EditText from the custom
        // layout receive typing. ADJUST_PAN moves the window instead of resizing it when the
        // keyboard opens.
        dialog.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE | WindowManager.LayoutParams.FLAG_ALT_FOCUSABLE_IM);
        dialog.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN);
        setDialogWindow(dialog, R.layout.model_list_select_dialog, R.drawable.dialog_shape, 0.25f, 0.45f, true, true);
        final ListView selectLv = (ListView) dialog .findViewById(R.id.model_select_lv);
        final EditText et_fastsearch = (EditText) dialog.findViewById(R.id.et_fastsearch);
        et_fastsearch.setVisibility(View.VISIBLE);

        final FacilitySelectProducListAdapter selectMenuAdapter = new FacilitySelectProducListAdapter(context,dbDao.queryDataList());
        selectLv.setAdapter(selectMenuAdapter);

        et_fastsearch.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Runs on every keystroke: non-empty text queries by key, so typing two characters
                // triggers two lookups, and clearing the box restores the full list. The new empty
                // ArrayList is always replaced by one of the two query results before use.
                List<ProductModelListBean> listBeen = new ArrayList<>();
                if (!TextUtils.isEmpty(et_fastsearch.getText())) {
                    listBeen = dbDao.queryDataByKey(et_fastsearch.getText().toString());
                } else {
                    listBeen = dbDao.queryDataList();
                }
                selectMenuAdapter.setList(listBeen);
                selectMenuAdapter.notifyDataSetChanged();
            }


            @Override
            public void afterTextChanged(Editable s) {
            }
        });

        selectLv.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The keyboard is hidden before the dialog is dismissed, and the bean is read from
                // the adapter, which holds whichever list the last search produced.
                IUtility.hideIMM(context,et_fastsearch);
                ProductModelListBean item = (ProductModelListBean) selectMenuAdapter.getItem(position);
                getProductListListener.getProductList(item,item.getKeyCode());
                dialog.dismiss();

            }
        });

    }
    /**
     * Adapter of the most recently opened product-type dialog, kept in a static field; it is set
     * on each open and cleared on dismiss or row tap.
     */
    private static FacilitySelectProduModeAdapter selectMenuAdapter;
    public static void showProductTypeDailog( final Context context, ArrayList<ModelListBean> productModelListBeen, final GetProductTypeListener getProductTypeListener) {
        final AlertDialog dialog = getAlertDialog(context);
        if (dialog != null) {
            dialog.show();
        }
        setDialogWindow(dialog, R.layout.model_list_select_dialog, R.drawable.dialog_shape, 0.25f, 0.45f, true, true);
        final ListView selectLv = (ListView) dialog.findViewById(R.id.model_select_lv);

         selectMenuAdapter = new FacilitySelectProduModeAdapter(context,productModelListBeen);
        final FacilitySelectProduModeAdapter shownAdapter = selectMenuAdapter;
        // The dismiss listener compares against the adapter captured when this dialog opened and
        // clears the static field only if it still holds that adapter. This stops an older
        // dialog's dismissal from wiping a newer dialog's adapter.
        dialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface d) {
                if (selectMenuAdapter == shownAdapter) {
                    selectMenuAdapter = null;
                }
            }
        });
        selectLv.setAdapter(selectMenuAdapter);
        selectLv.setOnItemClickListener(new OnItemClickListener() {
             @Override
             public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                 // The tapped item is fetched through the static field, which at that moment holds
                 // the adapter of the most recently opened type dialog. The field is nulled here
                 // after dismissal as well as by the dismiss listener.
                 ModelListBean item = (ModelListBean) selectMenuAdapter.getItem(position);
                 getProductTypeListener.getProductType(item,position);
                 dialog.dismiss();
             selectMenuAdapter = null;
             }
         });
    }

    /**
     * Epoch-millisecond time of the last accepted click, shared by every caller of isFastClick
     * across the app.
     */
    private static long lastClickTime;
    /**
     * Returns true when called less than 1000 ms after the last accepted call, without changing
     * the timestamp; otherwise it records the time and returns false. Example: calls at 5000, 5600
     * and 6100 ms return false, true, false, because 5600-5000 is 600 and 6100-5000 is 1100.
     * Rejected calls do not extend the window.
     */
    public static boolean isFastClick() {
        long time = System.currentTimeMillis();
        if ( time - lastClickTime < 1000) {
            return true;
        }
        lastClickTime = time;
        return false;
    }

    /**
     * Business-type picker that returns at once when context is null or its Activity is finishing;
     * context must be an Activity because of the cast. Showing and layout run inside a try, so a
     * failure part-way is logged instead of propagating. A tap reports the bean with the fixed
     * value 1 as its position argument, not the tapped index.
     */
    public static void showBussinessTypeDailog(final Context context, ArrayList<BussTypeListBean> bussTypeListBeen,  final GetBussinessTypeListener getBussinessTypeListener) {
        if(context == null || ((Activity)context).isFinishing()){
            return;
        }
        final AlertDialog dialog = getAlertDialog(context);
        try {
            if (dialog != null) {
                dialog.show();
            }
            setDialogWindow(dialog, R.layout.model_list_select_dialog, R.drawable.dialog_shape, 0.25f, 0.45f, true, true);
            final ListView selectLv = (ListView) dialog.findViewById(R.id.model_select_lv);
            final BussinessTypeAdapter selectMenuAdapter = new BussinessTypeAdapter(context,bussTypeListBeen);
            selectLv.setAdapter(selectMenuAdapter);
            selectLv.setOnItemClickListener(new OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                    BussTypeListBean item = (BussTypeListBean) selectMenuAdapter.getItem(position);
                    getBussinessTypeListener.getBussinessType(item, 1);
                    dialog.dismiss();
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }

    }
    /**
     * Replaces the dialog window's content with contentViewRes, sets its background, and sizes it
     * as fractions of the default display. For example, a 1080 by 1920 pixel display with
     * scaleWidth 0.3 and scaleHeight 0.4 gives 324 by 768, the casts dropping any fraction. cancel
     * controls the back key and outSideCancel controls outside taps. Callers show the dialog
     * first, so AlertDialog's own layout is already installed and gets replaced here; dialog must
     * be non-null.
     */
    private static void setDialogWindow(Dialog dialog, int contentViewRes, int backRes, float scaleWidth, float scaleHeight, boolean cancel, boolean outSideCancel) {

        final Window win = dialog.getWindow();
        win.setContentView(contentViewRes);

        win.setBackgroundDrawableResource(backRes);
        WindowManager.LayoutParams params = dialog.getWindow().getAttributes();

        WindowManager windowManager = (WindowManager) dialog.getContext()
                .getSystemService(Context.WINDOW_SERVICE);
        Display display = windowManager.getDefaultDisplay();

        params.width = (int) (display.getWidth() * scaleWidth);
        params.height = (int) (display.getHeight() * scaleHeight);
        dialog.getWindow().setAttributes(params);
        dialog.setCancelable(cancel);
        dialog.setCanceledOnTouchOutside(outSideCancel);
    }

    /**
     * Callback for showProductListDailog carrying the tapped product bean and its key code.
     */
    public interface GetProductListListener{
        void getProductList(ProductModelListBean productModelListBean, int keyCode);
    }
    /**
     * Callback for showProductTypeDailog carrying the tapped model bean and its list position.
     */
    public interface GetProductTypeListener{
        void getProductType(ModelListBean productModelListBean, int position);
    }

    /**
     * Callback for showBussinessTypeDailog; that dialog always passes 1 as the int argument.
     */
    public interface GetBussinessTypeListener {
        void getBussinessType(BussTypeListBean productModelListBean, int position);
    }

    /**
     * Called when the clear row in showEngineersDailog is tapped, just before the dialog closes.
     */
    public interface EngineersCleanListener{
        void engineersClean();
    }

    /**
     * Callback for ShowGiveUpReason carrying the tapped reason bean.
     */
    public interface OnGiveUpReasonListener{
        void onGiveUpReasonData(GiveuprepairreasonBean item);
    }
    /**
     * Callback for ShowMaterialDescList carrying the tapped material bean taken from the caller's
     * list.
     */
    public interface OnGetMaterialDescListener{
        void onGetMaterialDescData(MaterialListBean item);
    }
}
