/*
 * Shows the tenth-invite notice layout and closes the screen when its dismiss button is tapped,
 * which returns the user to whatever screen lies below it.
 */
package com.melsalia.gooseandroid.ui.invite_a_friend

import android.os.Bundle
import android.widget.Button
import androidx.appcompat.app.AppCompatActivity
import com.melsalia.gooseandroid.R

class InviteAFriend10ThInviteNotice : AppCompatActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_invite_a_friend_10th_invite_notice)
        findViewById<Button>(R.id.inviteafriend_notice_10invites_dismiss_button).setOnClickListener {
            this.finish()
        }
    }
}
