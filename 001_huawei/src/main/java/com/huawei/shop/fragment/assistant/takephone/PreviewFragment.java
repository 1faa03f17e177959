/*
 * Shows a full-screen preview of a local file whose path arrives in the "preview" argument, with a
 * back control that pops this fragment. initView chooses the view by a substring match on the
 * path. Text files are read by readTxt and shown in a TextView, and PNG or JPEG paths are loaded
 * through ImageLoader into a ZoomImageView. The argument must be set before the view is created,
 * because initView reads it at once.
 */
package com.huawei.shop.fragment.assistant.takephone;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.huawei.shop.base.stack.BaseMainFragment;
import com.huawei.shop.main.R;
import com.huawei.shop.utils.IOUtils;
import com.huawei.shop.utils.log.LogUtils;
import com.huawei.shop.widget.ZoomImageView;
import com.nostra13.universalimageloader.core.ImageLoader;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileInputStream;
import java.io.InputStreamReader;

public class PreviewFragment extends BaseMainFragment{

    private ZoomImageView previewIv;
    private TextView previewTv;

    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View v = inflater.inflate(R.layout.preview_layout, container, false);
        initView(v);
        return v;
    }

    private void initView(View v){

        String path = getArguments().getString("preview");

        v.findViewById(R.id.back_rl).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                pop();
            }
        });

        previewIv = (ZoomImageView) v.findViewById(R.id.preview_iv);
        ImageLoader.getInstance().displayImage("file://" + path, previewIv);

        previewTv = (TextView) v.findViewById(R.id.preview_tv);
        // contains() matches anywhere in the path, and the .txt test runs first, so "/a.txt.png"
        // is shown as text. A path that matches none of the three extensions leaves both views as
        // the layout defines them.
        if (path.contains(".txt")) {
            previewIv.setVisibility(View.GONE);
            previewTv.setVisibility(View.VISIBLE);
            previewTv.setText(readTxt(path));
        } else if (path.contains(".png") || path.contains(".jpg")) {
            previewIv.setVisibility(View.VISIBLE);
            previewTv.setVisibility(View.GONE);
            ImageLoader.getInstance().displayImage("file://" + path, previewIv);
        }
    }

    private String readTxt(String path) {

        StringBuffer sb = new StringBuffer();
        FileInputStream in = null;
        InputStreamReader isr = null;
        BufferedReader br = null;
        try {
            File file = new File(path);
            in = new FileInputStream(file);
            // The whole file is built in memory one line at a time, with bytes decoded as GBK
            // rather than the platform default charset.
            isr = new InputStreamReader(in,"gbk");
            br = new BufferedReader(isr);
            String mimeTypeLine = null ;
            // readLine() strips line terminators, so a line break is appended after each line.
            while ((mimeTypeLine = br.readLine()) != null) {
                sb.append(mimeTypeLine).append('\n');
            }
            return sb.toString();
        } catch (Exception e) {
            LogUtils.e("TXTERR==", e.getMessage());
            return "";
        } finally {
            // Closing runs on every path, and any exception thrown while closing is discarded so
            // it cannot replace the returned text.
            try{
                IOUtils.closeIO(in);
                IOUtils.closeIO(isr);
                IOUtils.closeIO(br);
            }catch (Exception e) {
            }
        }
    }
}
