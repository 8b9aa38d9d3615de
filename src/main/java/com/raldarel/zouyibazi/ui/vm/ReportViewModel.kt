/*
 * Submits a feedback report. The photo paths in state are turned into multipart parts, which are
 * sent with the report request. ReportSuccessCallback receives the outcome, and
 * ErrorHandler.toastShortError9 is passed as the third argument.
 */
package com.raldarel.zouyibazi.ui.vm

import com.raldarel.zouyibazi.base.BaseViewModel
import com.raldarel.zouyibazi.util.GeneralUtil
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.MultipartBody
import okhttp3.RequestBody.Companion.asRequestBody
import com.raldarel.zouyibazi.ext.launchRequest
import com.raldarel.zouyibazi.util.ToastUtils
import java.io.File

/**
 * 反馈举报
 *
 */
class ReportViewModel : BaseViewModel<ReportState, ReportSubmitEvent, ReportEffect>() {
    override fun initialState(): ReportState =
        ReportState(content = "",
            contact = "",
            photos = mutableListOf("default", "", ""))


    override fun handleIntent(intent: ReportSubmitEvent) {
      when(intent){
          ReportSubmitEvent->{
              val photoList: MutableList<MultipartBody.Part> = ArrayList()
              for (path in state.value.photos) {
                  if (ToastUtils.isNotEmpty(path) && path != "default") {
                      val file = File(path)
                      // The MIME type is "image/" followed by whatever GeneralUtil.getFileType
                      // returns for the path.
                      val mimeType = "image/" + GeneralUtil.getFileType(path)
                      val body = file.asRequestBody(mimeType.toMediaType())
                      // Every photo uses the same field name, "file[]", so the parts form one
                      // repeated field in the request body.
                      val part = MultipartBody.Part.createFormData(
                          "file[]", GeneralUtil.getFileName(path), body
                      )
                      photoList.add(part)
                  }
              }

              // The report is sent even when no photo was added; a refusal shows the server's message.
              launchRequest(
                  { reportCoroutine(this@ReportViewModel, photoList) },
                  ReportSuccessCallback(this@ReportViewModel),
                  ErrorHandler.toastShortError9
              )
          }
      }
    }
}
