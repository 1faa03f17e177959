/*
 * Builds one zipped excerpt of today's system log around a trace id set through setErrorInfo.
 * prepareFile locates the current day's log and scans it backwards for the last line containing
 * the id. It keeps that line and up to 100 lines before it, then appends the continuation lines
 * that follow it. The text is written to a temporary .log file beside the source, compressed to a
 * .zip, and only the zip is returned. Without a trace id or a match, prepareFile returns null.
 */
package com.huawei.hae.mcloud.bundle.loguploadbundle.upload;

import android.text.TextUtils;

import com.huawei.hae.mcloud.bundle.logbundle.utils.LogTools;
import com.huawei.hae.mcloud.bundle.loguploadbundle.utils.FileUtils;
import com.huawei.hae.mcloud.rt.utils.IOUtils;

import java.io.File;
import java.io.IOException;
import java.io.RandomAccessFile;
import java.util.Date;
import java.util.HashSet;
import java.util.LinkedList;
import java.util.List;
import java.util.Set;

/**
 * 单个错误日志收集器
 *
 */
public class SingleErrorLogTask extends AbsLogFile {

    /**
     * A line whose first character is one of these letters is treated as a new log entry.
     * findErrorStackInfo stops at such a line, so only continuation lines are captured.
     */
    private static final Set<String> START_TAG = new HashSet<>();

    static {
        START_TAG.add("E");
        START_TAG.add("D");
        START_TAG.add("I");
        START_TAG.add("W");
        START_TAG.add("P");
        START_TAG.add("V");
    }

    private String mTraceId;

    public void setErrorInfo(String traceId) {
        this.mTraceId = traceId;
    }

    @Override
    public String getLogType() {
        return "Exception";
    }

    @Override
    public File[] prepareFile() {

        File[] uploadFiles = null;

        File logTempFile = null;
        try {
            if (!TextUtils.isEmpty(mTraceId)) {

                File file = LogTools.getInstance().seekDaySystemLogFile(new Date());
                if (file != null && file.exists() && file.length() > 0) {

                    String errorInfo = findErrorFromLog(file);

                    if (!TextUtils.isEmpty(errorInfo)) {
                        File logFile = file.getParentFile();

                        logTempFile = new File(logFile, generateFileName(file));
                        FileUtils.writeFile(logTempFile, errorInfo);

                        // A trailing .log in the temporary name is replaced with .zip to name the
                        // archive.
                        String fileName = logTempFile.getName().replaceAll("\\.log$", ".zip");
                        File compressFile = new File(logFile, fileName);

                        // On a failed compression the array holds a single null element;
                        // NetworkUpload skips null entries, so nothing is sent.
                        if (!FileUtils.compressFile(logTempFile, compressFile, null)) {
                            FileUtils.deleteFile(compressFile);
                            compressFile = null;
                        }
                        uploadFiles = new File[]{compressFile};
                    }
                }
            }
        } catch (IOException e) {
            LogTools.getInstance().e("logUploadBundle", "", e);
        } finally {
            // The uncompressed excerpt is deleted in every case, so only the zip remains on disk.
            FileUtils.deleteFile(logTempFile);
        }
        return uploadFiles;
    }

    private String findErrorFromLog(File logFile) {
        RandomAccessFile randomFile = null;
        List<String> bufferList = new LinkedList<>();
        String errorType = "";
        try {
            // Reads backwards one byte at a time. Each newline found makes readLine return the
            // line that starts just after it, so lineNum counts lines from the end of the file.
            randomFile = new RandomAccessFile(logFile, "r");

            long pos = randomFile.length() - 1;
            randomFile.seek(pos);

            int lineNum = 0;
            int beginStackLine = -1;
            while (pos >= 0) {
                int c = randomFile.read();
                // At offset 0 the first line has no preceding newline, so the pointer is rewound
                // and a newline is simulated so that line is still read.
                if (pos == 0 && c != '\n' && c != '\r') {
                    // The first line has no line break before it.
                    randomFile.seek(0);
                    c = '\n';
                }
                if (c == '\n' || c == '\r') {

                    String line = randomFile.readLine();
                    if (line != null) {

                        // Only the first match found from the end, which is the latest occurrence
                        // in the file, starts the capture. The stack lines after it are read
                        // forward at that moment, and the pos-- seek afterwards restores the
                        // backwards scan.
                        if (line.contains(mTraceId) && beginStackLine < 0) {


                            // 找到换行行并附近的错误栈
                            beginStackLine = lineNum;
                            errorType = findErrorStackInfo(randomFile);
                        }

                        if (beginStackLine >= 0) {

                            if((lineNum - beginStackLine) >= 0 && (lineNum - beginStackLine) <= 100){
                                line = new String(line.getBytes("ISO-8859-1"), "utf-8");
                                bufferList.add(line);
                            } else if ((lineNum - beginStackLine) > 100){
                                break;
                            }
                        }
                        lineNum++;
                    }

                }
                pos--;
                if (pos >= 0) {
                    randomFile.seek(pos);
                }
            }
        } catch (Exception e) {
            LogTools.getInstance().e("logUploadBundle", "Find traceId line fail.", e);
        } finally {
            IOUtils.closeSilently(randomFile);
        }

        // If the trace id is never found, the list is empty and "" is returned, which makes
        // prepareFile produce no file.
        if(!bufferList.isEmpty()){
            errorType = combine(bufferList, errorType);
        }
        return errorType;
    }


    private String findErrorStackInfo(RandomAccessFile randomFile) throws IOException {
        StringBuilder errorBuffer = new StringBuilder();
        String line;
        // Stops at end of file, at an empty line or at a line that starts a new entry.
        while ((line = randomFile.readLine()) != null && line.length() > 0) {
            String startsChart = line.substring(0, 1);
            if (!START_TAG.contains(startsChart)) {
                line = new String(line.getBytes("ISO-8859-1"), "utf-8");
                errorBuffer.append(line + "\r\n");
            } else {
                break;
            }
        }

        return errorBuffer.toString();
    }

    /**
     * bufferList holds lines newest first, so iterating from its end restores file order. Blank
     * lines are dropped, each kept line ends with CRLF, and the stack text captured after the
     * match is appended last.
     */
    private static String combine(List<String> bufferList, String errorType) {

        StringBuilder builder = new StringBuilder();
        for (int i = bufferList.size() - 1; i >= 0; i--) {
            String log = bufferList.get(i).trim();
            if (log != null && log.length() > 0) {
                builder.append(log).append("\r\n");
            }
        }
        builder.append(errorType);
        return builder.toString();
    }
}
