/*
 * Holds a default PeiduiState, ignores intents, and maps the category in its state to a color
 * resource id.
 */
package com.raldarel.zouyibazi.ui.vm

import com.raldarel.zouyibazi.R
import com.raldarel.zouyibazi.base.BaseViewModel

class PeiduiPageVM() : BaseViewModel<PeiduiState,Any,Any>() {
    override fun handleIntent(intent: Any) {

    }

    override fun createInitialState(): PeiduiState {
        return PeiduiState()
    }

    /**
     * Two categories share the blue color; any category not listed returns 0, which Android never
     * assigns as a resource id.
     */
    fun getSignColor(): Int{
        val category = uiState.value.category
        when(category){
            "星座运势","生肖配对"->{
                return R.color.blue_8566FF
            }
            "血型配对"->{
                return R.color.red_E23063
            }
            "星座配对"->{
                return R.color.green_6ABB98
            }
            "生日性格"->{
                return R.color.gold_C69F63
            }
        }
        return 0
    }
}
