/*
 * Shows how far the user is toward the next reward as a ten-step circle, with a matching colour,
 * title, subtitle and reward count, and lets them share an invite link, open the terms page or
 * hide the feature. onCreate sets the layout, injects SecureStorage, wires the three click targets
 * and then calls updateView once, so injection has to happen before that call. All state lives in
 * SecureStorage: updateView reads the affiliate data and the reward notice flag and writes that
 * flag, while sharing reads the share link and hiding writes the hide flag.
 */
package com.melsalia.gooseandroid.ui.invite_a_friend

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.View
import android.widget.Button
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.app.ShareCompat
import com.melsalia.gooseandroid.GooseApplication
import com.melsalia.gooseandroid.R
import com.melsalia.gooseandroid.api.SecureStorage
import javax.inject.Inject

class InviteAFriendMainActivity: AppCompatActivity() {

    /**
     * Filled by the apiComponent inject call in onCreate; touching it before then throws, because
     * it is lateinit.
     */
    @Inject
    lateinit var secureStorage: SecureStorage

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_invite_a_friend_main)
        (application as GooseApplication).apiComponent.inject(this)

        findViewById<ConstraintLayout>(R.id.inviteafriend_main_share_container).setOnClickListener {
            showShare()
        }
        findViewById<Button>(R.id.inviteafriend_main_share_dontshowagain).setOnClickListener {
            dontShowAgainAction()
        }
        findViewById<Button>(R.id.inviteafriend_progress_termsandconditions_button).setOnClickListener {
            showTerms()
        }

        // Runs last, so storage is injected and the layout is inflated before any view is filled
        // in.
        updateView()

    }

    private fun updateView() {
        // With no stored affiliate data the method stops here, and every view keeps its state from
        // the layout.
        val affiliateData = secureStorage.getAffiliateData() ?: return

        // Turns the gap to the next reward into steps done out of ten. For example, nextRewardAt
        // 20 and currentProgress 13 leave a gap of 7, giving 3 and a circle at 0.3. A gap of 0
        // gives 10, and the value is not clamped, so a gap above 10 gives a negative number.
        val currentProgress = 10 - (affiliateData.nextRewardAt - affiliateData.currentProgress)

        // set progress
        findViewById<ProgressView>(R.id.inviteafriend_progress_circelview).setProgress(currentProgress / 10f)

        // set current progress text
        findViewById<TextView>(R.id.inviteafriend_progress_amountofinvites).text = currentProgress.toString()

        // set max progress text, always 10
        findViewById<TextView>(R.id.inviteafriend_progress_amountofinvites10).text = "10"

        // amount of rewards
        val amountOfRewards = affiliateData.rewards.size

        // when rewards are available
        if (amountOfRewards > 0) {

            // show the reward bubble
            findViewById<ConstraintLayout>(R.id.invite_a_friend_progress_text_bubble_container).visibility = View.VISIBLE
            // The reward count label and egg icon show only while at least one reward exists, and
            // the label carries that count.
            findViewById<TextView>(R.id.inviteafriend_progress_amount_extra_years_label).visibility = View.VISIBLE
            findViewById<ImageView>(R.id.inviteafriend_progress_amount_extra_years_eggs).visibility = View.VISIBLE
            findViewById<TextView>(R.id.inviteafriend_progress_amount_extra_years_label).text = amountOfRewards.toString()

            // check if notice is already show, show it once
            val didShow = secureStorage.didShowRewardNotice()
            // The bubble notice appears only while the stored flag is false; once it is set, later
            // visits hide the bubble.
            if (!didShow) {
                findViewById<ConstraintLayout>(R.id.invite_a_friend_progress_text_bubble_container).visibility = View.VISIBLE
                findViewById<TextView>(R.id.invite_a_friend_progress_text_bubble_text).text = getString(R.string.inviteafriend_numberoffreeyears)
                // The flag is saved as soon as the notice is shown, before any tap, so leaving
                // without tapping still counts as seen.
                secureStorage.setDidShowRewardNotice(true)
                // Tapping the bubble hides it for this visit only.
                findViewById<ConstraintLayout>(R.id.invite_a_friend_progress_text_bubble_container).setOnClickListener {
                    findViewById<ConstraintLayout>(R.id.invite_a_friend_progress_text_bubble_container).visibility = View.GONE
                }
            } else {
                findViewById<ConstraintLayout>(R.id.invite_a_friend_progress_text_bubble_container).visibility = View.GONE
            }

        } else {
            // hide when no rewards available
            findViewById<ConstraintLayout>(R.id.invite_a_friend_progress_text_bubble_container).visibility = View.GONE
            // With no rewards, the bubble, count label and egg icon are all hidden.
            findViewById<TextView>(R.id.inviteafriend_progress_amount_extra_years_label).visibility = View.GONE
            findViewById<ImageView>(R.id.inviteafriend_progress_amount_extra_years_eggs).visibility = View.GONE
        }

        // change color of circle based on progress
        if (currentProgress == 0) {
            // 0 using blue colour
            findViewById<ProgressView>(R.id.inviteafriend_progress_circelview).setProgressColor(R.color.inviteAFriendBlue)
        } else if (1 <= currentProgress && 4 >= currentProgress) {
            // 1:4 using blue colour
            findViewById<ProgressView>(R.id.inviteafriend_progress_circelview).setProgressColor(R.color.inviteAFriendBlue)
        } else {
            // everything else green
            findViewById<ProgressView>(R.id.inviteafriend_progress_circelview).setProgressColor(R.color.inviteAFriendGreen)
        }

        // update labels

        if (currentProgress == 0) {
            // 0 invites

            findViewById<TextView>(R.id.inviteafriend_progress_title).text =
                getString(R.string.inviteafriend_progress0_title)
            // The circle above is blue from 0 to 4 and green for any other value, including
            // negatives. Zero invites also gets its own title and subtitle.
            findViewById<TextView>(R.id.inviteafriend_progress_subtitle).text =
                getString(R.string.inviteafriend_progress0_subtitle)

        } else if ((1 <= currentProgress && 4 >= currentProgress) || (6 <= currentProgress && 8 >= currentProgress)) {
            // 1:4 and 6:8 invites

            findViewById<TextView>(R.id.inviteafriend_progress_title).text =
                getString(R.string.inviteafriend_progress1to4_title)
            // Values 1 to 4 and 6 to 8 share one pair of texts, so 3 and 7 show the same title and
            // subtitle.
            findViewById<TextView>(R.id.inviteafriend_progress_subtitle).text =
                getString(R.string.inviteafriend_progress1to4_subtitle)

        } else if (5 == currentProgress) {
            // 5 invites

            findViewById<TextView>(R.id.inviteafriend_progress_title).text =
                getString(R.string.inviteafriend_progress5to8_title)
            // Only a value of exactly 5 uses the progress5to8 strings.
            findViewById<TextView>(R.id.inviteafriend_progress_subtitle).text =
                getString(R.string.inviteafriend_progress5to8_subtitle)

        } else if (9 == currentProgress) {
            // 9 invites

            findViewById<TextView>(R.id.inviteafriend_progress_title).text =
                getString(R.string.inviteafriend_progress9_title)
            findViewById<TextView>(R.id.inviteafriend_progress_subtitle).text =
                getString(R.string.inviteafriend_progress9_subtitle)

        } else if (10 == currentProgress) {
            // 10 invites

            findViewById<TextView>(R.id.inviteafriend_progress_title).text =
                getString(R.string.inviteafriend_progress10_title)
            // A value outside 0 to 10 matches no branch, so the title and subtitle keep their
            // layout text.
            findViewById<TextView>(R.id.inviteafriend_progress_subtitle).text =
                getString(R.string.inviteafriend_progress10_subtitle)

        }

    }

    /**
     * Opens the terms URL from a string resource in whatever app handles ACTION_VIEW for it.
     */
    private fun showTerms() {
        val termsUrl = getString(R.string.inviteafriend_terms_url)
        val i = Intent(Intent.ACTION_VIEW)
        i.data = Uri.parse(termsUrl)
        startActivity(i)
    }

    private fun showShare() {
        // Puts the share link into the share_sms format string. The chooser title is a fixed
        // literal, and the email subject comes from resources for apps that use a subject.
        val text = String.format(
            getString(R.string.inviteafriend_share_sms),
            secureStorage.getShareLink()
        )

        ShareCompat.IntentBuilder.from(this)
            .setType("text/plain")
            .setChooserTitle("Share GOOSE VPN")
            .setText(text)
            .setSubject(getString(R.string.inviteafriend_share_email_subject))
            .startChooser()
    }

    /**
     * Stores the hide flag and closes the screen; this class never reads that flag itself.
     */
    private fun dontShowAgainAction() {
        secureStorage.setShouldHideAffiliateButton(true)
        finish()
    }
}
