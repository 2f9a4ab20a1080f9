/*
 * Measures and deletes this app's on-device storage: folder sizes are summed recursively and
 * formatted as megabyte text, and the clean methods empty the cache, files, database, shared
 * preference or custom folders. External cache is touched only when the external storage state
 * reports mounted. deleteDir removes a whole tree including its root. deleteFilesByDirectory
 * deletes only the direct entries of a folder, so a subfolder that still holds entries stays,
 * since File.delete removes only empty directories. deleteFolderFile recurses on a path string and
 * removes a folder only once it is empty.
 */
package com.landalor.surveying.utils

import android.content.Context
import android.os.Environment
import android.text.TextUtils
import java.io.File
import java.math.BigDecimal

/**
 * <p>Title:CacheUtil</p>
 */
object CacheUtil {

    /**
     * Adds the internal cache bytes to the external cache bytes, when mounted, and formats the
     * sum; for example 1,572,864 bytes in total gives "1.50MB".
     */
    @Throws(Exception::class)
    fun getTotalCacheSize(context: Context): String? {
        var cacheSize = getFolderSize(context.cacheDir)
        if (Environment.getExternalStorageState() == Environment.MEDIA_MOUNTED) {
            cacheSize += getFolderSize(context.externalCacheDir)
        }
        return getFormatSize(cacheSize.toDouble())
    }

    /**
     * Unlike cleanInternalCache, this removes the cache directories themselves, and the Boolean
     * from deleteDir is dropped.
     */
    fun clearAllCache(context: Context) {
        deleteDir(context.cacheDir)
        if (Environment.getExternalStorageState() == Environment.MEDIA_MOUNTED) {
            deleteDir(context.externalCacheDir)
        }
    }

    /**
     * Depth-first: the children are deleted before their parent, because a directory can only be
     * deleted once empty; the first failing child stops the walk and leaves the rest in place.
     */
    private fun deleteDir(dir: File?): Boolean {
        if (dir != null && dir.isDirectory) {
            val children = dir.list()
            //递归删除目录中的子目录下
            for (i in children.indices) {
                val success = deleteDir(File(dir, children[i]))
                if (!success) {
                    return false
                }
            }
        }
        // A plain file skips the loop and is deleted directly.
        return dir!!.delete()
    }

    /**
     * 清理内部缓存(data/data/com.xxx.xxx/cache)
     */
    fun cleanInternalCache(context: Context) {
        deleteFilesByDirectory(context.cacheDir)
    }

    /**
     * 清理数据库(/data/data/<application package>/databases)
     */
    fun cleanDatabases(context: Context) {
        // The path is built by hand from the package name rather than taken from a Context getter.
        deleteFilesByDirectory(File("/data/data/" + context.packageName + "/databases"))
    }

    /**
     * 删除sp(/data/data/<application package>/shared_prefs)
     */
    fun cleanSharedPreference(context: Context) {
        deleteFilesByDirectory(File("/data/data/" + context.packageName + "/shared_prefs"))
    }

    /**
     * 清除指定数据库(/data/data/<application package>/database/dbName)
     */
    fun cleanDatabaseByName(context: Context, dbName: String?) {
        // The Boolean result of deleteDatabase is dropped, so the caller cannot tell whether
        // anything was removed.
        context.deleteDatabase(dbName)
    }

    /**
     * 清除/data/data/<application package>/files下的内容
     */
    //getFilesDir() Context.getFilesDir() = \data\data\<application package>\files
    fun cleanFiles(context: Context) {
        deleteFilesByDirectory(context.filesDir)
    }

    /**
     * 清理外部缓存(/mnt/sdcard/android/data/com.xxx.xxx/cache)
     */
    fun cleanExternalCache(context: Context) {
        if (Environment.getExternalStorageState() == Environment.MEDIA_MOUNTED) {
            deleteFilesByDirectory(context.externalCacheDir)
        }
    }

    /**
     * 清理自定义路径下的文件，使用请小心，请不要传递/sdcard路径下面的路径：
     * 比如/sdcard/Android/data/<application package>目录下是该应用的默认内置存储路径,
     * 不能清除，否则的话，可能会导致应用面的一些功能出问题
     */
    fun cleanCustomCache(filePath: String?) {
        // Only the top-level entries under filePath are removed, following deleteFilesByDirectory.
        deleteFilesByDirectory(File(filePath))
    }

    /**
     * 清除本应用所有的数据
     */
    fun cleanApplicationData(context: Context, vararg filepath: String) {
        // No step uses the result of another; the extra paths are cleaned last, in the order
        // given.
        cleanInternalCache(context)
        cleanExternalCache(context)
        cleanDatabases(context)
        cleanSharedPreference(context)
        cleanFiles(context)
        for (filePath in filepath) {
            cleanCustomCache(filePath)
        }
    }

    /**
     * 删除方法 这里只会删除某个文件夹下的文件，如果传入的directory是个文件，将不做处理
     */
    private fun deleteFilesByDirectory(directory: File?) {
        // Does nothing for a missing path or a plain file.
        if (directory != null && directory.exists() && directory.isDirectory) {
            for (item in directory.listFiles()!!) {
                item.delete()
            }
        }
    }

    /**
     * 递归求取目录文件大小
     */
    @Throws(Exception::class)
    fun getFolderSize(f: File?): Long {
        // Directories add only the lengths of the files inside them. Any exception is caught and
        // printed, and the sum gathered up to that point is returned.
        var size: Long = 0
        try {
            val flist = f!!.listFiles()
            for (i in flist.indices) {
                if (flist[i].isDirectory) {
                    size = size + getFolderSize(flist[i])
                } else {
                    size = size + flist[i].length()
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
        return size
    }

    ////清空缓存相关的代码
    //*  path: 要删除的文件路径
    // * deleteThisPath: 是否删除该路径下面的文件，如果为true，则删除当前的文件夹，如果为false，则判断当前的文件夹是否是文件夹，如果是的话，就删除下面的文件，如果不是则删除当前的文件
    fun deleteFolderFile(filePath: String?, deleteThisPath: Boolean) {
        // A null or empty path does nothing.
        if (!TextUtils.isEmpty(filePath)) {
            try {
                val file = File(filePath)
                // Children are always deleted with deleteThisPath true, so the whole subtree goes;
                // the flag only decides whether the top path itself is removed.
                if (file.isDirectory) {
                    //这个路径是文件夹，处理文件下面的内容
                    val files = file.listFiles()
                    for (file1 in files) {
                        deleteFolderFile(file1.absolutePath, true)
                    }
                }
                if (deleteThisPath) {
                    if (!file.isDirectory) {
                        //不是文件夹,也就是文件，直接删除
                        file.delete()
                    } else {
                        // The folder is deleted only if the recursion emptied it.
                        if (file.listFiles().size == 0) {
                            //文件夹下面的文件都删除了，文件夹也删除
                            file.delete()
                        }
                    }
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }

        }
    }


    /**
     * 格式化为MB，不小于1GB时返回0.00MB
     */
    fun getFormatSize(size: Double): String? {
        // Each step divides by 1024; for example 5,242,880 bytes gives 5120 KB, 5 MB and about
        // 0.0049 GB.
        val kiloByte = size / 1024
        val megaByte = kiloByte / 1024
        val gigaByte = megaByte / 1024
        if (gigaByte < 1) {
            // Building the BigDecimal from Double.toString keeps the decimal text, so 1.005 MB
            // rounds half up to "1.01" and not down.
            val result2 = BigDecimal(java.lang.Double.toString(megaByte))
            return result2.setScale(2, BigDecimal.ROUND_HALF_UP)
                    .toPlainString() + "MB"
        }
        return "0.00MB"
    }

    @Throws(Exception::class)
    fun getCacheSize(file: File?): String? {
        // Formats the recursive size of a single folder, such as 2,097,152 bytes as "2.00MB".
        return CacheUtil.getFormatSize(CacheUtil.getFolderSize(file).toDouble())
    }
}
