package com.raldarel.zouyibazi.entries

/**
 * Three-level code/name tree; the top two levels each carry a non-null children list.
 */
data class AllPCVBeanItem(
    val children: List<Children>,
    val code: String,
    val name: String
) {
    data class Children(
        val children: List<ChildItem>,
        val code: String,
        val name: String
    ) {
        /**
         * Leaf level, with no children list below it.
         */
        data class ChildItem(
            val code: String,
            val name: String
        ) {
            // Prints itself under the same label as the parent level
            override fun toString(): String = "Children(code=$code, name=$name)"
        }
    }
}
