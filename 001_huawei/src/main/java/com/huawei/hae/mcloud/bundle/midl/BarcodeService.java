/*
 * Declares barcode and QR code operations and a nested Proxy that forwards each one over the MBus
 * service bus, always addressed with the alias "BarcodeBundle". The operations cover scanning
 * driven by a process binder, decoding from a file path or a Bitmap, generating codes and adding a
 * portrait or text, and JavaScript-facing variants. Each blocking form casts the value returned by
 * callServiceSync to its declared type, and returns null if the call throws or the cast fails.
 * Each Async form passes a typed Callback to callService under the same method name as its
 * blocking twin. Callers get the single shared Proxy from asInterface.
 */
package com.huawei.hae.mcloud.bundle.midl;

import android.app.Fragment;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.IBinder;

import com.huawei.hae.mcloud.bundle.logbundle.utils.LogTools;
import com.huawei.hae.mcloud.rt.mbus.access.Callback;
import com.huawei.hae.mcloud.rt.mbus.access.MBusAccess;
import com.huawei.hae.mcloud.rt.mbus.access.ParcelableContext;

import java.util.HashMap;

/**
 * The return type of each blocking method is also the Callback type parameter of its Async twin.
 * For example, startScan returns Intent and startScanAsync takes Callback<Intent>. Keep the two in
 * step when changing either one.
 */
public interface BarcodeService {

    /**
    * 扫描条码.
    */
    Intent startScan(IBinder processCallbackBinder);

    /**
     * 扫描条码.
     */
    void startScanAsync(Callback<Intent> callback, IBinder processCallbackBinder);

    /**
    * 批量扫描条码.
    */
    Intent startBulkScan(IBinder processCallbackBinder);

    /**
     * 批量扫描条码.
     */
    void startBulkScanAsync(Callback<Intent> callback, IBinder processCallbackBinder);

    /**
     * 解析条形码图片.
     *
     * @param filepath 本地图片路径
     * @return 条形码文本
     */
    HashMap<String, String> scanBarcodeFromFile(String filepath);

    /**
     * 解析条形码图片.
     *
     * @param filepath 本地图片路径
     */
    void scanBarcodeFromFileAsync(Callback<HashMap<String, String>> callback, String filepath);

    /**
     * 解析条形码图片.
     *
     * @param bmp 位图
     * @return 条形码文本
     */
    HashMap<String, String> scanBarcodeFromBitmap(Bitmap bmp);

    /**
    * 解析条形码图片.
    *
    * @param bmp 位图
    */
    void scanBarcodeFromBitmapAsync(Callback<HashMap<String, String>> callback, Bitmap bmp);

    /**
     * 创建二维码.
     *
     * @param contentsToEncode 内容
     * @param bitmapSize       位图边长
     * @return 二维码图片
     */
    Bitmap createQRCodeBitmap(String contentsToEncode, int bitmapSize, int color);

    /**
     * 创建二维码.
     *
     * @param contentsToEncode 内容
     * @param bitmapSize       位图边长
     */
    void createQRCodeBitmapAsync(Callback<Bitmap> callback, String contentsToEncode, int bitmapSize, int color);

    /**
     * 二维码添加头像
     *
     * @param qrBitmap       二维码位图
     * @param portraitBitmap 头像位图
     * @return 带头像的二维码图片
     */
    Bitmap createQRCodeBitmapWithPortrait(Bitmap qrBitmap, Bitmap portraitBitmap);

    /**
     * 二维码添加头像
     *
     * @param qrBitmap       二维码位图
     * @param portraitBitmap 头像位图
     */
    void createQRCodeBitmapWithPortraitAsync(Callback<Bitmap> callback, Bitmap qrBitmap, Bitmap portraitBitmap);

    /**
     * 二维码底部添加文字.
     *
     * @param qrBitmap  二维码位图
     * @param text      文字
     * @param textSize  字体大小
     * @param textColor 字体颜色
     * @param bgColor   背景色
     * @return 带文本的二维码图片
     */
    Bitmap createQRCodeBitmapWithText(Bitmap qrBitmap, String text, int textSize, int textColor, int bgColor);

    /**
     * 二维码底部添加文字.
     *
     * @param qrBitmap  二维码位图
     * @param text      文字
     * @param textSize  字体大小
     * @param textColor 字体颜色
     * @param bgColor   背景色
     */
    void createQRCodeBitmapWithTextAsync(Callback<Bitmap> callback, Bitmap qrBitmap, String text, int textSize, int textColor, int bgColor);

    /**
     * 扫描条码的Fragment.
     */
    Fragment getFragment(IBinder processCallbackBinder);

    /**
     * 扫描条码的Fragment.
     */
    void getFragmentAsync(Callback<Fragment> callback, IBinder processCallbackBinder);

    /**
     * 扫描条码(供js调用).
     */
    void startScanForJS(final IBinder mBinder, final ParcelableContext parcelableContext);

    /**
     * 扫描条码(供js调用).
     */
    void startScanForJSAsync(final Callback<Void> callback, IBinder mBinder, final ParcelableContext parcelableContext);

    /**
     * 从本地图片中解析二维码
     *
     * @param picUrl localStorage
     */
    HashMap<String, String> startLocalScanForJS(String picUrl, final IBinder mBinder, final ParcelableContext parcelableContext);

    /**
     * 从本地图片中解析二维码
     *
     * @param picUrl localStorage
     */
    void startLocalScanForJSAsync(final Callback<HashMap<String, String>> callback, String picUrl, final IBinder mBinder, final ParcelableContext parcelableContext);

    /**
     * 生成二维码
     *
     * @param generateType 待生成的二维码类型
     * @param encodeType   编码类型
     * @param data         待生成二维码数据
     * @param width        条码宽度
     * @param height       条码高度
     * @return 二维码图片
     */
    Bitmap startGenerate(String generateType, String encodeType, String data, String width, String height);

    /**
     * 生成二维码
     *
     * @param generateType 待生成的二维码类型
     * @param encodeType   编码类型
     * @param data         待生成二维码数据
     * @param width        条码宽度
     * @param height       条码高度
     */
    void startGenerateAsync(Callback<Bitmap> callback, String generateType, String encodeType, String data, String width, String height);

    /**
     * 生成二维码(供js调用)
     */
    String startGenerateForJS(String generateType, String encodeType, String data, String width, String height, final IBinder mBinder, final ParcelableContext parcelableContext);

    /**
     * 生成二维码(供js调用)
     */
    void startGenerateForJSAsync(Callback<String> callback, String generateType, String encodeType, String data, String width, String height, final IBinder mBinder, final ParcelableContext parcelableContext);

    /**
     * 在二维码上面添加文字
     */
    String startGenerateWithTextForJS(String generateType, String encodeType, String text, String width, String height, String addText, final IBinder mBinder, final ParcelableContext parcelableContext);

    /**
     * 在二维码上面添加文字
     */
    void startGenerateWithTextForJSAsync(Callback<String> callback, String generateType, String encodeType, String text, String width, String height, String addText, final IBinder mBinder, final ParcelableContext parcelableContext);

    /**
     * 在原有空的二维码上添加图片
     */
    String startGenerateWithPicForJS(String generateType, String encodeType, String text, String width, String height, String picUrl, final IBinder mBinder, final ParcelableContext parcelableContext);

    /**
     * 在原有空的二维码上添加图片
     */
    void startGenerateWithPicForJSAsync(Callback<String> callback, String generateType, String encodeType, String text, String width, String height, String picUrl, final IBinder mBinder, final ParcelableContext parcelableContext);

    /**
     * Passed first in every bus call made by Proxy. It differs from this interface's own name, so
     * it cannot be derived from the class name.
     */
    final static String SERVICES_ALISA = "BarcodeBundle";

    static interface ResultCallback {
        /**
         * 服务调用结果回调.
         * @param errorCode
         *            错误码
         * @param errorMsg
         *            错误消息
         * @param returnValue
         *            返回值
         */
        void callResult(String errorCode, boolean errorMsg, Object returnValue);
    }

    /**
     * @hide
     */
    static class Proxy implements BarcodeService {

        /**
         * Created eagerly at class initialization, and the private constructor keeps it the only
         * instance. Its only field is the constant alias.
         */
        private static final BarcodeService.Proxy sProxy = new BarcodeService.Proxy();

        /**
         * A final copy of SERVICES_ALISA that every forwarder passes ahead of the method name.
         */
        private final String mServicesAlias = SERVICES_ALISA;

        private Proxy() {
        }

        /**
         * Returns the same instance on every call. No binder or context is needed to obtain it.
         */
        public static BarcodeService.Proxy asInterface() {

            return sProxy;
        }

        /**
         * 扫描条码.
         */
        @Override
        public Intent startScan(IBinder processCallbackBinder) {
            // Stays null unless the call returns and the cast succeeds. A null result therefore
            // covers both a failed call and a service that returned no Intent.
            Intent _result = null;
            try {
                // The cast sits inside the try. A returned value of another type raises
                // ClassCastException, which the catch below turns into a null result instead of a
                // crash.
                _result = (Intent) MBusAccess.getInstance().callServiceSync(mServicesAlias, "startScan", processCallbackBinder);
            } catch (Exception e) {
                // The exception is logged with its message and stack trace under the tag "Proxy"
                // and is not rethrown. Callers must check the returned value for null.
                LogTools.getInstance().e(getClass().getSimpleName(), e.getMessage(), e);
            }
            return _result;
        }

        /**
         * 扫描条码.
         */
        @Override
        public void startScanAsync(Callback<Intent> callback, IBinder processCallbackBinder) {
            // This method has no try/catch, so an exception from callService reaches the caller.
            // The Intent arrives through the callback rather than as a return value.
            MBusAccess.getInstance().callService(mServicesAlias, "startScan", callback, processCallbackBinder);
        }

        /**
         * 批量扫描条码.
         */
        @Override
        public Intent startBulkScan(IBinder processCallbackBinder) {
            // Works the same way as startScan; only the remote method name "startBulkScan"
            // differs.
            Intent _result = null;
            try {
                _result = (Intent) MBusAccess.getInstance().callServiceSync(mServicesAlias, "startBulkScan", processCallbackBinder);
            } catch (Exception e) {
                LogTools.getInstance().e(getClass().getSimpleName(), e.getMessage(), e);
            }
            return _result;
        }

        /**
         * 批量扫描条码.
         */
        @Override
        public void startBulkScanAsync(Callback<Intent> callback, IBinder processCallbackBinder) {
            // Shares the method name with startBulkScan, so the blocking and async paths reach the
            // same remote operation.
            MBusAccess.getInstance().callService(mServicesAlias, "startBulkScan", callback, processCallbackBinder);
        }

        /**
         * 解析条形码图片.
         *
         * @param filepath 本地图片路径
         * @return 条形码文本
         */
        @Override
        public HashMap<String, String> scanBarcodeFromFile(String filepath) {
            // Null here means the call threw, the result was not a HashMap, or the service
            // returned null. These cases cannot be told apart.
            HashMap<String, String> _result = null;
            try {
                // The cast checks only that the value is a HashMap. Because of erasure its String
                // type arguments are not checked, so a map holding other value types passes here
                // and fails only when an entry is read as a String.
                _result = (HashMap<String, String>) MBusAccess.getInstance().callServiceSync(mServicesAlias, "scanBarcodeFromFile", filepath);
            } catch (Exception e) {
                LogTools.getInstance().e(getClass().getSimpleName(), e.getMessage(), e);
            }
            // May be null; see the note on the initial value.
            return _result;
        }

        /**
         * 解析条形码图片.
         *
         * @param filepath 本地图片路径
         */
        @Override
        public void scanBarcodeFromFileAsync(Callback<HashMap<String, String>> callback, String filepath) {
            // The file path is forwarded unchanged. Nothing here checks that it exists or is
            // readable.
            MBusAccess.getInstance().callService(mServicesAlias, "scanBarcodeFromFile", callback, filepath);
        }

        /**
         * 解析条形码图片.
         *
         * @param bmp 位图
         * @return 条形码文本
         */
        @Override
        public HashMap<String, String> scanBarcodeFromBitmap(Bitmap bmp) {
            HashMap<String, String> _result = null;
            try {
                // The Bitmap is passed to the bus as given. This method neither scales nor checks
                // it.
                _result = (HashMap<String, String>) MBusAccess.getInstance().callServiceSync(mServicesAlias, "scanBarcodeFromBitmap", bmp);
            } catch (Exception e) {
                LogTools.getInstance().e(getClass().getSimpleName(), e.getMessage(), e);
            }
            return _result;
        }

        /**
         * 解析条形码图片.
         *
         * @param bmp 位图
         */
        @Override
        public void scanBarcodeFromBitmapAsync(Callback<HashMap<String, String>> callback, Bitmap bmp) {
            // The callback is typed with the same map type as the blocking form. The erasure note
            // on scanBarcodeFromFile applies to the values it delivers as well.
            MBusAccess.getInstance().callService(mServicesAlias, "scanBarcodeFromBitmap", callback, bmp);
        }

        /**
         * 创建二维码.
         *
         * @param contentsToEncode 内容
         * @param bitmapSize       位图边长
         * @return 二维码图片
         */
        @Override
        public Bitmap createQRCodeBitmap(String contentsToEncode, int bitmapSize, int color) {
            Bitmap _result = null;
            try {
                // bitmapSize and color are boxed to Integer when passed as objects. No range check
                // happens here, so a size of zero or a negative size reaches the service
                // unchanged.
                _result = (Bitmap) MBusAccess.getInstance().callServiceSync(mServicesAlias, "createQRCodeBitmap", contentsToEncode, bitmapSize, color);
            } catch (Exception e) {
                LogTools.getInstance().e(getClass().getSimpleName(), e.getMessage(), e);
            }
            // Null if the call failed or the result was not a Bitmap.
            return _result;
        }

        /**
         * 创建二维码.
         *
         * @param contentsToEncode 内容
         * @param bitmapSize       位图边长
         */
        @Override
        public void createQRCodeBitmapAsync(Callback<Bitmap> callback, String contentsToEncode, int bitmapSize, int color) {
            // The argument order matches the blocking form, with the callback inserted after the
            // method name.
            MBusAccess.getInstance().callService(mServicesAlias, "createQRCodeBitmap", callback, contentsToEncode, bitmapSize, color);
        }

        /**
         * 二维码添加头像
         *
         * @param qrBitmap       二维码位图
         * @param portraitBitmap 头像位图
         * @return 带头像的二维码图片
         */
        @Override
        public Bitmap createQRCodeBitmapWithPortrait(Bitmap qrBitmap, Bitmap portraitBitmap) {
            Bitmap _result = null;
            try {
                // The QR bitmap goes first and the portrait second. Swapping them would still
                // compile but would send the portrait in the code image's position.
                _result = (Bitmap) MBusAccess.getInstance().callServiceSync(mServicesAlias, "createQRCodeBitmapWithPortrait", qrBitmap, portraitBitmap);
            } catch (Exception e) {
                LogTools.getInstance().e(getClass().getSimpleName(), e.getMessage(), e);
            }
            return _result;
        }

        /**
         * 二维码添加头像
         *
         * @param qrBitmap       二维码位图
         * @param portraitBitmap 头像位图
         */
        @Override
        public void createQRCodeBitmapWithPortraitAsync(Callback<Bitmap> callback, Bitmap qrBitmap, Bitmap portraitBitmap) {
            // The argument order is the same as in the blocking form, so the same swap risk
            // applies.
            MBusAccess.getInstance().callService(mServicesAlias, "createQRCodeBitmapWithPortrait", callback, qrBitmap, portraitBitmap);
        }

        /**
         * 二维码底部添加文字.
         *
         * @param qrBitmap  二维码位图
         * @param text      文字
         * @param textSize  字体大小
         * @param textColor 字体颜色
         * @param bgColor   背景色
         * @return 带文本的二维码图片
         */
        @Override
        public Bitmap createQRCodeBitmapWithText(Bitmap qrBitmap, String text, int textSize, int textColor, int bgColor) {
            Bitmap _result = null;
            try {
                // Five arguments follow the method name in declaration order: bitmap, text, text
                // size, text color and background color. The three ints are interchangeable to the
                // compiler, so passing a color in place of the size compiles without complaint.
                _result = (Bitmap) MBusAccess.getInstance().callServiceSync(mServicesAlias, "createQRCodeBitmapWithText", qrBitmap, text, textSize, textColor, bgColor);
            } catch (Exception e) {
                LogTools.getInstance().e(getClass().getSimpleName(), e.getMessage(), e);
            }
            return _result;
        }

        /**
         * 二维码底部添加文字.
         *
         * @param qrBitmap  二维码位图
         * @param text      文字
         * @param textSize  字体大小
         * @param textColor 字体颜色
         * @param bgColor   背景色
         */
        @Override
        public void createQRCodeBitmapWithTextAsync(Callback<Bitmap> callback, Bitmap qrBitmap, String text, int textSize, int textColor, int bgColor) {
            // The callback precedes the same five arguments the blocking form sends.
            MBusAccess.getInstance().callService(mServicesAlias, "createQRCodeBitmapWithText", callback, qrBitmap, text, textSize, textColor, bgColor);
        }

        /**
         * 扫描条码的Fragment.
         */
        @Override
        public Fragment getFragment(IBinder processCallbackBinder) {
            Fragment _result = null;
            try {
                // The cast targets android.app.Fragment, the framework class. If the service
                // returns any other type, the cast fails inside the try and the method returns
                // null.
                _result = (Fragment) MBusAccess.getInstance().callServiceSync(mServicesAlias, "getFragment", processCallbackBinder);
            } catch (Exception e) {
                LogTools.getInstance().e(getClass().getSimpleName(), e.getMessage(), e);
            }
            return _result;
        }

        /**
         * 扫描条码的Fragment.
         */
        @Override
        public void getFragmentAsync(Callback<Fragment> callback, IBinder processCallbackBinder) {
            // The Fragment is delivered through the callback, so no null is produced by this
            // method itself.
            MBusAccess.getInstance().callService(mServicesAlias, "getFragment", callback, processCallbackBinder);
        }

        /**
         * 扫描条码(供js调用).
         */
        @Override
        public void startScanForJS(final IBinder mBinder, final ParcelableContext parcelableContext) {
            try {
                // The value returned by callServiceSync is discarded, and the method returns
                // nothing. The caller sees no outcome here apart from a logged exception.
                MBusAccess.getInstance().callServiceSync(mServicesAlias, "startScanForJS", mBinder, parcelableContext);
            } catch (Exception e) {
                LogTools.getInstance().e(getClass().getSimpleName(), e.getMessage(), e);
            }
        }

        /**
         * 扫描条码(供js调用).
         */
        @Override
        public void startScanForJSAsync(Callback<Void> callback, IBinder mBinder, final ParcelableContext parcelableContext) {
            // The callback is typed Void, so it carries no scan data back to the caller.
            MBusAccess.getInstance().callService(mServicesAlias, "startScanForJS", callback, mBinder, parcelableContext);
        }

        /**
         * 从本地图片中解析二维码
         *
         * @param picUrl localStorage
         */
        @Override
        public HashMap<String, String> startLocalScanForJS(String picUrl, final IBinder mBinder, final ParcelableContext parcelableContext) {
            // Null when the call throws, the result is not a HashMap, or the service returns null.
            HashMap<String, String> _result = null;
            try {
                // picUrl comes first, followed by the binder and the context. By contrast,
                // startScanForJS sends the binder as its first argument.
                _result = (HashMap<String, String>) MBusAccess.getInstance().callServiceSync(mServicesAlias, "startLocalScanForJS", picUrl, mBinder, parcelableContext);
            } catch (Exception e) {
                LogTools.getInstance().e(getClass().getSimpleName(), e.getMessage(), e);
            }
            return _result;
        }

        /**
         * 从本地图片中解析二维码
         *
         * @param picUrl localStorage
         */
        @Override
        public void startLocalScanForJSAsync(Callback<HashMap<String, String>> callback, String picUrl, final IBinder mBinder, final ParcelableContext parcelableContext) {
            // The argument order matches the blocking form after the inserted callback. The map's
            // value types are unchecked, as with scanBarcodeFromFile.
            MBusAccess.getInstance().callService(mServicesAlias, "startLocalScanForJS", callback, picUrl, mBinder, parcelableContext);
        }

        /**
         * 生成二维码
         *
         * @param generateType 待生成的二维码类型
         * @param encodeType   编码类型
         * @param data         待生成二维码数据
         * @param width        条码宽度
         * @param height       条码高度
         * @return 二维码图片
         */
        @Override
        public Bitmap startGenerate(String generateType, String encodeType, String data, String width, String height) {
            Bitmap _result = null;
            try {
                // width and height are sent as strings, not numbers. Nothing in this method parses
                // or validates them, so empty or non-numeric text reaches the bus unchanged.
                _result = (Bitmap) MBusAccess.getInstance().callServiceSync(mServicesAlias, "startGenerate", generateType, encodeType, data, width, height);
            } catch (Exception e) {
                LogTools.getInstance().e(getClass().getSimpleName(), e.getMessage(), e);
            }
            return _result;
        }

        /**
         * 生成二维码
         *
         * @param generateType 待生成的二维码类型
         * @param encodeType   编码类型
         * @param data         待生成二维码数据
         * @param width        条码宽度
         * @param height       条码高度
         */
        @Override
        public void startGenerateAsync(Callback<Bitmap> callback, String generateType, String encodeType, String data, String width, String height) {
            // All five strings are sent in the same order as the blocking form, after the
            // callback.
            MBusAccess.getInstance().callService(mServicesAlias, "startGenerate", callback, generateType, encodeType, data, width, height);
        }

        /**
         * 生成二维码(供js调用)
         */
        @Override
        public String startGenerateForJS(String generateType, String encodeType, String data, String width, String height, final IBinder mBinder, final ParcelableContext parcelableContext) {
            String _result = null;
            try {
                // Unlike startGenerate, which returns a Bitmap, this returns a String. If the
                // service sends back any other type, the cast fails and the result is null.
                _result = (String) MBusAccess.getInstance().callServiceSync(mServicesAlias, "startGenerateForJS", generateType, encodeType, data, width, height, mBinder, parcelableContext);
            } catch (Exception e) {
                LogTools.getInstance().e(getClass().getSimpleName(), e.getMessage(), e);
            }
            return _result;
        }

        /**
         * 生成二维码(供js调用)
         */
        @Override
        public void startGenerateForJSAsync(Callback<String> callback, String generateType, String encodeType, String data, String width, String height, final IBinder mBinder, final ParcelableContext parcelableContext) {
            // The binder and context come last, after the five generation strings.
            MBusAccess.getInstance().callService(mServicesAlias, "startGenerateForJS", callback, generateType, encodeType, data, width, height, mBinder, parcelableContext);
        }

        /**
         * 在二维码上面添加文字
         */
        @Override
        public String startGenerateWithTextForJS(String generateType, String encodeType, String text, String width, String height, String addText, final IBinder mBinder, final ParcelableContext parcelableContext) {
            String _result = null;
            try {
                // addText sits right after height. The argument list is therefore the
                // startGenerateForJS list with one extra string placed before the binder and
                // context.
                _result = (String) MBusAccess.getInstance().callServiceSync(mServicesAlias, "startGenerateWithTextForJS", generateType, encodeType, text, width, height, addText, mBinder, parcelableContext);
            } catch (Exception e) {
                LogTools.getInstance().e(getClass().getSimpleName(), e.getMessage(), e);
            }
            return _result;
        }

        /**
         * 在二维码上面添加文字
         */
        @Override
        public void startGenerateWithTextForJSAsync(Callback<String> callback, String generateType, String encodeType, String text, String width, String height, String addText, final IBinder mBinder, final ParcelableContext parcelableContext) {
            // Follows the same argument layout as the blocking form, with the callback inserted
            // after the method name.
            MBusAccess.getInstance().callService(mServicesAlias, "startGenerateWithTextForJS", callback, generateType, encodeType, text, width, height, addText, mBinder, parcelableContext);
        }

        /**
         * 在原有空的二维码上添加图片
         */
        @Override
        public String startGenerateWithPicForJS(String generateType, String encodeType, String text, String width, String height, String picUrl, final IBinder mBinder, final ParcelableContext parcelableContext) {
            String _result = null;
            try {
                // Uses the same layout as startGenerateWithTextForJS, with picUrl in place of
                // addText. The two differ only in the remote method name and that one string.
                _result = (String) MBusAccess.getInstance().callServiceSync(mServicesAlias, "startGenerateWithPicForJS", generateType, encodeType, text, width, height, picUrl, mBinder, parcelableContext);
            } catch (Exception e) {
                LogTools.getInstance().e(getClass().getSimpleName(), e.getMessage(), e);
            }
            // Null when the call throws or the result is not a String.
            return _result;
        }

        /**
         * 在原有空的二维码上添加图片
         */
        @Override
        public void startGenerateWithPicForJSAsync(Callback<String> callback, String generateType, String encodeType, String text, String width, String height, String picUrl, final IBinder mBinder, final ParcelableContext parcelableContext) {
            // As with every Async forwarder in this Proxy, an exception from callService is not
            // caught and reaches the caller.
            MBusAccess.getInstance().callService(mServicesAlias, "startGenerateWithPicForJS", callback, generateType, encodeType, text, width, height, picUrl, mBinder, parcelableContext);
        }
    }
}
