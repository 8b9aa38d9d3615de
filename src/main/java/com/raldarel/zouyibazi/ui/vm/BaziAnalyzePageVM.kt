/*
 * Shows a bazi analysis for a record, reusing a cached result file when one has text and otherwise
 * running a new analysis. startAnalysis launches a chat request and, alongside it, a GlobalScope
 * coroutine on the IO dispatcher that calls analyzeCoroutine with the same request id.
 * pollAnalysisResult fetches chat messages until analyzing turns false. The analyzing flag and the
 * two job fields are shared by these coroutines, the handlers and CancelEvent.
 */
package com.raldarel.zouyibazi.ui.vm

import com.blankj.utilcode.util.FileIOUtils
import com.raldarel.zouyibazi.base.BaseViewModel
import com.raldarel.zouyibazi.entries.UpdateShowContent
import com.raldarel.zouyibazi.util.GeneralUtil
import com.raldarel.zouyibazi.util.MMKVUtil
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import com.raldarel.zouyibazi.ext.launchRequest
import com.raldarel.zouyibazi.util.ToastUtils.hasText
import java.util.UUID

/**
 * 分析八字信息并更新界面
 */
class BaziAnalyzePageVM : BaseViewModel<BaziAnalyzeState, BaziAnalyzeIntent, Any>() {

    // 标记是否正在分析
    internal var analyzing = false
    /**
     * Only CancelEvent sets this here, to true; startAnalysis leaves it unchanged.
     */
    internal var cancelled = false

    private var analyzeJob: Job? = null
    /**
     * Holds only the latest message request, because each launch in pollAnalysisResult overwrites
     * it.
     */
    private var pollJob: Job? = null

    override fun initialState(): BaziAnalyzeState {
        return BaziAnalyzeState(UpdateShowContent(), false, "", true)
    }

    override fun handleIntent(intent: BaziAnalyzeIntent) {
        when (intent) {
            is CancelEvent -> {
                // Clearing analyzing is what ends the polling loop, whose coroutine is not stored
                // in a job. Cancelling the two jobs stops the requests already in flight.
                analyzing = false
                cancelled = true
                // 取消任务
                analyzeJob?.cancel()
                pollJob?.cancel()
            }

            is GetData -> {
                val analysisId = MMKVUtil.BaziweiAnalyseUid.getContent(intent.uid)
                // A stored analysis id alone is not enough: the cache file must also have text, or
                // the analysis is rerun from scratch.
                if (hasText(analysisId)) {
                    val result = FileIOUtils.readFile2String(
                        GeneralUtil.getCacheAnalysePath(analysisId ?: "", 3)
                    )
                    if (hasText(result)) {
                        updateState(UpdateContentState(this, result))
                    } else {
                        startAnalysis(
                            intent.name, intent.gender,
                            intent.birth, intent.address, intent.uid
                        )
                    }
                } else {
                    startAnalysis(
                        intent.name, intent.gender,
                        intent.birth, intent.address, intent.uid
                    )
                }
            }

            else -> {

            }
        }
    }

    /**
     * 开始八字分析
     * @param name String 姓名
     * @param gender String 性别
     * @param birth String 日期
     * @param address String 地址
     * @param uid String 档案Id
     */
    fun startAnalysis(name: String, gender: String, birth: String, address: String, uid: String) {
        // A fresh id for each run ties the chat request, its response handler and the polling to
        // the same analysis.
        val requestId = UUID.randomUUID().toString()
        // Set before launching so that pollAnalysisResult does not return at its first check.
        analyzing = true
        state.value.savedContent = ""
        // 启动聊天请求，获取返回任务 job
        analyzeJob = launchRequest(
            api = { chatRequestCoroutine(
                requestId,
                name,
                gender,
                birth,
                address
            ) },
            doError = ChatErrorHandler(this),
            doResponse = ChatResponseHandler(this, requestId, uid)
        )
        // 启动轮询结果
        GlobalScope.launch(Dispatchers.IO) {
            analyzeCoroutine(this@BaziAnalyzePageVM, requestId)
        }
    }

    /**
     * 每1秒轮询一次结果，直到 analyzing=false
     * @param uuid String 请求ID
     */
    internal suspend fun pollAnalysisResult(uuid: String) {
        val responseFlag = Ref.BooleanRef()
        // If analysis has already ended, no message request is sent at all. Otherwise the first
        // request waits one second.
        if (analyzing) {
            delay(1000L)
        } else {
            // 如果不再分析，则直接返回
            return
        }
        // 循环轮询聊天消息，直到 analyzing=false
        while (true) {
            // 请求聊天消息
            if (!responseFlag.element) {
                // A request goes out only while responseFlag is false. The flag is set right after
                // launch and is also handed to both handlers, so whether another request is sent
                // on a later pass depends on them.
                pollJob = launchRequest(
                    api = { chatMessageRequest(uuid) },
                    doError = RequestFailureHandler(responseFlag),
                    doResponse = ChatChunkHandler(this, responseFlag)
                )
                // 设置响应标志位
                responseFlag.element = true
            }
            // 如果 analyzing=false，则跳出循环，不再轮询聊天消息
            if (!analyzing) {
                break
            }
            // 延迟1秒，继续轮询聊天消息
            delay(1L * 1000)
        }
    }
}
