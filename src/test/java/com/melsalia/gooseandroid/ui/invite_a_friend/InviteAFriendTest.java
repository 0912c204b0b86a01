/*
 * Covers the invite-a-friend screens: the start screen's share chooser, terms link and
 * don't-show-again button, and the main screen's progress ring, texts and reward bubble for a
 * range of invite counts. It also checks that the two notices close on their buttons. All state
 * goes through the app's SecureStorage, taken before each test from an injected activity.
 * mainScreen writes affiliate data, parsed by Gson from JSON, before building the screen, which
 * reads it on creation.
 */
package com.melsalia.gooseandroid.ui.invite_a_friend;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.util.Base64;
import android.view.View;
import android.widget.TextView;

import com.google.gson.Gson;
import com.melsalia.gooseandroid.GooseApplication;
import com.melsalia.gooseandroid.R;
import com.melsalia.gooseandroid.api.SecureStorage;
import com.melsalia.gooseandroid.api.response.AffiliateData;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

@RunWith(RobolectricTestRunner.class)
public class InviteAFriendTest {
    private SecureStorage storage;

    /** The app's storage, taken from an injected activity that is never created. */
    @Before
    public void takeStorage() {
        InviteAFriendStartActivity holder = Robolectric.buildActivity(InviteAFriendStartActivity.class).get();
        GooseApplication.instance.getApiComponent().inject(holder);
        storage = holder.getSecureStorage();
    }

    private static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    private InviteAFriendMainActivity mainScreen(int progress, int nextRewardAt, String rewards) {
        // The JSON is assembled from the arguments, e.g. (2, 5, "[]") gives
        // {"current_progress":2,"next_reward_at":5,"rewards":[]}.
        storage.setAffiliateData(new Gson().fromJson("{\"current_progress\":" + progress
                + ",\"next_reward_at\":" + nextRewardAt + ",\"rewards\":" + rewards + "}", AffiliateData.class));
        return Robolectric.buildActivity(InviteAFriendMainActivity.class).setup().get();
    }

    @Test
    public void startScreenSharesTheLinkAndShowsTheNoticeOnReturn() {
        storage.setUserId("1004");
        ActivityController<InviteAFriendStartActivity> controller =
                Robolectric.buildActivity(InviteAFriendStartActivity.class).setup();
        InviteAFriendStartActivity start = controller.get();
        start.findViewById(R.id.inviteafriend_start_share_button).performClick();
        Intent chooser = shadowOf(start).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        // The chooser wraps the actual share intent in EXTRA_INTENT, and the link is in that
        // intent's text.
        String shared = chooser.<Intent>getParcelableExtra(Intent.EXTRA_INTENT).getStringExtra(Intent.EXTRA_TEXT);
        // The p parameter is the Base64 of the affiliate query for user 1004, encoded without line
        // breaks.
        assertTrue(shared.endsWith("?p=" + Base64.encodeToString("affiliate_id=1004&platform=android".getBytes(), Base64.NO_WRAP)));

        // Pausing and resuming brings the user back to the screen after sharing; on return it
        // records the first invite, opens the notice and finishes.
        controller.pause().resume();
        assertTrue(storage.getDidSendFirstInvite());
        assertEquals(InviteAFriendNoticeActivity.class.getName(),
                shadowOf(start).getNextStartedActivity().getComponent().getClassName());
        assertTrue(start.isFinishing());

        // A new start screen, because the first one has finished.
        InviteAFriendStartActivity again = Robolectric.buildActivity(InviteAFriendStartActivity.class).setup().get();
        again.findViewById(R.id.inviteafriend_start_termsandconditions_button).performClick();
        Intent terms = shadowOf(again).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, terms.getAction());
        assertEquals(again.getString(R.string.inviteafriend_terms_url), terms.getDataString());
        // Don't-show-again stores the hide flag and closes the screen.
        again.findViewById(R.id.inviteafriend_start_dontshowagain).performClick();
        assertTrue(storage.shouldHideAffiliateButton());
        assertTrue(again.isFinishing());
    }

    @Test
    public void mainScreenFollowsTheProgressAndShowsTheRewardBubbleOnce() {
        int blue = GooseApplication.getContext().getColor(R.color.inviteAFriendBlue);
        int green = GooseApplication.getContext().getColor(R.color.inviteAFriendGreen);
        // Each case holds the progress within a block, the ring colour, the title and the
        // subtitle. 3 is blue but 7 green, and 7 keeps the 1-to-4 texts while 5 gets 5-to-8, so
        // colour and text follow separate thresholds.
        int[][] cases = {
                {0, blue, R.string.inviteafriend_progress0_title, R.string.inviteafriend_progress0_subtitle},
                {3, blue, R.string.inviteafriend_progress1to4_title, R.string.inviteafriend_progress1to4_subtitle},
                {7, green, R.string.inviteafriend_progress1to4_title, R.string.inviteafriend_progress1to4_subtitle},
                {5, green, R.string.inviteafriend_progress5to8_title, R.string.inviteafriend_progress5to8_subtitle},
                {9, green, R.string.inviteafriend_progress9_title, R.string.inviteafriend_progress9_subtitle},
                {10, green, R.string.inviteafriend_progress10_title, R.string.inviteafriend_progress10_subtitle}};
        for (int[] c : cases) {
            // Progress counts within the current block of ten invites.
            InviteAFriendMainActivity main = mainScreen(10 + c[0], 20, "[]");
            ProgressView ring = main.findViewById(R.id.inviteafriend_progress_circelview);
            assertEquals(c[0] / 10f, ring.progress, 0.001f);
            assertEquals(c[1], ring.progressPaint.getColor());
            assertEquals(String.valueOf(c[0]), text(main, R.id.inviteafriend_progress_amountofinvites));
            assertEquals(main.getString(c[2]), text(main, R.id.inviteafriend_progress_title));
            assertEquals(main.getString(c[3]), text(main, R.id.inviteafriend_progress_subtitle));
            // With an empty rewards list the extra-years label stays hidden.
            assertEquals(View.GONE, main.findViewById(R.id.inviteafriend_progress_amount_extra_years_label).getVisibility());
        }

        // Two rewards of ten invites each; the label shows their number, 2, and the bubble
        // explains it.
        String twoRewards = "[{\"amount_of_affiliates\":10},{\"amount_of_affiliates\":10}]";
        InviteAFriendMainActivity first = mainScreen(2, 5, twoRewards);
        assertEquals("2", text(first, R.id.inviteafriend_progress_amount_extra_years_label));
        assertEquals(View.VISIBLE, first.findViewById(R.id.invite_a_friend_progress_text_bubble_container).getVisibility());
        assertEquals(first.getString(R.string.inviteafriend_numberoffreeyears),
                text(first, R.id.invite_a_friend_progress_text_bubble_text));
        // A second screen with the same data still shows the label but hides the bubble, so its
        // first showing is remembered between screens.
        InviteAFriendMainActivity second = mainScreen(2, 5, twoRewards);
        assertEquals(View.VISIBLE, second.findViewById(R.id.inviteafriend_progress_amount_extra_years_label).getVisibility());
        assertEquals(View.GONE, second.findViewById(R.id.invite_a_friend_progress_text_bubble_container).getVisibility());
    }

    @Test
    public void noticesCloseOnTheirButton() {
        // Each notice finishes when its dismiss button is clicked.
        Activity first = Robolectric.buildActivity(InviteAFriendNoticeActivity.class).setup().get();
        first.findViewById(R.id.inviteafriend_notice_1st_invite_dismiss_button).performClick();
        assertTrue(first.isFinishing());
        Activity tenth = Robolectric.buildActivity(InviteAFriend10ThInviteNotice.class).setup().get();
        tenth.findViewById(R.id.inviteafriend_notice_10invites_dismiss_button).performClick();
        assertTrue(tenth.isFinishing());
    }
}
