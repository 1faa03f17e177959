/*
 * Reads a whole input stream into a string line by line, using UTF-8 when no encoding is given. It
 * returns whatever was read before an error instead of failing.
 */
package com.huawei.shop.net;

import android.text.TextUtils;

import com.huawei.shop.utils.log.LogUtils;

import java.io.BufferedReader;
import java.io.InputStream;
import java.io.InputStreamReader;

/**
 * 网络相关工具类
 */
public class NetUtils {

    private NetUtils() {
    }

    /**
     * 功能描述：将输入流转换为字符串，读取出错时返回已读取的部分
     * @param is
     * @param encode 编码格式
     * @return
     */
    public static String input2String(InputStream is, String encode) {

        // A null stream gives null, whereas a read error gives the partial text.
        if (null == is) {
            return null;
        }
        if (TextUtils.isEmpty(encode)) {
            encode = "UTF-8";
        }

        BufferedReader in = null;
        StringBuilder outBuffer = new StringBuilder();

        try {
            in = new BufferedReader(new InputStreamReader(is, encode));

            String line = null;
            while ((line = in.readLine()) != null) {
                // readLine drops line terminators, so each line gets "\n" added back; for example,
                // "a\r\nb" becomes "a\nb\n".
                outBuffer.append(line + "\n");
            }
        } catch (Exception e) {
            LogUtils.w("NetUtils", e);
        } finally {
            if (in != null) {
                try {
                    // Closing the reader also closes the passed stream, and any close error is
                    // ignored.
                    in.close();
                } catch (Exception e) {
                }
            }
        }
        return outBuffer.toString();
    }

}
