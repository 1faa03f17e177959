/*
 * Copies a file, deletes a directory tree and extracts zip archives to disk. Every extraction path
 * reads entries in order from a ZipInputStream, skips names containing "../" and checks each
 * output File with isInsideFolder. It then creates parent folders and streams the bytes out in 1
 * KB chunks. unzipFile logs errors and returns a path; extractZipFile and
 * extractZipFileWithExtension hand the work to extractZipStream and rethrow. Streams are closed
 * through IOUtils.closeSilently, so close failures are only logged.
 */
package com.huawei.hae.mcloud.rt.utils;

import android.text.TextUtils;

import com.huawei.hae.mcloud.bundle.logbundle.utils.LogTools;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.nio.channels.FileChannel;
import java.util.zip.ZipEntry;
import java.util.zip.ZipInputStream;

public class FileUtils{
    private static final String TAG = FileUtils.class.getSimpleName();

    private FileUtils(){
    }

    /**
     * Compares canonical paths, so "..", "." and symbolic links are resolved first. The separator
     * is appended so a sibling sharing a prefix is rejected: with base /data/out, target
     * /data/outside/x does not start with /data/out/ and gives false, while /data/out/a/x gives
     * true. The folder itself counts as inside.
     */
    private static boolean isInsideFolder(File folder, File target) throws IOException{
        String base = folder.getCanonicalPath();
        String path = target.getCanonicalPath();
        String prefix = base.endsWith(File.separator) ? base : base + File.separator;
        return path.equals(base) || path.startsWith(prefix);
    }

    /**
     * Creates or truncates dstPath and transfers the whole source from offset 0. When deleted is
     * true the source is removed afterwards, and the delete result is not checked. Any exception,
     * such as a missing source, is logged and returns false.
     */
    public static boolean copyFile(String srcPath, String dstPath, boolean deleted){
        boolean result = true;
        FileChannel inFC = null;
        FileChannel outFC = null;
        try{
            FileInputStream fis = new FileInputStream(srcPath);
            inFC = fis.getChannel();

            FileOutputStream fos = new FileOutputStream(dstPath);
            outFC = fos.getChannel();

            inFC.transferTo(0, inFC.size(), outFC);
            if(deleted){
                // 删除原文件
                File srcFile = new File(srcPath);
                srcFile.delete();
            }
        } catch(Exception e){
            LogTools.getInstance().e(TAG, "generateLocalBundle have an exception:", e);
            result = false;
        } finally{
            IOUtils.closeSilently(inFC);
            IOUtils.closeSilently(outFC);
        }
        return result;
    }
    
    /**
     * Works depth first: each subdirectory is emptied by a recursive call before its own delete,
     * because File.delete only removes empty directories. A path that does not exist is a no-op.
     */
    public static void deleteFolder(String targetPath){
        File folder = new File(targetPath);
        if(folder.exists()){
            // 删除原文件
            File[] files = folder.listFiles();
            for(File file : files){
                if(file.isDirectory()){
                    deleteFolder(file.getAbsolutePath());
                } else{
                    file.delete();
                }
            }
            folder.delete();
        }
    }

    /**
     * 根据压缩文件路径和文件名称解压目标文件，返回解压出来的文件路径
     * @param zipFilePath 待解压的压缩文件路径
     * @param librayName 需要解压的文件名称
     * @param zipTargetPath 解压的路径
     * @return 解压出来的文件路径
     */
    public static String unzipFile(String zipFilePath, String librayName, String zipTargetPath){
    	FileInputStream is = null;
    	ZipInputStream zipIs = null;
        String zipFile = null;
        File localFolder = new File(zipTargetPath);
        File zipFileFolder = new File(zipFilePath);
        if (zipFileFolder.exists() || zipFileFolder.isFile()){
            try{
            	is = new FileInputStream(zipFileFolder);
            	// 创建压缩流，用于读取压缩文件
            	zipIs = new ZipInputStream(is);
            	ZipEntry ze;
                while((ze = zipIs.getNextEntry()) != null){
                	// 获取该文件名称
                	String fileName = ze.getName();
                	// 跳转到上一层的目录是无效的
                    if(fileName != null && fileName.contains("../")){
                        continue;
                    }
                    
                    // With a non-empty librayName, only entries whose full name contains it are
                    // kept, and each matching entry is extracted in turn.
                    if(!TextUtils.isEmpty(librayName)){
	                    // 只处理包含该名称的文件
	                    if(!fileName.contains(librayName)){
	                        continue;
	                    }
                    }
                    
                    String fullUzipFileName = localFolder.getAbsolutePath() + File.separator + librayName;
                    if(fullUzipFileName != null){
                        // Cuts the entry name so it starts at librayName, dropping the leading
                        // folders. For example, entry lib/armeabi/libx.so with librayName libx.so
                        // gives startIndex 12 and is written as localFolder/libx.so. A null
                        // librayName keeps the full name.
                        int startIndex = librayName == null ? 0 : fileName.indexOf(librayName);
                        int endIndex = fileName.length();
                        // 截取从该名称开始的路径
                        fileName = fileName.substring(startIndex, endIndex);
                    }
                    File outFile = new File(localFolder, fileName);
                    if(!isInsideFolder(localFolder, outFile)){
                        continue;
                    }
                    // 获取解压文件的父目录
                    String deskDir = fileName.lastIndexOf("/") >= 0 ? fileName.substring(0, fileName.lastIndexOf("/")) : "";
                    File deskFile = new File(localFolder, deskDir);
                	if(ze.isDirectory()){
                		// 如果是目录，则直接创建目录
                		File folder = outFile;
                		if(!folder.exists()){
                			folder.mkdirs();
                		}
                    } else{
                        // 其他文件，则需要解析到本地硬盘上
                        if(!deskFile.exists()){
                        	deskFile.mkdirs();
                        }
                       
                        // Set for each written file, so the return value names the last
                        // non-directory entry, or the target folder when librayName is null. It
                        // stays null if nothing is written.
                        if(librayName != null){
                        	zipFile = localFolder.getAbsolutePath() + File.separator + librayName;
                        } else{
                        	zipFile = zipTargetPath;
                        }
                        FileOutputStream fos = null;
                        try{
                        	fos = new FileOutputStream(outFile);
                        	
                        	byte[] buffer = new byte[1024];
                            int readLength;
                            
                            // 读取到缓冲区中
                            while ((readLength = zipIs.read(buffer)) != -1) {  
                                // 写入到硬盘上
                            	fos.write(buffer, 0, readLength);  
                            }  
                        } finally{
                        	if(fos != null){
                        		fos.close();
                        	}
                        }
                    }
                    // 关闭当前条目
                    zipIs.closeEntry();
                }
            } catch(Exception e){
                LogTools.getInstance().e(TAG, "unzipFile have exception: ", e);
            } finally{
            	IOUtils.closeSilently(is);
            	IOUtils.closeSilently(zipIs);
            }
            return zipFile;
        } else{
            return null;
        }
    }

    /**
     * Keeps only entries whose names end with fileExtension, with their folder paths under
     * destinationFilePath. Exceptions reach the caller after the stream is closed.
     */
    public static void extractZipFileWithExtension(String zipFilePath, String fileExtension, String destinationFilePath) throws Exception{
        ZipInputStream zipis = null;
        try {
            zipis = new ZipInputStream(new FileInputStream(zipFilePath));
            extractZipStream(zipis, fileExtension, destinationFilePath);
        } catch(Exception e){
            throw e;
        }
        finally   {
            IOUtils.closeSilently(zipis);
        }
    }

    /**
     * A null extension turns off the suffix filter, so directory entries are created as folders.
     */
    public static void extractZipFile(String zipFilePath, String destinationFilePath) throws Exception{
        ZipInputStream zipis = null;
        try {
            zipis = new ZipInputStream(new FileInputStream(zipFilePath));
            extractZipStream(zipis, null, destinationFilePath);
        } catch(Exception e){
            throw e;
        }
        finally   {
            IOUtils.closeSilently(zipis);
        }
    }


    /**
     * Leaves zipis open; the caller owns and closes it.
     */
    public static void extractZipStream(ZipInputStream zipis, String fileExtension, String destinationFilePath) throws Exception {
        FileOutputStream fos = null;

        File dfmd = new File(destinationFilePath);
        if (!dfmd.exists()){
            dfmd.mkdirs();
        }

        ZipEntry ze;
        while ((ze = zipis.getNextEntry()) != null)   {
            String fileFullPath = ze.getName();
            if(fileFullPath != null && fileFullPath.contains("../")){
                continue;
            }

            // Entries with __MACOSX anywhere in the path are skipped. Each skip here and below
            // closes the entry first and ignores errors from closeEntry.
            if (fileFullPath.contains("__MACOSX"))
            {
                try {
                    zipis.closeEntry();
                }catch (Exception e){

                }
                continue;
            }


            if(fileExtension != null && !fileFullPath.endsWith(fileExtension))
            {
                try {
                    zipis.closeEntry();
                }catch (Exception e){
                }
                continue;
            }

            File fmd = new File(destinationFilePath, fileFullPath);
            if(!isInsideFolder(dfmd, fmd)){
                try {
                    zipis.closeEntry();
                }catch (Exception e){
                }
                continue;
            }
            // With an extension filter, every kept entry is treated as a file and only its parent
            // is created. Without one, directory entries are made as folders and skipped, since
            // they have no bytes to write.
            if(fileExtension != null || !ze.isDirectory()){
                File parent = fmd.getParentFile();
                if(!parent.exists()){
                    parent.mkdirs();
                }
            }else if (ze.isDirectory()){
                if(!fmd.exists()){
                    fmd.mkdirs();
                }
                continue;
            }

            try {
                fos = new FileOutputStream(fmd);

                byte[] buffer = new byte[1024];
                int len;
                // Flushes after every chunk. The finally block closes the entry and the file
                // before the next entry, and a write error ends the whole extraction.
                while ((len = zipis.read(buffer)) != -1) {
                    fos.write(buffer, 0, len);
                    fos.flush();
                }

            } catch(Exception e){
                throw e;
            }
            finally   {
                try {
                    zipis.closeEntry();
                }catch (Exception e){
                }
                IOUtils.closeSilently(fos);
            }
        }

        return;
    }
}
