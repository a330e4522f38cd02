/*
 * Builds directory paths under one base folder named huluz and makes sure each one exists before
 * returning it. getFileStorePath chooses the root, and each other getter appends its own subfolder
 * to it, so every call creates the base folder first and then the subfolder. Returned paths end
 * with a slash, so callers can append a file name directly.
 */
package com.renbelio.qbxo.utils;

import android.content.Context;
import android.os.Environment;

import java.io.File;

public class PathUtils {
    public static String getFileStorePath(Context context){
        // The external app files directory is used only when storage reports MEDIA_MOUNTED;
        // otherwise the internal cache directory is used, giving cacheDir + "/huluz/".
        String basepath = isSDCardMounted() ? context.getExternalFilesDir(null) + "/huluz/" : context.getCacheDir()
                + "/huluz/";

        //判断文件夹是否存在
        create(basepath);
        return basepath;
    }

    public static String getApkPath(Context context){
        // Example: with the external root this yields something like .../files/huluz/apk/, and the
        // other getters follow the same pattern.
        String baseapkpath =  getFileStorePath(context)+"apk/";
        //判断文件夹是否存在
        create(baseapkpath);
        return baseapkpath;
    }

    public static String getCamaraPath(Context context){
        String basecpath = getFileStorePath(context)+"camara/";
        //判断文件夹是否存在
        create(basecpath);
        return basecpath;
    }

    public static String getCropPath(Context context){
        String basecpath = getFileStorePath(context)+"crop/";
        //判断文件夹是否存在
        create(basecpath);
        return basecpath;
    }

    public static String getScalePath(Context context) {
        String basespath = getFileStorePath(context) + "scale/";
        //判断文件夹是否存在
        create(basespath);
        return basespath;
    }

    public static String getCacheSmallPath(Context context) {
        String basespath = getFileStorePath(context) + "cachesmall/";
        //判断文件夹是否存在
        create(basespath);
        return basespath;
    }
    public static String getCachePath(Context context) {
        String basespath = getFileStorePath(context) + "cache/";
        //判断文件夹是否存在
        create(basespath);
        return basespath;
    }
    public static String getApkCash(Context context) {
        String basespath = getFileStorePath(context) + "cashInfo/";
        //判断文件夹是否存在
        create(basespath);
        return basespath;
    }
    public static String getApkCashData(Context context) {
        String basespath = getFileStorePath(context) + "cashInfoData/";
        //判断文件夹是否存在
        create(basespath);
        return basespath;
    }

    /**
     * 检测是否安装sd卡
     */
    private static boolean isSDCardMounted(){
        String status  = Environment.getExternalStorageState();
        // A read-only mount (MEDIA_MOUNTED_READ_ONLY) does not match, so that case falls back to
        // the cache directory.
        return status.equals(Environment.MEDIA_MOUNTED);
    }

    private static void create(String path){
        File basepathfile = new File(path);
        if(!basepathfile.exists()){
            // mkdirs also creates any missing parent folders, so a subfolder can be made even if
            // its base is missing.
            basepathfile.mkdirs();
        }
    }
}
