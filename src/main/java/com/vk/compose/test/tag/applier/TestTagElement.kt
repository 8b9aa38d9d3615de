/*
 * Modifier element that attaches a TestTagNode carrying a string tag. create builds the node and
 * update copies a changed tag into an existing one. Because equality uses the tag alone, Compose
 * can skip updating the node when the tag has not changed.
 */
package com.vk.compose.test.tag.applier

import androidx.compose.ui.node.ModifierNodeElement
import androidx.compose.ui.platform.InspectorInfo
import testtag.TestTagNode

internal class TestTagElement(val tag: String): ModifierNodeElement<TestTagNode>() {
    override fun create(): TestTagNode {
        return TestTagNode().apply {
            this.tag = this@TestTagElement.tag
        }
    }

    override fun equals(other: Any?): Boolean {
        if (this === other)
            return true

        if (other !is TestTagElement)
            return false

        return tag == other.tag
    }

    override fun hashCode(): Int {
        return tag.hashCode()
    }

    override fun update(node: TestTagNode) {
        node.tag = this.tag
    }

    /**
     * Appears as composableTestTag, with its tag, in layout inspection.
     */
    override fun InspectorInfo.inspectableProperties() {
        name = "composableTestTag"
        properties["tag"] = tag
    }

    override fun toString(): String {
        return "TestTagElement(tag=$tag)"
    }
}
