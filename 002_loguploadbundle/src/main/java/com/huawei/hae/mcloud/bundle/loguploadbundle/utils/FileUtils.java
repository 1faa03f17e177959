/*
 * Helpers for log files: append a line of text, rename by adding a suffix, zip one file into a new
 * archive, and delete. Renaming, compressing and deleting do nothing when the file is null or
 * missing. Writing and compressing close their streams in finally blocks, and compressing logs its
 * own failures and reports them as false.
 */
package com.huawei.hae.mcloud.bundle.loguploadbundle.utils;

import android.text.TextUtils;

import com.huawei.hae.mcloud.bundle.logbundle.utils.LogTools;
import com.huawei.hae.mcloud.rt.utils.IOUtils;

import java.io.BufferedWriter;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.FileWriter;
import java.io.IOException;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

public class FileUtils {

    private FileUtils() {
    }

    /**
     * 把日志内容写入文件中
     *
     * @param file  文件对象
     * @param log 日志内容
     */
    public static void writeFile(File file, String log) throws IOException {
        // Creates any missing parent directories first, so that opening the writer does not fail
        // on a directory that is not there yet.
        File parentFile = file.getParentFile();
        if (!parentFile.exists()) {
            parentFile.mkdirs();
        }
        FileWriter fileWriter = null;
        BufferedWriter bw = null;
        try {
            // Opens in append mode, so each call adds after existing content, and the following
            // newLine puts each log on its own line.
            fileWriter = new FileWriter(file, true);
            bw = new BufferedWriter(fileWriter);
            bw.write(log);
            bw.newLine();
            fileWriter.flush();
            bw.flush();
        } finally {
            // Closes the buffered writer before the underlying FileWriter it wraps.
            IOUtils.closeSilently(bw);
            IOUtils.closeSilently(fileWriter);
        }
    }

    /**
     * 文件重命名
     */
    public static void renameFile(File file, String targetName) {
        if (file != null && file.exists() && !TextUtils.isEmpty(targetName)) {
            // The suffix is appended to the whole path, so "/logs/a.log" with ".bak" becomes
            // "/logs/a.log.bak" in the same directory.
            File targetFile = new File(file.toString() + targetName);

            file.renameTo(targetFile);
        }
    }

    /**
     * 压缩单一文件
     *
     * @return 压缩成功，返回true
     */
    public static boolean compressFile(File file, File zipFile, String zipEntryName) {
        // Stays false unless every step through finish completes, so a missing file or any IO
        // failure returns false.
        boolean isCompressSuccess = false;
        if (file != null && file.exists()) {
            ZipOutputStream out = null;
            FileInputStream in = null;
            try {
                // FileOutputStream replaces any existing content of zipFile, so the archive always
                // holds just this one entry.
                out = new ZipOutputStream(new FileOutputStream(zipFile));
                String fileEntry;
                // A null entry name falls back to the file's own name, for example "app.log".
                if (zipEntryName == null) {
                    fileEntry = file.getName();
                } else {
                    fileEntry = zipEntryName;
                }
                ZipEntry entry = new ZipEntry(fileEntry);
                // Copies the source file's modification time onto the entry.
                entry.setTime(file.lastModified());
                out.putNextEntry(entry);
                in = new FileInputStream(file);
                IOUtils.dumpStream(in, out);
                out.finish();
                isCompressSuccess = true;
            } catch (FileNotFoundException e) {
                LogTools.getInstance().e("logUploadBundle", "Can not found file:", e);
            } catch (IOException e) {
                LogTools.getInstance().e("logUploadBundle", "IO Exception:", e);
            } finally {
                IOUtils.closeSilently(in);
                IOUtils.closeSilently(out);
            }
        }
        return isCompressSuccess;
    }

    /**
     * 删除单个文件
     *
     * @param file 文件
     */
    public static void deleteFile(File file) {
        if (file != null && file.exists()) {
            file.delete();
        }
    }
}
