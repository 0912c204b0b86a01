/*
 * Shows the first-invite notice, which the start screen opens after a share, and closes it when
 * its dismiss button is tapped.
 */
package com.melsalia.gooseandroid.ui.invite_a_friend

import android.os.Bundle
import android.widget.Button
import androidx.appcompat.app.AppCompatActivity
import com.melsalia.gooseandroid.R

class InviteAFriendNoticeActivity : AppCompatActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_invite_a_friend_1st_invite_notice)
        findViewById<Button>(R.id.inviteafriend_notice_1st_invite_dismiss_button).setOnClickListener {
            finish()
        }
    }
}
