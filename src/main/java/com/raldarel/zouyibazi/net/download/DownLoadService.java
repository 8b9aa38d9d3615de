/*
 * Retrofit service with one streaming GET to any URL, where the RANGE header can request part of a
 * file.
 */
package com.raldarel.zouyibazi.net.download;

import kotlin.coroutines.Continuation;

import okhttp3.ResponseBody;

import retrofit2.Response;
import retrofit2.http.GET;
import retrofit2.http.Header;
import retrofit2.http.Streaming;
import retrofit2.http.Url;

public interface DownLoadService {
   /**
    * Streaming leaves the body unbuffered so large files are read as they arrive.
    */
   @Streaming
   @GET
   Object downloadFile(@Header("RANGE") String range, @Url String url, Continuation<? super Response<ResponseBody>> cont);
}
