/*
 * Runs an analysis request for a question, then polls for its streamed result under a fresh random
 * id. Start launches analysisRequest with its handlers through launchSafely, cancels any earlier
 * poll loop and starts a new one on the IO dispatcher. That loop wakes once a second and, whenever
 * no stream request is in flight, starts one and marks the shared flag. Stop clears running, so
 * the loop ends after its next wake-up, sets stopped, and cancels the request and stream jobs.
 */
package com.raldarel.zouyibazi.ui.vm

import androidx.lifecycle.viewModelScope
import com.raldarel.zouyibazi.base.BaseViewModel
import com.raldarel.zouyibazi.entries.UpdateShowContent
import java.util.UUID
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class AiResultAnalysePageVM : BaseViewModel<AiResultAnalysePageState,AiResultAnalysePageIntent,AiResultAnalysePageEffect>() {

    /**
     * Handles kept so Stop can cancel the analysis request and the current stream; pollJob is
     * cancelled only by the next Start.
     */
    private var requestJob : Job?=null
    private var streamJob : Job?=null
    private var pollJob : Job?=null

    override fun createInitialState(): AiResultAnalysePageState {
        return AiResultAnalysePageState(showCotent = UpdateShowContent(), false, text = "", needShowTypeWriterEffect = true)
    }

    private suspend fun pollAnalysis(vm: AiResultAnalysePageVM,uuid: String){
        // shared with the stream callbacks, which reset it when a request finishes
        val isRequesting = Ref.BooleanRef()
        // Polls once a second until Stop clears running or the next Start cancels this loop.
        while(running){
            delay(1000)
            if(!isRequesting.element){
                // Each stream launch gets a result handler and an error handler that share the
                // same flag, so either one can end the in-flight state.
                streamJob = launchSafely(vm,streamRequest(uuid),streamResult(vm,isRequesting),streamError(isRequesting))
                // Set right after launching, so the following ticks start nothing until a callback
                // clears the flag again.
                isRequesting.element = true
            }
        }
    }

    /**
     * running gates the poll loop; stopped is set by Stop and is never cleared in this class.
     */
    var running = false
    var stopped = false
    override fun handleIntent(intent: AiResultAnalysePageIntent) {
        when(intent){
            AiResultAnalysePageIntent.Stop->{
                running = false
                stopped = true
                requestJob?.cancel()
                streamJob?.cancel()
            }
            is AiResultAnalysePageIntent.Start->{
                // The same id goes to the request and to the poll loop, which ties the stream to
                // this question.
                val uuid = UUID.randomUUID().toString()
                running = true
                uiState.value.text = ""
                requestJob = launchSafely(this@AiResultAnalysePageVM,analysisRequest(uuid, intent.question),onRequestResult(this@AiResultAnalysePageVM),onRequestError(this@AiResultAnalysePageVM))
                // An earlier run's loop stops here, so only the new id is polled.
                pollJob?.cancel()
                pollJob = viewModelScope.launch(Dispatchers.IO) {
                    pollAnalysis(this@AiResultAnalysePageVM, uuid)
                }
            }
        }
    }

}
