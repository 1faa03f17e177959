/*
 * Groups independent static helpers: dotted version comparison, reading a stream as UTF-8 text,
 * parsing comma-separated key=value strings, collecting and comparing the signing certificates of
 * a jar or APK, finding a bundled asset by alias, reading the host app's version and display name,
 * and computing a file's MD5 hex string. The helpers share no state. collectCertificates calls
 * loadCertificates once per entry, and getAppName parses its meta-data value with
 * getDataByServiceProviderName. Most failures are caught and returned as null, 0, an empty string
 * or false instead of being thrown.
 */
package com.huawei.hae.mcloud.rt.utils;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.Signature;
import android.content.res.AssetManager;
import android.text.TextUtils;

import com.huawei.hae.mcloud.bundle.logbundle.utils.LogTools;
import com.huawei.hae.mcloud.rt.utils.IOUtils;

import java.io.BufferedInputStream;
import java.io.BufferedReader;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.math.BigInteger;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.security.cert.Certificate;
import java.security.cert.CertificateEncodingException;
import java.util.Enumeration;
import java.util.HashMap;
import java.util.Map;
import java.util.Set;
import java.util.jar.JarEntry;
import java.util.jar.JarFile;

public class Utils {
    private static final String TAG = "Utils";

    /**
     * 版本号比较
     * @return  如果 version1 > version2 返回 1.
     *          如果 version1 < version2 返回 -1.
     *          否则返回 0.
     */
    public static int compareVersion(String version1, String version2) {
        int result = 0;
        // Empty or null versions sort below any non-empty one, and two empty ones are equal.
        if (TextUtils.isEmpty(version1) && TextUtils.isEmpty(version2)) {
            result = 0;
        } else if (TextUtils.isEmpty(version1) && !TextUtils.isEmpty(version2)) {
            result = -1;
        } else if (!TextUtils.isEmpty(version1) && TextUtils.isEmpty(version2)) {
            result = 1;
        } else {
            String[] str1 = version1.split("\\.");
            String[] str2 = version2.split("\\.");
            // Segment count is compared before any value, so a version with more segments is
            // always greater: "1.9" against "1.0.0" gives -1.
            if (str1.length < str2.length) {
                result = -1;
            } else if (str1.length > str2.length) {
                result = 1;
            } else {
                for (int i = 0; i < str1.length; i++) {
                    // -1 is what remains when parsing fails. If str1[i] fails, result2 is never
                    // parsed, both stay -1 and the segment counts as equal. If only str2[i] fails,
                    // it counts as -1, so any non-negative str1[i] wins.
                    int result1 = -1;
                    int result2 = -1;
                    try {
                        result1 = Integer.valueOf(str1[i]);
                        result2 = Integer.valueOf(str2[i]);
                    } catch (Exception e) {
                    }
                    // Equal segments move on to the next one; only the first differing segment
                    // decides, so "2.10" against "2.9" gives 1 because 10 > 9 numerically.
                    if (result1 > result2) {
                        return 1;
                    } else if (result1 < result2) {
                        return -1;
                    }
                }
            }
        }
        return result;
    }


    /**
     * 将流转化为字符串
     *
     * @param is 输入流
     * @return 文本字符串
     */
    public static String convertStreamToString(InputStream is) {
        StringBuffer sb = new StringBuffer();

        InputStreamReader isr = null;
        BufferedReader reader = null;

        try {
            // The bytes are always decoded as UTF-8, whatever charset produced them.
            isr = new InputStreamReader(is, "utf-8");
            reader = new BufferedReader(isr);
            String tempLine;
            // readLine strips line terminators and nothing is added back, so "a\nb" comes out as
            // "ab".
            while ((tempLine = reader.readLine()) != null) {
                sb.append(tempLine);
            }

        } catch (Exception e) {
            // On a read error the text read so far is still returned, not null.
            e.printStackTrace();
        } finally {
            IOUtils.closeSilently(isr);
            IOUtils.closeSilently(reader);
            // The caller's stream is closed as well, so it cannot be used after this call.
            IOUtils.closeSilently(is);
        }
        return sb.toString();
    }

    /**
     * 从服务名称中获取服务信息
     */
    public static HashMap<String, String> getDataByServiceProviderName(String serviceProviderName) {
        HashMap<String, String> result = new HashMap<String, String>();
        // A null input gives an empty map, never null.
        if (serviceProviderName != null) {
            // Only the whole string is trimmed; "a=1, b" yields the key " b" with its leading
            // space.
            serviceProviderName = serviceProviderName.trim();
            String[] splits = serviceProviderName.split(",");
            for (String split : splits) {
                // "a=1,b" gives {a=1, b=null}. For "a=b=c" only "b" is kept, and a repeated key
                // keeps the value that comes later.
                String[] serviceDetail = split.split("=");
                if (serviceDetail.length > 1) {
                    result.put(serviceDetail[0], serviceDetail[1]);
                } else {
                    result.put(serviceDetail[0], null);
                }
            }
        }
        return result;
    }

    /**
     * 提取签名。
     *
     * @param file 输入文件
     *
     * @return 签名
     */
    public static Signature[] collectCertificates(File file) {
        // Null is returned when there are no signed entries, when any entry is unsigned or signed
        // differently, or when reading fails.
        Signature[] signatures = null;
        // One buffer is reused for every entry, since the bytes read are only drained and never
        // kept.
        byte[] readBuffer = new byte[8192];
        try {
            JarFile jarFile = new JarFile(file.getAbsolutePath());

            Certificate[] certs = null;
            // jar 中每个实体单独签名，所以需要遍历所有实体来得到整个签名。
            Enumeration<JarEntry> entries = jarFile.entries();
            while (entries.hasMoreElements()) {
                JarEntry je = entries.nextElement();
                if (je.isDirectory()) {
                    continue;
                }
                // Entries under META-INF hold the signature data itself and are not signed, so
                // checking them would reject every file.
                if (je.getName().startsWith("META-INF/")) {
                    continue;
                }

                Certificate[] localCerts = loadCertificates(jarFile, je,
                        readBuffer);

                // A single entry without certificates rejects the whole file.
                if (localCerts == null) {
                    jarFile.close();
                    return null;
                } else if (certs == null) {
                    certs = localCerts;
                } else {
                    // 验证所有实体时使用一致的签名
                    for (int i = 0; i < certs.length; i++) {
                        boolean found = false;
                        for (int j = 0; j < localCerts.length; j++) {
                            if (certs[i] != null
                                    && certs[i].equals(localCerts[j])) {
                                found = true;
                                break;
                            }
                        }
                        if (!found || certs.length != localCerts.length) {
                            jarFile.close();
                            return null;
                        }
                    }
                }
            }
            jarFile.close();

            if (certs != null && certs.length > 0) {
                final int N = certs.length;
                signatures = new Signature[certs.length];
                for (int i=0; i<N; i++) {
                    // Each certificate's encoded form becomes one Signature, in the order the
                    // first signed entry listed them.
                    signatures[i] = new Signature(certs[i].getEncoded());
                }
            } else {
                signatures = null;
            }

        } catch (CertificateEncodingException | IOException | RuntimeException e) {
            signatures = null;
        }
        return signatures;
    }

    private static Certificate[] loadCertificates(JarFile jarFile,
            JarEntry je, byte[] readBuffer) {
        try {
            // 在调用 getCertificates 方法之前必须读取整个流，否则可能返回 null。
            // 读取的数据被丢弃
            InputStream is = new BufferedInputStream(jarFile
                    .getInputStream(je));
            while (is.read(readBuffer, 0, readBuffer.length) != -1) {
            }
            is.close();
            return je != null ? je.getCertificates() : null;
        } catch (IOException | RuntimeException e) {
        }
        return null;
    }


    /**
     * 签名比较
     *
     * @param aps1 签名1
     * @param aps2 签名2
     * @return 是否一致
     */
    public static boolean compareSignature(Signature[] aps1, Signature[] aps2) {
        // Null on either side is never a match, even if both are null.
        if (aps1 == null || aps2 == null) {
            return false;
        }
        if (aps1.length != aps2.length) {
            return false;
        }
        // The comparison is order-sensitive, so the same signatures in a different order do not
        // match; two empty arrays match.
        for (int i = 0; i < aps1.length; i++) {
            if (!aps1[i].equals(aps2[i])) {
                return false;
            }
        }
        return true;
    }

    /**
     * 获取预置包的包名。
     *
     * @param context 上下文
     * @param serviceAlias 服务别名
     * @return 预置包全名
     */
    public static String getPredefinedBundleName(Context context, String serviceAlias) {
        AssetManager assetManager = context.getApplicationContext().getAssets();
        String[] bundleFileNames;
        try {
            // The names are read from the "bundles" folder of the app's assets, not from the file
            // system.
            bundleFileNames = assetManager.list("bundles");
            if (bundleFileNames != null) {
                for (int i = 0; i < bundleFileNames.length; i++) {
                    String cur = bundleFileNames[i];
                    // Names without a dot are skipped, so an alias can only match a file that has
                    // an extension.
                    if (cur != null && cur.lastIndexOf(".") >= 0) {
                        // 去除后缀
                        String name = cur.substring(0, cur.lastIndexOf("."));
                        if (name.equals(serviceAlias)) {
                            return cur;
                        }
                    }
                }
            }
        } catch (Exception e) {
            LogTools.getInstance().e(TAG, "extractAllAssetsBundles have IOException: ", e);
            return null;
        }
        return null;
    }


    /**
     * 获取application的版本号
     *
     * @param context 上下文
     * @return 版本号
     */
    public static int getAppVersionCode(Context context) {
        // 0 is returned when the package info cannot be read.
        int versionCode = 0;
        try {
            versionCode = context.getPackageManager()
                    .getPackageInfo(context.getPackageName(), 0).versionCode;
        } catch (Exception e) {
            LogTools.getInstance().e(TAG, "getAppVersionCode have an exception: ", e);
        }
        return versionCode;
    }

    /**
     * 获取版本名称
     *
     * @param context 上下文
     * @return 版本号名称
     */
    public static String getVersionName(Context context) {
        PackageManager pm = context.getPackageManager();
        PackageInfo pi;
        // null is returned if the app's own package is not found.
        String version = null;
        try {
            pi = pm.getPackageInfo(context.getPackageName(), 0);
            version = pi.versionName;
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        return version;
    }

    /**
     * 获取application的名称
     *
     * @param context 上下文
     * @return 应用名称
     */
    public static String getAppName(Context context) {
        try {
            PackageManager pm = context.getPackageManager();
            // GET_META_DATA is needed, otherwise applicationInfo.metaData is not filled in.
            PackageInfo packageInfo = pm.getPackageInfo(context.getPackageName(), PackageManager.GET_META_DATA);
            String serviceProviderName = packageInfo.applicationInfo.metaData == null ? null
                    : packageInfo.applicationInfo.metaData.getString("com.huawei.hae.mcloud.SERVICE_PROVIDER", null);
            Map<String, String> serviceProvider = getDataByServiceProviderName(serviceProviderName);
            Set<String> keySet = serviceProvider.keySet();
            // The key is taken from a HashMap, so "first" follows hash order, not its position in
            // the meta-data string.
            String[] services = keySet.toArray(new String[0]);
            if (services != null && services.length > 0 && !TextUtils.isEmpty(services[0])) return services[0];
            // With no service name, the label from the manifest is used instead.
            CharSequence applicationLabel = context.getPackageManager().getApplicationLabel(packageInfo.applicationInfo);
            if (!TextUtils.isEmpty(applicationLabel)) return String.valueOf(applicationLabel);
        } catch (Exception e) {
            LogTools.getInstance().e(TAG, "getAppName have an exception: ", e);
        }
        // An empty string, not null, means that neither a service name nor a label was found.
        return "";
    }

    /**
     * MD5 Checksum
     *
     * @param updateFile 输入文件
     * @return MD5字符串
     */
    public static String calculateMD5(File updateFile) {
        MessageDigest digest;
        try {
            digest = MessageDigest.getInstance("MD5");
        } catch (NoSuchAlgorithmException e) {
            LogTools.getInstance().e(TAG, "Exception while getting digest", e);
            return null;
        }

        InputStream is;
        try {
            is = new FileInputStream(updateFile);
        } catch (FileNotFoundException e) {
            LogTools.getInstance().e(TAG, "Exception while getting FileInputStream", e);
            return null;
        }

        byte[] buffer = new byte[8192];
        int read;
        try {
            // read returns -1 at end of file, which ends the loop; each chunk is fed to the digest
            // as it is read.
            while ((read = is.read(buffer)) > 0) {
                digest.update(buffer, 0, read);
            }
            byte[] md5sum = digest.digest();
            // Signum 1 makes the 16 digest bytes a non-negative number, so no minus sign appears
            // in the hex form.
            BigInteger bigInt = new BigInteger(1, md5sum);
            String output = bigInt.toString(16);
            // toString(16) drops leading zeros, so a digest whose first byte is 0x0a gives 31
            // characters; padding to 32 restores the leading "0".
            output = String.format("%32s", output).replace(' ', '0');
            return output;
        } catch (IOException e) {
            LogTools.getInstance().e(TAG, "calculateMD5 have an exception:", e);
        } finally {
            IOUtils.closeSilently(is);
        }
        return null;
    }
}
