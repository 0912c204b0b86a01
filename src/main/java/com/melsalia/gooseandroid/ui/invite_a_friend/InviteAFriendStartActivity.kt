/*
 * Offers the first invite through a share button, a hide action and a terms link. Tapping share
 * opens the system chooser and sets didTapShare. The next onResume, which runs when the user comes
 * back from the chooser, records the first invite in SecureStorage, opens the first-invite notice
 * and closes this screen.
 */
package com.melsalia.gooseandroid.ui.invite_a_friend

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.widget.Button
import androidx.appcompat.app.AppCompatActivity
import androidx.core.app.ShareCompat
import com.melsalia.gooseandroid.GooseApplication
import com.melsalia.gooseandroid.R
import com.melsalia.gooseandroid.api.SecureStorage
import javax.inject.Inject

class InviteAFriendStartActivity : AppCompatActivity() {

    @Inject
    lateinit var secureStorage: SecureStorage

    /**
     * Set once share is tapped and never reset, since the screen finishes the next time it
     * resumes.
     */
    private var didTapShare = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_invite_a_friend_start)
        (application as GooseApplication).apiComponent.inject(this)

        // share button click
        findViewById<Button>(R.id.inviteafriend_start_share_button).setOnClickListener {
            showShare()
        }

        // don't show again
        findViewById<Button>(R.id.inviteafriend_start_dontshowagain).setOnClickListener {
            dontShowAgainAction()
        }

        // show terms link
        findViewById<Button>(R.id.inviteafriend_start_termsandconditions_button).setOnClickListener {
            showTerms()
        }

    }

    override fun onResume() {
        super.onResume()

        // onResume also runs right after onCreate, and the flag keeps that first call from doing
        // anything. Coming back from the chooser in any way, shared or cancelled, counts as
        // sending the first invite.
        if (didTapShare) {
            secureStorage.setDidSendFirstInvite(true)
            showNotice()
        }
    }

    private fun showShare() {
        // Passing the link as a format argument fills the share_sms template, giving the same text
        // that String.format builds in the main screen.
        val text = getString(
            R.string.inviteafriend_share_sms,
            secureStorage.getShareLink()
        )

        ShareCompat.IntentBuilder.from(this)
            .setType("text/plain")
            .setChooserTitle("Share GOOSE VPN")
            .setText(text)
            .setSubject(getString(R.string.inviteafriend_share_email_subject))
            .startChooser()

        didTapShare = true
    }

    private fun dontShowAgainAction() {
        secureStorage.setShouldHideAffiliateButton(true)
        finish()
    }

    private fun showNotice() {
        val i = Intent(this, InviteAFriendNoticeActivity::class.java)
        startActivity(i)
        // Finishing after starting the notice removes this screen, so dismissing the notice does
        // not return here.
        finish()
    }

    private fun showTerms() {
        val termsUrl = getString(R.string.inviteafriend_terms_url)
        val i = Intent(Intent.ACTION_VIEW)
        i.data = Uri.parse(termsUrl)
        startActivity(i)
    }
}
