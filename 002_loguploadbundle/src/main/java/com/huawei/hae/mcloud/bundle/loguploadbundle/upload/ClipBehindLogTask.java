/*
 * Turns the log files chosen by a subclass's getLogFile into zip archives ready for upload.
 * prepareFile names each archive with generateFileName, writes it in the source log's folder, and
 * returns the archives in source order. When isPrepare returns false, it returns the source files
 * untouched. clipBehindLog and sequenceLog read up to 5 MB of lines backward from the end of a
 * file and put them back in file order.
 */
package com.huawei.hae.mcloud.bundle.loguploadbundle.upload;

import com.huawei.hae.mcloud.bundle.logbundle.utils.LogTools;
import com.huawei.hae.mcloud.bundle.loguploadbundle.utils.FileUtils;
import com.huawei.hae.mcloud.rt.utils.IOUtils;

import java.io.File;
import java.io.RandomAccessFile;
import java.util.LinkedList;
import java.util.List;

public abstract class ClipBehindLogTask extends AbsLogFile {

    @Override
    public File[] prepareFile() {
        File tempFile = null;
        File[] logFiles = getLogFile();
        File[] logs = logFiles;

        if(isPrepare()){
            try{
                // A null or empty selection gives null rather than an empty array.
                if (logFiles == null || logFiles.length <= 0) {
                    return null;
                }
                logs = new File[logFiles.length];
                int i = 0;
                for (File logFile : logFiles) {
                    String filename = generateFileName(logFile);
                    File compressFolder = logFile.getParentFile();
                    // The zip is named from generateFileName with its .log suffix swapped for .zip. The .log
                    // name is passed to compressFile.
                    File outZipFile = new File(compressFolder, filename.replaceAll("\\.log$", ".zip"));
                    boolean compressSuccess = FileUtils.compressFile(logFile, outZipFile, filename);
                    // A failed compression leaves a null slot at that index, so the array keeps
                    // one entry per source file and callers must skip nulls.
                    if (!compressSuccess) {
                        FileUtils.deleteFile(outZipFile);
                        outZipFile = null;
                    }
                    logs[i++] = outZipFile;
                }
            }catch (Exception e){
                // Any exception sets the whole result to null; archives already written stay on
                // disk.
                LogTools.getInstance().e("logUploadBundle", "", e);
                logs = null;
            } finally {
                FileUtils.deleteFile(tempFile);
            }
        }
        return logs;
    }

    /**
     * 按照日志逆向读取5M
     * @param logFile 日志文件
     */
    private String clipBehindLog(File logFile) {
        String result = null;
        RandomAccessFile raf = null;
        try {
            raf = new RandomAccessFile(logFile,"r");
            List<String> list = new LinkedList<>();
            long len = raf.length();
            // Scans one byte at a time from the last byte toward the start. At each newline it
            // reads the line that follows it, so lines are collected last-first. The loop stops
            // before offset 0, so the first line of the file is never read.
            long start = len - 1;
            long max_size = 1024 * 1024 * 5;
            long page_size = 0;
            raf.seek(start);
            while (start > 0) {
                int c = raf.read();
                if(c == '\n' || c == '\r') {
                    String line = raf.readLine();
                    if(line != null) {
                        // readLine maps each byte to one char, so ISO-8859-1 recovers the raw
                        // bytes, which are then decoded as UTF-8. page_size counts these bytes,
                        // and the line that brings the total to 5 MB is not kept. With CRLF
                        // endings, the '\r' position yields an extra empty line.
                        byte[] data = line.getBytes("ISO-8859-1");
                        page_size += data.length;
                        if(page_size >= max_size){
                            break;
                        }
                        String item = new String(data, "utf-8");
                        list.add(item);
                    }
                }
                start--;
                raf.seek(start);
            }

            result = sequenceLog(list);
        } catch (Exception e) {
            LogTools.getInstance().e("logUploadBundle", "", e);
        } finally {
            IOUtils.closeSilently(raf);
        }
        return result;
    }

    private String sequenceLog(List<String> list) {
        StringBuilder sb = new StringBuilder();
        // Walks the list backward to restore file order. Blank lines, including the CRLF empties,
        // are dropped after trimming, and each kept line ends with CRLF.
        for (int i = list.size()-1;i>=0;i--){
            String item = list.get(i);
            item = item.trim();
            if(item != null && item.length() > 0){
                sb.append(item).append("\r\n");
            }
        }
        return sb.toString();
    }

    protected abstract File[] getLogFile();
}
