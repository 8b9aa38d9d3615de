/*
 * An MVI-style base view model. Intents sent through sendIntent queue in a buffered channel and
 * reach handleIntent one at a time. State changes go through updateState. Effects and loading
 * flags are emitted on shared flows. It also sends an attribution report whose success sets a
 * stored flag.
 */
package com.raldarel.zouyibazi.base

import android.text.TextUtils
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.blankj.utilcode.util.DeviceUtils
import com.raldarel.zouyibazi.net.apiService
import com.raldarel.zouyibazi.util.GeneralUtil
import com.raldarel.zouyibazi.util.MMKVUtil
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import com.raldarel.zouyibazi.ext.launchRequest
import com.raldarel.zouyibazi.util.ToastUtils

/**
 * 基类:使用ViewModel+Flow处理业务逻辑
 */
abstract class BaseViewModel<S, I, E> : ViewModel() {
    // 状态流
    val state: MutableStateFlow<S> = MutableStateFlow(initialState())

    /**
     * There is no replay, so an effect emitted while nothing collects is lost.
     */
    val effects = MutableSharedFlow<E>()

    /**
     * This is declared above the init block because initializers run in textual order and the
     * collector reads this channel.
     */
    private val intents = Channel<I>(Channel.BUFFERED)

    abstract fun initialState(): S

    abstract fun handleIntent(intent: I)

    /**
     * The send runs in a coroutine, so the caller returns at once even when the buffer is full.
     */
    fun sendIntent(intent: I) {
        viewModelScope.launch {
            intents.send(intent)
        }
    }

    fun emitEffect(effect: E) {
        viewModelScope.launch {
            effects.emit(effect)
        }
    }

    /**
     * 将收到的意图交给 handleIntent 处理
     */
    init {
        // Intents are handled sequentially in arrival order for the view model's lifetime, so a
        // slow handleIntent delays later ones.
        viewModelScope.launch {
            intents.receiveAsFlow()
                .collect { intent ->
                    handleIntent(intent)
                }
        }
    }

    /**
     * 更新状态
     */
    fun updateState(reducer: S.() -> S) {
        // update may rerun the reducer if state changed concurrently, so reducers should have no
        // side effects.
        state.update { it.reducer() }
    }


    /**
     * 上传广告
     */
    fun reportAnalytics(dataType: Int, bpUid: String?, orderNo: String?) {
        val map = HashMap<String, Any>()
        val config = MMKVUtil.AppConfig
        val appChannel = config.appChannel
        // Nothing is sent when the channel is null or empty. Otherwise four known channels map to
        // types 1 to 4 (one matched by substring), and any other channel, such as "abc", maps to
        // 0.
        if (TextUtils.isEmpty(appChannel)) return
        if (TextUtils.equals(appChannel, "oppo")) {
            map["type"] = 1
        } else if (appChannel!!.contains("baidu")) {
            map["type"] = 2
        } else if (TextUtils.equals(appChannel, "vivo")) {
            map["type"] = 3
        } else if (TextUtils.equals(appChannel, "xiaomi")) {
            map["type"] = 4
        } else {
            map["type"] = 0
        }
        map["ou_id"] = config.oaid ?: ""
        map["mac"] = ""
        map["data_type"] = dataType
        map["uid"] = GeneralUtil.getUUID()
        // bp_uid and order_no are added only when non-empty.
        if (ToastUtils.isNotEmpty(bpUid)) {
            map["bp_uid"] = bpUid!!
        }
        if (ToastUtils.isNotEmpty(orderNo)) {
            map["order_no"] = orderNo!!
        }
        map["device_info"] = DeviceUtils.getModel()
        // On success the stored upload flag is set, and failures are ignored.
        launchRequest(
            { apiService.appTuiGuangRegister(map) },
            MarkUploadedAction.instance,
            AppExceptionIgnorer.instance
        )
    }

    /**
     * 加载状态
     */
    val loadingStates = MutableSharedFlow<LoadingState>()
    val loadingStateFlow: SharedFlow<LoadingState> = loadingStates

    fun showLoading() {
        viewModelScope.launch {
            loadingStates.emit(
                LoadingState(true)
            )
        }
    }

    fun hideLoading() {
        viewModelScope.launch {
            loadingStates.emit(
                LoadingState(false)
            )
        }
    }
}
