/*
 * Queues log messages, saves them as JSON in private shared preferences, and sends them to the log
 * service one at a time, oldest first. addMessage appends a message, saves the whole list, then
 * calls processMessages. processMessages posts the head of the list; on a successful HTTP response
 * it removes that message and runs again 100 ms later, otherwise it keeps the message and retries
 * after 10 seconds. The constructor reloads saved messages and starts sending, so queued entries
 * survive restarts.
 */
package com.melsalia.gooseandroid.api.log;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Handler;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.melsalia.gooseandroid.GooseApplication;
import com.melsalia.gooseandroid.api.CallbackWrapper;
import com.melsalia.gooseandroid.api.response.BaseResponse;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.HashMap;

import retrofit2.Response;

public class GooseLogger {
    /**
     * Pending messages in order of arrival; this list is also the lock for every add, read and
     * remove, and each change is written back to preferences.
     */
    private final ArrayList<LogMessage> messages;
    private LogService logService;
    private SharedPreferences preferences;
    private Gson gson;
    /**
     * Volatile because the response callback clears it on the main thread while processMessages
     * sets it under the instance lock.
     */
    private volatile boolean isProcessing;

    public GooseLogger(LogService service) {
        logService = service;

        preferences = GooseApplication.getContext().getSharedPreferences("LOGGER", Context.MODE_PRIVATE);
        gson = new Gson();
        // Must come after preferences and gson are assigned, since loadMessages uses both.
        messages = loadMessages();

        processMessages();
    }

    public void addMessage(LogMessage message) {
        synchronized (messages) {
            messages.add(message);
            // Saved while still holding the lock, so the stored JSON matches the list in memory.
            storeMessages(messages);
        }

        // Called outside the list lock; it returns at once if a send is already in progress.
        processMessages();
    }

    private synchronized void processMessages() {
        if (isProcessing) {
            return;
        }

        isProcessing = true;

        if (messages.size() > 0) {
            LogMessage message;

            // Only the head is read, and it stays in the list until the server confirms it, so a
            // failed send leaves it to be retried.
            synchronized (messages) {
                message = messages.get(0);
            }

            HashMap<String, Object> callBody = message.callBody();

            // The request runs on a new thread and the callback on the main thread, so the
            // Handlers below attach to the main looper.
            logService.add(callBody)
                    .subscribeOn(Schedulers.newThread())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new CallbackWrapper<Response<Void>>() {
                        @Override
                        protected void onResponse(BaseResponse response) {
                            // Both the wrapper status and the HTTP status must succeed; a 500
                            // reply, for example, keeps the message queued.
                            if (response.getStatus() == BaseResponse.ResponseStatus.SUCCESS
                                    && ((Response<?>) response.getResponse()).isSuccessful()) {
                                removeMessage(message);

                                // Re-run after 100 ms
                                new Handler().postDelayed(new Runnable() {
                                    @Override
                                    public void run() {
                                        processMessages();
                                    }
                                }, 100);
                            } else { // Re-run after 10 seconds
                                new Handler().postDelayed(new Runnable() {
                                    @Override
                                    public void run() {
                                        processMessages();
                                    }
                                }, 10000);
                            }
                            // Cleared after the retry is posted; the delayed call runs later on
                            // the same thread and finds the flag false.
                            isProcessing = false;
                        }
                    });
        } else {
            isProcessing = false;
        }
    }

    private void removeMessage(LogMessage message) {
        synchronized (messages) {
            // LogMessage does not override equals, so this removes the exact instance that was
            // sent, not another entry with the same content.
            messages.remove(message);
            storeMessages(messages);
        }
    }

    private ArrayList<LogMessage> loadMessages() {
        // Nothing saved yet gives an empty queue.
        String json = preferences.getString("log_messages", null);
        if (json == null) {
            return new ArrayList<>();
        }

        return gson.fromJson(json, new TypeToken<ArrayList<LogMessage>>() {
        }.getType());
    }

    private void storeMessages(ArrayList<LogMessage> messages) {
        String json = gson.toJson(messages);
        preferences.edit().putString("log_messages", json).apply();
    }
}
