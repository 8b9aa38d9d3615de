/*
 * Callback that reports a download's progress percentage, byte counts and completion for a URL.
 */
package com.raldarel.zouyibazi.net.download;

public interface DownLoadProgressListener {
   void onUpdate(String url, int progress, long downLoadBytes, long totalBytes, boolean done);
}
