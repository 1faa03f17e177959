/*
 * Stream helpers, plus a lookup that returns a file path either in place or as a private copy
 * fetched from a content provider. dumpStream is the shared copy loop: streamToString buffers a
 * whole stream through it, and getFilePathFromRuntime uses it to copy provider content. The
 * closeSilently overloads close non-null resources and log instead of throwing, so they fit in
 * finally blocks. getFilePathFromRuntime keeps a per-file version in SharedPreferences so that an
 * unchanged source is not copied again.
 */
package com.huawei.hae.mcloud.rt.utils;

import android.content.ContentResolver;
import android.content.Context;
import android.content.SharedPreferences;
import android.content.res.AssetFileDescriptor;
import android.database.Cursor;
import android.net.Uri;

import com.huawei.hae.mcloud.bundle.logbundle.utils.LogTools;

import java.io.ByteArrayOutputStream;
import java.io.Closeable;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.nio.ByteBuffer;

public abstract class IOUtils {
    private static final String TAG = IOUtils.class.getSimpleName();
    /**
     * Reads with a 4 KB buffer until read returns -1. It neither flushes nor closes either stream;
     * both stay with the caller.
     */
    public static void dumpStream(InputStream is, OutputStream os) throws IOException {
        byte[] buf = new byte[4096];
        int read = -1;
        while ((read = is.read(buf)) != -1)   {
            os.write(buf, 0, read);
        }
    }

    public static void closeSilently(Cursor cursor)   {
        if (null != cursor)   {
            try   {
                cursor.close();
            } catch (Exception ecx)   {
                LogTools.getInstance().e(TAG, ecx.getMessage(), ecx);
            }
        }
    }

    public static void closeSilently(Closeable c)   {
        if (null != c)   {
            try   {
                c.close();
            } catch (Exception ecx)   {
                LogTools.getInstance().e(TAG, ecx.getMessage(), ecx);
            }
        }
    }

    public static void closeSilently(AssetFileDescriptor c)   {
        if (null != c)   {
            try   {
                c.close();
            } catch (Exception ecx)   {
                LogTools.getInstance().e(TAG, ecx.getMessage(), ecx);
            }
        }
    }

    /**
     * Holds the whole stream in memory before decoding. An unknown charset name surfaces as
     * UnsupportedEncodingException.
     */
    public static String streamToString(InputStream is, String encoding) throws IOException {
        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        IOUtils.dumpStream(is, baos);
        return baos.toString(encoding);
    }

    
    /**
     * <p>
     * 从runtime中取出文件路径
     * </p>
     */
    public static String getFilePathFromRuntime(Context context, String packageName, String relativePath, 
    		String directory, boolean isCopy){
    	
        if(relativePath == null){
            return null;
        }

        File appDir = null;
        InputStream is = null;
        OutputStream os = null;
        // 判断本地是否存在这个文件,如果本地存在这个文件记录这个文件的版本号和文件的lastModified，如果没有就判断content文件
        // 是否存在的文件的版本号是否一致，如果一致，就使用本地的文件，否则就通过content拷贝一份。如果在runtime目录下的文件不存在的
        // 话就直接从content中拷出一份
        // 判断runtime目录下是否存在却可读可写的文件
        File srcFile = new File(relativePath);
        boolean isFileExist = srcFile.isFile() && srcFile.canRead() && srcFile.canWrite();
        // When isCopy is false, a regular file at relativePath that is readable and writable is
        // returned as is. Otherwise a copy in the private directory is used.
        if(!isCopy && isFileExist){
            return relativePath;
        } else{
            appDir = context.getDir(directory, Context.MODE_PRIVATE);
            // Only the last path segment is kept, so sources with the same file name in different
            // folders share one copy and one version entry. The preference name drops the
            // extension: libx.so uses version_file_libx.
            String name = relativePath.substring(relativePath.lastIndexOf("/") + 1);

            File f = new File(appDir, name);

            long srcFileLastModified = -1L;
            long existSrcFileLastModified = 0;
            // 获取文件的最后一次修改的时间
            SharedPreferences sp = context.getSharedPreferences("version_file_" + name.substring(0, name.lastIndexOf(".") < 0 ? name.length() : name.lastIndexOf(".")), 0);
    		existSrcFileLastModified = sp.getLong("fileVersion", 0);
    		// The version is the local file's modification time when that file exists. Otherwise
    		// it is the first 8 bytes, read big endian, of the provider's ModifiedTime fragment
    		// stream. If that read throws, the version stays -1.
    		if (isFileExist){
                srcFileLastModified = srcFile.lastModified();
            } else {
                // 获取content提供者提供的文件的最后一次修改的时间
                Uri fragmentUri = new Uri.Builder()
                        .scheme(ContentResolver.SCHEME_CONTENT)
                        .authority(packageName + ".provider")
                        .encodedPath(srcFile.getAbsolutePath()).encodedFragment("ModifiedTime")
                        .build();
                try{
                    is = context.getContentResolver().openInputStream(fragmentUri);
                    if(is == null){
                        return null;
                    }
                    // 获取文件的版本号
                    byte[] version = new byte[64];
                    is.read(version);
                    ByteBuffer bb = ByteBuffer.allocate(64);
                    bb.put(version);
                    bb.flip();
                    srcFileLastModified = bb.getLong();
                } catch(Exception e){
                    e.printStackTrace();
                }finally{
                	IOUtils.closeSilently(is);
                	is = null;
                }
            }
    		
    		// 保存最新的版本号，版本号一致且本地文件存在时直接使用本地文件
    		SharedPreferences.Editor editor = sp.edit();
        	// The new version is stored only after the copy below completes; until then no
        	// version is kept, so an incomplete copy is never matched.
        	// The stored default is 0, so a first call copies unless the source version is also 0.
        	if(f.isFile() && existSrcFileLastModified == srcFileLastModified){
        		return f.getAbsolutePath();
        	}
        	editor.remove("fileVersion");
        	editor.commit();

            // The provider path is relativePath itself, under the authority packageName plus
            // ".provider".
            Uri uri = new Uri.Builder()
                    .scheme(ContentResolver.SCHEME_CONTENT)
                    .authority(packageName + ".provider")
                    .encodedPath(relativePath)
                    .build();

            try{
                is = context.getContentResolver().openInputStream(uri);
                if(is == null){
                    return null;
                } else{
                    os = new FileOutputStream(f);
                    // 复制文件
                    IOUtils.dumpStream(is, os);
                    // The version is stored only after dumpStream succeeds. A failed copy is
                    // logged, leaves no version and falls through to return null.
                    editor.putLong("fileVersion", srcFileLastModified);
                    editor.commit();
                    return f.getAbsolutePath();
                }
            } catch(Exception e){
                LogTools.getInstance().e(TAG, "open file failed have an exception:", e);
            } finally{
            	IOUtils.closeSilently(is);
            	IOUtils.closeSilently(os);
                is = null;
                os = null;
			}
        }
        return null;
    }
}
