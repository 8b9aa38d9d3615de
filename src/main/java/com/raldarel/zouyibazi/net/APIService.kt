/*
 * Declares the server's HTTP endpoints for Retrofit; each suspend function runs one request and
 * returns the whole envelope as ApiResponse, whose code a caller checks before using data. Paths
 * are relative, so they resolve against the base URL the Retrofit instance was built with. Most
 * calls send form-encoded fields, chat sends a JSON body and report sends multipart parts. The
 * GETs without parameters and the holiday POST identify the user by what the shared client
 * attaches, such as the cookies stored in NetworkApi's cookie jar.
 */
package com.raldarel.zouyibazi.net

import com.raldarel.zouyibazi.entries.AfterHolidayItem
import com.raldarel.zouyibazi.entries.BaziResultBean
import com.raldarel.zouyibazi.entries.ChatRequestBean
import com.raldarel.zouyibazi.entries.ChatResponseDSK
import com.raldarel.zouyibazi.entries.ConfigBeans
import com.raldarel.zouyibazi.entries.DanganReqBack
import com.raldarel.zouyibazi.entries.HistoryBaziResultBack
import com.raldarel.zouyibazi.entries.HistoryZiweiResultBack
import com.raldarel.zouyibazi.entries.LoginResponBean
import com.raldarel.zouyibazi.entries.PayBackBean
import com.raldarel.zouyibazi.entries.ShiChenBean
import com.raldarel.zouyibazi.entries.UserInfoBean
import com.raldarel.zouyibazi.entries.ZiweiResultBean

import java.util.HashMap

import okhttp3.MultipartBody

import retrofit2.http.Body
import retrofit2.http.Field
import retrofit2.http.FieldMap
import retrofit2.http.FormUrlEncoded
import retrofit2.http.GET
import retrofit2.http.Multipart
import retrofit2.http.POST
import retrofit2.http.Part

interface APIService {

    @GET("api/config")
    suspend fun getConfigAll(): ApiResponse<ConfigBeans>

    @GET("api/userinfo")
    suspend fun getUserInfo(): ApiResponse<UserInfoBean>

    /**
     * Every map entry becomes one form field, with its value sent as its toString text.
     */
    @FormUrlEncoded
    @POST("api/ziweimingpan")
    suspend fun getZiweiMingpan(@FieldMap params: HashMap<String, Any>): ApiResponse<ZiweiResultBean>

    @FormUrlEncoded
    @POST("api/bazimingpan")
    suspend fun getBaziMingpan(@FieldMap params: HashMap<String, Any>): ApiResponse<BaziResultBean>

    /**
     * Page numbers are sent as given; with the defaults this asks for ten records of type "0" per
     * page.
     */
    @FormUrlEncoded
    @POST("api/history")
    suspend fun getHistory(
        @Field("page") page: Int,
        @Field("type") type: String = "0",
        @Field("per_page") per_page: String = "10"
    ): ApiResponse<DanganReqBack>

    @FormUrlEncoded
    @POST("api/del/history")
    suspend fun delHistory(@Field("id") id: String): ApiResponse<DanganReqBack>

    /**
     * This shares api/history/detail with getHistoryBazi; only the type default differs, "2" here
     * and "1" there, and the reply is parsed into a different result type.
     */
    @FormUrlEncoded
    @POST("api/history/detail")
    suspend fun getHistoryZiwei(
        @Field("id") id: String,
        @Field("type") type: String = "2"
    ): ApiResponse<HistoryZiweiResultBack>

    @FormUrlEncoded
    @POST("api/history/detail")
    suspend fun getHistoryBazi(
        @Field("id") id: String,
        @Field("type") type: String = "1"
    ): ApiResponse<HistoryBaziResultBack>

    @FormUrlEncoded
    @POST("api/chatresponse")
    suspend fun getChatDSKMessage(
        @Field("question_id") question_id: String
    ): ApiResponse<ChatResponseDSK>

    /**
     * Unlike the HashMap endpoints, login and payment take maps whose values are all strings.
     */
    @FormUrlEncoded
    @POST("api/login")
    suspend fun goLogin(@FieldMap params: MutableMap<String, String>): ApiResponse<LoginResponBean>

    @FormUrlEncoded
    @POST("api/advert/callback")
    suspend fun appTuiGuangRegister(@FieldMap params: HashMap<String, Any>): ApiResponse<Any>

    @FormUrlEncoded
    @POST("api/pay/member")
    suspend fun payMember(@FieldMap params: MutableMap<String, String>): ApiResponse<PayBackBean>

    /**
     * ChatRequestBean is not a scalar type, so the Gson converter set up in NetworkApi serializes
     * it as the JSON body; the reply uses the same ChatResponseDSK type as getChatDSKMessage.
     */
    @POST("api/chat")
    suspend fun chat(@Body request: ChatRequestBean): ApiResponse<ChatResponseDSK>

    /**
     * Both text parts go through the scalars converter as plain text; the files are prebuilt parts
     * added as given, and an empty list sends only the two text parts.
     */
    @Multipart
    @POST("api/complaint")
    suspend fun report(
        @Part("content") content: String,
        @Part("contact_information") contact_information: String,
        @Part files: List<MultipartBody.Part>
    ): ApiResponse<String>

    @GET("api/cancel")
    suspend fun unRegist(): ApiResponse<String>

    @GET("api/loginout")
    suspend fun loginOut(): ApiResponse<String>

    /**
     * This is a POST with no fields, and the reply's data is a list rather than a single object.
     */
    @POST("api/holiday")
    suspend fun getAfterHoliday(): ApiResponse<MutableList<AfterHolidayItem>>

    @FormUrlEncoded
    @POST("api/send/code")
    suspend fun getPhoneCode(
        @Field("phone") phone: String
    ): ApiResponse<String>

    @GET("api/chineseAlmanac")
    suspend fun getChineseAlmanac(): ApiResponse<ShiChenBean>

}
