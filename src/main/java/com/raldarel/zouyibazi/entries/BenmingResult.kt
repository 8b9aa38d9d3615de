/*
 * Wraps a single response string with no other fields or checks.
 */
package com.raldarel.zouyibazi.entries

data class BenmingResult(val response: String)
