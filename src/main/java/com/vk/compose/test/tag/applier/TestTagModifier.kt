/*
 * Appends a TestTagElement carrying the given tag to this modifier.
 */
package com.vk.compose.test.tag.applier

import androidx.compose.ui.Modifier

fun Modifier.testTag(tag: String) = this.then(TestTagElement(tag))
