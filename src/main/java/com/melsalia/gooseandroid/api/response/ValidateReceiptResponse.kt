/*
 * Wraps the single integer value that this response carries.
 */
package com.melsalia.gooseandroid.api.response

data class ValidateReceiptResponse(val value: Int)
