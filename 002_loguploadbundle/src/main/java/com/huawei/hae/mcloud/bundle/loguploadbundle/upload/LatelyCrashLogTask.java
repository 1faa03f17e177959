/*
 * Picks the most recently modified .log file in the crash log directory for upload; the inherited
 * prepareFile then zips it. Files are sorted newest first by last-modified time, and only the
 * first one is used.
 */
package com.huawei.hae.mcloud.bundle.loguploadbundle.upload;

import com.huawei.hae.mcloud.bundle.logbundle.utils.LogTools;

import java.io.File;
import java.io.FileFilter;
import java.util.Arrays;
import java.util.Comparator;

public class LatelyCrashLogTask extends ClipBehindLogTask {

    @Override
    public String getLogType() {
        return CRASH;
    }

    @Override
    protected File[] getLogFile() {
        File file = getFileFromLately();
        // Always returns one element; with no crash log, that element is null.
        return new File[]{file};
    }

    private File getFileFromLately() {
        File[] fs = getFilterAndSortFiles();
        File finalFile = null;
        if (fs != null && fs.length > 0) {
            finalFile = fs[0];
        }
        return finalFile;
    }

    private File[] getFilterAndSortFiles(){
        File crashLogDir = LogTools.getInstance().getCrashLogDir();
        File[] topFiles = null;
        if (crashLogDir != null) {
            // listFiles returns null for a missing or unreadable directory, and sortFileByNearDate
            // ignores null.
            topFiles = crashLogDir.listFiles(new FileFilter() {
                @Override
                public boolean accept(File pathname) {
                    if(pathname!= null) {
                        String name = pathname.getName();
                        return name != null && name.endsWith(".log");
                    }else{
                        return false;
                    }
                }
            });
            sortFileByNearDate(topFiles);
        }
        return topFiles;
    }



    private void sortFileByNearDate(File[] childFiles) {
        if (childFiles != null) {
           Arrays.sort(childFiles, new Comparator<File>() {
                @Override
                public int compare(File f1, File f2) {
                    // The arguments are swapped so that larger timestamps sort first. lastModified
                    // gives 0 when it cannot read a file, so such files sort last.
                    int diff = Long.compare(f2.lastModified(), f1.lastModified());
                    return diff;
                }
            });
        }
    }

}
