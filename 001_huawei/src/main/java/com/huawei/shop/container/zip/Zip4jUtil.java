package com.huawei.shop.container.zip;

import net.lingala.zip4j.ZipFile;

import java.io.File;

/**
 * Zips a folder (zip4j) into a file beside it: ".../log" becomes ".../log.zip".
 */
public class Zip4jUtil {

    /**
     * Returns the zip's path; the zip is only made when the folder exists (an old one is replaced).
     */
    public static String zip(String dir) {
        File folder = new File(dir);
        String zipPath = folder.getAbsolutePath() + ".zip";
        File zip = new File(zipPath);
        if (zip.exists()) {
            zip.delete();
        }
        if (folder.isDirectory()) {
            ZipFile zipFile = new ZipFile(zip);
            try {
                zipFile.addFolder(folder);
            } catch (Exception e) {
                e.printStackTrace();
            } finally {
                try {
                    zipFile.close();
                } catch (Exception ignored) {
                }
            }
        }
        return zipPath;
    }
}
