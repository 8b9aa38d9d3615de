/*
 * Applies one page of DanganReqBack to the list state. Page 1 replaces the list contents and
 * signals DangAnRefreshDone; later pages append and signal DangAnLoadMoreDone.
 */
package com.raldarel.zouyibazi.ui.vm

import com.raldarel.zouyibazi.entries.DanganReqBack

class DangAnPageLoadHandler( private val page:Int,private val vm: DangAnPageVM) :(DanganReqBack?)->Unit{
    override fun invoke( back: DanganReqBack?) {
        // A null response changes nothing and emits no effect, so neither done signal fires.
        back?.let {
            if (page==1){
                // Mutates the existing list in place before copying it back into state.
                val list=vm.state.value.danganList
                list.clear()
                list.addAll(back.data?: mutableListOf())

                vm.updateState{
                    copy(danganList = list, from = back.from, lastPage = back.last_page)
                }
                vm.emitEffect(DangAnRefreshDone)
            }else{
                val list=vm.state.value.danganList
                it.data?.let { it1 ->
                    list.addAll(it1)
                }

                vm.updateState(AppendDanganPageState(vm, list, it))
                vm.emitEffect(DangAnLoadMoreDone)
            }
        }

    }

}
