package com.huawei.shop.utils;

import android.content.Context;
import android.print.PrintAttributes;
import android.print.PrintDocumentAdapter;
import android.print.PrintJob;
import android.print.PrintManager;
import android.webkit.WebView;

import com.huawei.shop.main.R;

public class PrintUtils {

    public static final String MOBILEPHONE = "mobilePhone";
    public static final String ORDER_NO = "close_Order_NO";
    public static final String ARG_NUMBER = "arg_number";
    /**
     * Create a PrintJob and add it to the print queue.
     *
     * @param context the current application context.
     * @param view the WebView to print.
     */
    public static void createWebPrintJob(Context context,WebView view) {
        // Get a PrintManager instance
        PrintManager printManager = (PrintManager) context
                .getSystemService(Context.PRINT_SERVICE);
        // Get a print adapter instance
        PrintDocumentAdapter printAdapter = view
                .createPrintDocumentAdapter();
        // Create a print job with name and adapter instance
        String jobName = context.getString(R.string.app_name) + " Document";
        PrintJob printJob = printManager.print(jobName, printAdapter,
                new PrintAttributes.Builder().build());
        printJob.getInfo();
    }
}
