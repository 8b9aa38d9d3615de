/*
 * Gathers helpers used across the app. There is a MediaStore scan that lists device images or
 * videos newest first, path helpers that split out file names and extensions, a byte-size
 * formatter, and builders for cache paths and agreement links. It also has screen conversions
 * against a 360-wide design, a persisted UUID, analytics wrappers, an activity liveness check, and
 * a lookup from five-element characters to color resources. The only state kept here is the color
 * table; the UUID and channel are read from MMKVUtil.AppConfig.
 */
package com.raldarel.zouyibazi.util

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Context
import android.provider.MediaStore
import android.text.TextUtils

import androidx.annotation.ColorRes

import com.blankj.utilcode.util.BarUtils
import com.blankj.utilcode.util.PathUtils
import com.blankj.utilcode.util.ScreenUtils
import com.raldarel.zouyibazi.R
import com.raldarel.zouyibazi.entries.MediaFile
import com.umeng.analytics.MobclickAgent

import java.math.RoundingMode
import java.text.DecimalFormat
import java.util.UUID

import com.raldarel.zouyibazi.util.ToastUtils

object GeneralUtil {

    /**
     * @param type   0 图片     1  视频
     * @function 获取设备上的所有图片或视频文件，按添加时间倒序
     */
    @SuppressLint("Range")
    fun getAllVIFiles(context: Context, type: Int):List<MediaFile>{
        // Any exception in the query or loop is caught below, so callers get a toast and an empty
        // list instead of a crash.
        try{
            val mediaFiles = ArrayList<MediaFile>()

            val contentResolver = context.contentResolver
            // type 0 reads the image table; any other value reads the video table.
            val imgUri = if(type==0){
                MediaStore.Images.Media.EXTERNAL_CONTENT_URI
            }else{
                MediaStore.Video.Media.EXTERNAL_CONTENT_URI
            }

            // No selection or sort order is passed, so every row is returned and ordering happens
            // in memory below; a null cursor skips the loop and yields an empty list.
            val cursor = contentResolver.query(
                imgUri,
                arrayOf(MediaStore.Images.Media.DISPLAY_NAME,
                        MediaStore.Images.Media.DATA,
                        MediaStore.Images.Media.SIZE,
                        MediaStore.Images.Media.DATE_ADDED,
                        MediaStore.Images.Media.DURATION),
                null,
                null,
                null)

            cursor?.run {
                if(moveToFirst()){
                    do{
                        val displayName = getString(getColumnIndex(MediaStore.Images.Media.DISPLAY_NAME))
                        val path = getString(getColumnIndex(MediaStore.Images.Media.DATA))
                        val size = getLong(getColumnIndex(MediaStore.Images.Media.SIZE))
                        val addedTime = getLong(getColumnIndex(MediaStore.Images.Media.DATE_ADDED))
                        val duration = getLong(getColumnIndex(MediaStore.Images.Media.DURATION))

                        // Rows with an empty display name are dropped.
                        if(!TextUtils.isEmpty(displayName)){
                            mediaFiles.add(MediaFile(displayName,path,size,addedTime,duration,"",type,false))
                        }
                    }while(moveToNext())
                }
                close()
            }

            if(mediaFiles.size>1){
                // Negating the add time sorts newest first, e.g. times 100 and 300 become -100 and
                // -300, so 300 comes first.
                mediaFiles.sortBy { -it.addTime }
            }

            LogU.d("测试A+${mediaFiles.size}")
            return mediaFiles
        }catch (ex:Exception){
            if(type==0){
                ToastUtils.show("获取图片文件列表错误")
            }else{
                ToastUtils.show("获取视频文件列表错误")
            }
            LogU.d("测试B+${ex.message}")
            return ArrayList<MediaFile>()
        }
    }

    /**
     * @param  filePath  文件路径
     * @function   获取文件名
     */
    fun getFileName(filePath:String?):String{
        var fileName = ""
        if(ToastUtils.isNotEmpty(filePath)){
            // Keeps everything after the last slash, e.g. /a/b/ziribazi.txt gives ziribazi.txt;
            // with no slash, lastIndexOf gives -1 and the whole string is returned.
            fileName = filePath!!.substring(filePath.lastIndexOf("/")+1,filePath.length)
        }
        return fileName // ziribazi.txt
    }

    /**
     * @param  filePath  文件路径
     * @function   获取文件类型
     */
    fun getFileType(filePath:String?):String{
        var fileType = ""
        if(filePath!=null){
            val dotIndex = filePath.lastIndexOf(".")
            // With no dot, dotIndex is -1 and the whole path comes back lowercased; only null
            // input yields an empty result.
            fileType = filePath.substring(dotIndex+1,filePath.length).lowercase()
        }
        return fileType // txt
    }

    /**
     * @function 获取文件大小
     */
    fun getFileSize(size:Long):String{
        val decimalFormat = DecimalFormat("0.##")
        // FLOOR with at most two decimals truncates, e.g. 2047 bytes is 1.999 K and prints as
        // 1.99K.
        decimalFormat.roundingMode = RoundingMode.FLOOR
        var result = ""
        // The comparisons are strict, so exactly 1048576 bytes prints 1024K and exactly 1 GB
        // prints 1024M. Sizes under 1024 give fractions such as 512 → 0.5K.
        if(size > 1024*1024*1024){  //    1GB=1024*1024*1024B
            result = decimalFormat.format(size/(1024.0*1024*1024))+"GB"
        }else if(size > 1024*1024){ //   1M=1024*1024B
            result = decimalFormat.format(size/(1024.0*1024))+"M"
        }else{
            result = decimalFormat.format(size/1024.0)+"K"
        }

        return result
    }

    /**
     * @param uid  缓存文件名前缀
     * @param type  1八字  2紫微  3 八字+紫微
     * @function   获取分析结果缓存文件路径
     */
    fun getCacheAnalysePath(uid:String,type:Int):String{
        var cachePath = ""
        // Each type gets its own suffix in the same analyseResults folder; any other type returns
        // an empty path.
        when(type){
            1 ->cachePath = PathUtils.getCachePathExternalFirst() + "/analyseResults/" + uid+"_bazi.txt"
            2->cachePath = PathUtils.getCachePathExternalFirst() + "/analyseResults/" + uid+"_ziwei.txt"
            3->cachePath = PathUtils.getCachePathExternalFirst() + "/analyseResults/" + uid+"_ana.txt"
        }
        return cachePath
    }

    /**
     * @function 获取状态栏的高度
     */
    fun getStateBarHeightDP():Int{
        // The pixel height is divided by the width scale and truncated, e.g. 72 px on a
        // 1080-px-wide screen gives 72 / 3.0 = 24.
        return (BarUtils.getStatusBarHeight()/getScreentPointOfApp()).toInt()
    }

    /**
     * @function 获取底部导航栏的高度
     */
    fun getNavBarHeightDP():Int{
        return (BarUtils.getNavBarHeight()/getScreentPointOfApp()).toInt()
    }

    /**
     * @function 获取屏幕宽度相对360的缩放比例
     */
    fun getScreentPointOfApp():Float{
        // Actual screen width over a 360-unit design width, e.g. 1080 px gives 3.0; this is not
        // the system display density.
        val width = ScreenUtils.getScreenWidth()
        return width/360f
    }

    /**
     * @function 获取UUID，没有则生成并保存
     */
    fun getUUID():String{
        // A stored value is returned as is, so a UUID is generated only when none is stored and is
        // then saved back to AppConfig.
        var uuid = MMKVUtil.AppConfig.uuid
        if(TextUtils.isEmpty(uuid)){
            val channel = ""
            // The random branch gives a fresh value, while the name-based branch always gives the
            // same UUID for the same channel bytes.
            uuid = if(TextUtils.isEmpty(channel)){
                UUID.randomUUID().toString()
            }else{
                UUID.nameUUIDFromBytes(channel.toByteArray()).toString()
            }
            MMKVUtil.AppConfig.uuid = uuid
        }
        return uuid ?: ""
    }

    fun onUMengClickEvent(context: Context,  event:String){
        //友盟点击事件  统计按钮点击次数
        MobclickAgent.onEvent(context.applicationContext, event)
    }

    /**
     * @function 根据用户或设备的唯一标识（id），进行统计。
     */
    fun onUMengAccountSignIn(provider:String, uid:String?){
        MobclickAgent.onProfileSignIn(provider, uid)
    }

    fun getYYUrl(type:String):String{
        val oppoUserAgreement =  "https://agreement.example/baziAPP/file/agreement/oppo%E7%94%A8%E6%88%B7%E5%8D%8F%E8%AE%AE.html"//oppo渠道用户协议
        val userAgreement = "https://agreement.example/baziAPP/file/agreement/%E7%94%A8%E6%88%B7%E5%8D%8F%E8%AE%AE.html"//用户协议

        val oppoPrivacyPolicy="https://agreement.example/baziAPP/file/agreement/oppo%E9%9A%90%E7%A7%81%E6%94%BF%E7%AD%96.html"//oppo渠道隐私政策
        val privacyPolicy = "https://agreement.example/baziAPP/file/agreement/%E9%9A%90%E7%A7%81%E6%94%BF%E7%AD%96.html"//隐私政策

        // Only the exact string "yhxy" selects the user agreement; any other type selects the
        // privacy policy. Each branch picks a channel-specific page when appChannel matches one
        // fixed channel name.
        return if(type.equals("yhxy")){
            if(MMKVUtil.AppConfig.appChannel=="oppo") oppoUserAgreement else userAgreement
        }else{
            if(MMKVUtil.AppConfig.appChannel=="oppo") oppoPrivacyPolicy else privacyPolicy
        }
    }

    fun isActExist(activity: Activity?):Boolean{
        // True only for a non-null activity that is neither finishing nor destroyed.
        if(activity==null) return false
        return !(activity.isFinishing || activity.isDestroyed)
    }

    /**
     * 测算详情页面五行匹配色
     */
    private val wuxingColors = hashMapOf("甲" to R.color.green_3D832F,
    "乙" to R.color.green_3D832F,
    "寅" to R.color.green_3D832F,
    "卯" to R.color.green_3D832F,
    "亥" to R.color.blue_222EAD,
    "子" to R.color.blue_222EAD,
    "壬" to R.color.blue_222EAD,
    "癸" to R.color.blue_222EAD,
    "戊" to R.color.brwon_7E4B21,
    "己" to R.color.brwon_7E4B21,
    "丑" to R.color.brwon_7E4B21,
    "辰" to R.color.brwon_7E4B21,
    "未" to R.color.brwon_7E4B21,
    "戌" to R.color.brwon_7E4B21,
    "庚" to R.color.orange_E7873F,
    "辛" to R.color.orange_E7873F,
    "申" to R.color.orange_E7873F,
    "酉" to R.color.orange_E7873F,
    "金" to R.color.orange_E7873F,
    "木" to R.color.green_3D832F,
    "水" to R.color.blue_222EAD,
    "火" to R.color.red_D93A2B,
    "土" to R.color.brwon_7E4B21,
    "午" to R.color.red_D93A2B,
    "巳" to R.color.red_D93A2B,
    "丙" to R.color.red_D93A2B,
    "丁" to R.color.red_D93A2B)

    /**
     * Unknown or null keys fall to the -1 marker and return black_1E2A3A, e.g. wuxing("火") gives
     * red_D93A2B while any unmapped character gives black.
     */
    @ColorRes
    fun wuxing(wx:String?):Int{
        val color = wuxingColors[wx] ?: -1
        return if(color ==-1){
            R.color.black_1E2A3A
        }else{
            color
        }
    }
}
