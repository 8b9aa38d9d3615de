/*
 * Returns the view model's current state as-is and ignores its argument; it is used after in-place
 * list edits.
 */
package com.raldarel.zouyibazi.ui.vm

/** Returns the current [DangAnPageState]. */
internal class DangAnStateSelector(
    private val viewModel: DangAnPageVM,
) : (DangAnPageState) -> DangAnPageState {
    override fun invoke(it: DangAnPageState): DangAnPageState = viewModel.state.value
}
