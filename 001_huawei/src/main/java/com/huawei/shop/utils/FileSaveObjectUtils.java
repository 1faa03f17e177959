/*
 * Stores strings or Gson-serialized objects as UTF-8 text in the app's private file storage, reads
 * that text back, and turns JSON into objects. A caller writes with saveObjectToFile, reads with
 * readObjectToFile, then parses with getObject to a given class or with getObjectJsonFormat to
 * Gson's generic form. The file methods catch their own exceptions: a failed write leaves only a
 * stack trace, and a failed read returns null. The parse methods return null for null or empty
 * text.
 */
package com.huawei.shop.utils;

import android.content.Context;
import android.text.TextUtils;
import android.util.Log;

import com.google.gson.Gson;
import com.huawei.hae.mcloud.rt.utils.IOUtils;

import java.io.ByteArrayOutputStream;
import java.io.FileInputStream;
import java.io.FileOutputStream;

public class FileSaveObjectUtils {

    /**
     * Callers pass these file names to the save and read methods; they are public and not final,
     * so any code can reassign them.
     */
    public static String SAVA_OBJECT_FILE_NAME = "user_info_obj";
    public static String SAVA_OBJECT_FILE_ACCEPTINFO = "accept_info_obj";
    public static String SAVA_OBJECT_FILE_DETECTIONINFO = "detection_info_obj";

    /**
     * openFileOutput and openFileInput need this context, and they resolve each name inside the
     * app's private files directory.
     */
    private Context context;

    public FileSaveObjectUtils(Context context) {
        this.context = context;
    }

    /**
     * 存储字符串到文件
     *
     * @param fileName 保存时的文件名字
     * @param fileContent 存储的字符串内容
     **/
    public void saveObjectToFile(String fileName,String fileContent){
        FileOutputStream outputStream = null;
        try {
            // MODE_PRIVATE replaces any existing file of that name instead of appending to it.
            outputStream= context.openFileOutput(fileName, Context.MODE_PRIVATE);
            outputStream.write(fileContent.getBytes("utf-8"));
            outputStream.close();
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            // Runs after the explicit close as well, and covers the path where write threw before
            // close was reached.
            IOUtils.closeSilently(outputStream);
        }
    }

    /**
     * 存取object对象转换为json字符串
     *
     * @param fileName 保存时的文件名字
     * @param object 需要字符串化的对象
     **/
    public void saveObjectToFile(String fileName,Object object){
        FileOutputStream outputStream = null;
        try {
            Gson gson = new Gson();
            // A null object serializes to the text "null", which is then written like any other
            // JSON.
            String json_String = gson.toJson(object);

            // Logs only the JSON length, and at error level.
            Log.e("json_String","============"+json_String.length());
            outputStream= context.openFileOutput(fileName, Context.MODE_PRIVATE);
            outputStream.write(json_String.getBytes("utf-8"));
            outputStream.close();
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            IOUtils.closeSilently(outputStream);
        }
    }

    /**
     * 读取文件内的json字符串
     *
     * @param fileName 保存时的文件名字
     * @return json字符串
     **/
    public String readObjectToFile(String fileName){
        FileInputStream inputStream = null;
        try {
            // A missing file throws FileNotFoundException, and the catch below turns that into a
            // null return.
            inputStream = context.openFileInput(fileName);
            ByteArrayOutputStream byteArrayOutputStream = new ByteArrayOutputStream();
            // Reads in 1 KB chunks until read returns -1, so the whole file is collected in memory
            // whatever its length.
            byte[] buff = new byte[1024];
            int len = 0;
            while ((len = inputStream.read(buff)) != -1){
                byteArrayOutputStream.write(buff,0,len);
            }
            byte[] result = byteArrayOutputStream.toByteArray();
            inputStream.close();
            byteArrayOutputStream.close();
            String json_string = new String(result,"utf-8");
            return json_string;
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            IOUtils.closeSilently(inputStream);
        }
        // Reached only when an exception was caught above.
        return null;
    }

    /**
     * 读取文件内的json字符串转换为json对象
     *
     * @param jsonString 需要转换的json字符串
     * @return 根据json字符串转换的对象
     **/
    public <T> T getObjectJsonFormat(String jsonString) {
        Gson gson = new Gson();
        T jsonObj = null;
        if (!TextUtils.isEmpty(jsonString)) {
            // Object.class makes Gson build generic values (maps for objects, lists for arrays,
            // doubles for numbers). The cast to T is unchecked, so a mismatched T only fails where
            // the caller uses the result.
            jsonObj = (T) gson.fromJson(jsonString, Object.class);
        }
        return jsonObj;
    }

    /**
     * 将json字符串转换为通用json对象（不使用传入的Class类型）
     *
     * @param jsonString 需要转换的json字符串
     * @param cls 对象的Class类型
     * @return 根据json字符串转换的对象
     **/
    public <T> T getObjectJsonFormat(String jsonString,Class<T> cls) {
        Gson gson = new Gson();
        T jsonObj = null;
        if (!TextUtils.isEmpty(jsonString)) {
            // cls is not used, so parsing here is the same as in the one-argument overload.
            jsonObj = (T) gson.fromJson(jsonString, Object.class);
        }
        return jsonObj;
    }

    /**
     *
     * 读取文件内的json字符串转换为对象
     *
     * @param jsonString  需要转换的json字符串
     * @param cls 需要转换成的对象的Class类型
     * @return 根据json字符串转换的对象
     *
     **/
    public <T> T getObject(String jsonString,Class<T> cls) {
        Gson gson = new Gson();
        T jsonObj = null;
        if (!TextUtils.isEmpty(jsonString)) {
            // Unlike the overloads above, Gson maps the JSON onto cls. Malformed JSON throws out
            // of this method, because nothing here catches it.
            jsonObj = gson.fromJson(jsonString, cls);
        }
        return jsonObj;
    }

}
