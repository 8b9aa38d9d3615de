/*
 * Adds prepare, pause, success and error notifications to the progress callback for a download
 * URL.
 */
package com.raldarel.zouyibazi.net.download;

public interface OnDownLoadListener extends DownLoadProgressListener {
   void onDownLoadError(String url, Throwable throwable);

   void onDownLoadPause(String url);

   void onDownLoadPrepare(String url);

   void onDownLoadSuccess(String url, String fileDir, long fileSize);
}
