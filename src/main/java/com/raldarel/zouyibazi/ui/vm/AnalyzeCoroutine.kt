/*
 * Suspending wrapper that polls the analysis result for uuid through vm.
 */
package com.raldarel.zouyibazi.ui.vm

suspend fun analyzeCoroutine(
    vm: BaziAnalyzePageVM,
    uuid: String

) {
    vm.pollAnalysisResult(uuid)

}
