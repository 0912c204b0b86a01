package com.melsalia.gooseandroid.api

import com.melsalia.gooseandroid.ui.util.StringUtil

data class CyberAlarmSummary(
        val accounts: List<Account>,
        val priorities: Priorities,
        val score: String
) {

    data class Priorities(val total: Int)
    data class Account(val bytes: Long)

    /**
     * @return Total bytes from all accounts, formatted as a file size
     */
    val bytesString: String
        get() {
            // Empty accounts give 0. For example, 1500 and 2500 bytes sum to 4000 before
            // formatting.
            var total = 0L
            for (acc: Account in accounts)
                total += acc.bytes
            return StringUtil.formatFileSize(total)
        }
}
