/*
 * Asks the user once, after enough connections, whether they enjoy the app. didConnect keeps a
 * count in the private "app_rater" preferences. When the count passes five, it sets a flag that
 * ends all later counting and shows the first dialog. The positive answer leads to askForRating
 * and then the store listing through goToReview. The negative answer leads to askForFeedback and
 * then the feedback URL through goToFeedback. Each step starts only from a button on the previous
 * dialog.
 */
package com.melsalia.gooseandroid.utils;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;

import androidx.appcompat.app.AlertDialog;

import com.melsalia.gooseandroid.R;

public class AppRater {

    public static void didConnect(Context context) {
        SharedPreferences sp = context.getSharedPreferences("app_rater", Context.MODE_PRIVATE);

        if (sp.getBoolean("dont_show_review_question_again", false)) {
            return;
        }

        // The count starts at 0 and is saved with apply(), so the sixth call is the first to reach
        // 6 > 5.
        int connectionCount = sp.getInt("connection_count", 0) + 1;
        sp.edit().putInt("connection_count", connectionCount).apply();

        //change to first question
        if (connectionCount > 5){
            // The flag is saved before the dialog appears, so the prompt shows at most once even
            // if the user dismisses it without answering.
            sp.edit().putBoolean("dont_show_review_question_again", true).apply();
            showFirstQuestion(context);
        }
    }

    private static void showFirstQuestion(final Context context) {
        // The androidx AlertDialog.Builder needs a context with an AppCompat theme, so callers
        // should pass an Activity rather than the application context.
        AlertDialog.Builder builder = new AlertDialog.Builder(context);

        builder.setTitle("GOOSE VPN")
                .setMessage(context.getResources().getString(R.string.review_enjoyinggoose))
                .setNegativeButton(context.getResources().getString(R.string.review_notreally),  (dialog, which) -> askForFeedback(context))
                .setPositiveButton(context.getResources().getString(R.string.review_yes), (dialog, which) ->  askForRating(context));

        builder.show();
    }

    private static void askForRating(final Context context) {
        AlertDialog.Builder builder = new AlertDialog.Builder(context);

        builder.setTitle("GOOSE VPN")
                .setMessage(context.getResources().getString(R.string.review_ratingquestion))
                .setNegativeButton(context.getResources().getString(R.string.review_nothanks), null)
                .setPositiveButton(context.getResources().getString(R.string.review_oksure), (dialog, which) -> goToReview(context));

        builder.show();
    }

    private static void askForFeedback(final Context context)  {
        AlertDialog.Builder builder = new AlertDialog.Builder(context);

        builder.setTitle("GOOSE VPN")
                .setMessage(context.getResources().getString(R.string.review_feedback))
                .setNegativeButton(context.getResources().getString(R.string.review_nothanks), null)
                .setPositiveButton(context.getResources().getString(R.string.review_oksure), (dialog, which) -> goToFeedback(context));

        builder.show();
    }

    private static void goToFeedback(Context context) {
        try {
            Uri uri = Uri.parse(context.getResources().getString(R.string.feedback_url));
            Intent i = new Intent(Intent.ACTION_VIEW, uri);
            // If no app can open the URL, the error is only logged and nothing is shown to the
            // user.
            context.startActivity(i);
        } catch (ActivityNotFoundException e) {
            e.printStackTrace();
        }
    }

    private static void goToReview(Context context) {
        // The market: scheme is tried first, and only an installed store app handles it.
        Uri uri = Uri.parse("market://details?id=" + context.getPackageName());
        Intent goToMarket = new Intent(Intent.ACTION_VIEW, uri);

        // To count with Play market backstack, After pressing back button,
        // to taken back to our application, we need to add following flags to intent.
        goToMarket.addFlags(
                Intent.FLAG_ACTIVITY_NO_HISTORY |
                        Intent.FLAG_ACTIVITY_NEW_DOCUMENT |
                        Intent.FLAG_ACTIVITY_MULTIPLE_TASK
        );

        try {
            context.startActivity(goToMarket);
        } catch (ActivityNotFoundException e) {
            e.printStackTrace();
            // Falls back to the web listing. If nothing opens this link either, the
            // ActivityNotFoundException from this call propagates to the button's click handler.
            context.startActivity(new Intent(Intent.ACTION_VIEW,
                    Uri.parse("http://play.google.com/store/apps/details?id=" + context.getPackageName())));
        }
    }
}
