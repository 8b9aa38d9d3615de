/*
 * Shows a title bar and a three-column grid built from the view model's collected state. Data
 * loading is started once by a coroutine object invoked in the effect's scope. The grid content
 * and the title bar's confirm button receive the same selected-index state, so both work on one
 * selection.
 */
package com.raldarel.zouyibazi.ui.pages

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.grid.GridCells
import androidx.compose.foundation.lazy.grid.LazyVerticalGrid
import androidx.compose.foundation.lazy.grid.rememberLazyGridState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.collectAsState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.navigation.NavHostController
import com.raldarel.zouyibazi.ui.vm.AllFilePageVM
import com.raldarel.zouyibazi.ui.vm.GlobalVM
import com.raldarel.zouyibazi.ui.widget.TitleBar

@Composable
fun AllFilePage(controller: NavHostController?, globalVM: GlobalVM ,allFileVM: AllFilePageVM = hiltViewModel()){

    // Starts at -1, before any cell is chosen; remember keeps the same state object across
    // recompositions, so the grid and the button keep sharing it.
    var selectIndex = remember { mutableIntStateOf(-1) }
    var state = allFileVM.state.collectAsState()

    // A constant key runs this effect only on first composition, not again on recomposition; the
    // effect is cancelled when the page leaves composition.
    LaunchedEffect("InitData") {
        AllFileLoadCoroutine(vm = allFileVM)(this)
    }

    Column(modifier = Modifier
        .fillMaxSize()
        .background(Color.White), verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start){

        TitleBar(title = "照片"
            , onBack = PopBackStackAction(controller)
            , rightComposable = { AllFileConfirmButton(selectIndex, allFileVM, controller) }
        )

        // weight(1f) gives the grid the Column height left below the title bar, so it scrolls
        // within that space.
        LazyVerticalGrid(
            columns = GridCells.Fixed(3),
            modifier = Modifier
                .padding(top = 15.dp, bottom = 15.dp)
                .fillMaxWidth()
                .weight(1f),
            state = rememberLazyGridState(),
            horizontalArrangement = Arrangement.SpaceAround,
            userScrollEnabled = true,
            content = AllFileGridContent(
                itemsList = state,
                selectIndex = selectIndex
            )
        )
    }

}
