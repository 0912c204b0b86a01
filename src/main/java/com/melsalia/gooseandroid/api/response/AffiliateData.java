/*
 * Response model for affiliate progress: the current count, the count at which the next reward is
 * granted, and a list of rewards, each with an affiliate amount and a start and expiry date.
 */
package com.melsalia.gooseandroid.api.response;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.Date;
import java.util.List;

public class AffiliateData {
    @Expose
    @SerializedName("current_progress")
    private int currentProgress;
    @Expose
    @SerializedName("next_reward_at")
    private int nextRewardAt;
    /**
     * Stays null when the JSON has no "rewards" key, and getRewards returns it as is.
     */
    @Expose
    @SerializedName("rewards")
    private List<Reward> rewards;

    public int getCurrentProgress() {
        return currentProgress;
    }

    public int getNextRewardAt() {
        return nextRewardAt;
    }

    public List<Reward> getRewards() {
        return rewards;
    }

    public class Reward {
        @Expose
        @SerializedName("amount_of_affiliates")
        private int amountOfAffiliates;
        @Expose
        @SerializedName("start_date")
        private Date startDate;
        @Expose
        @SerializedName("expiration_date")
        private Date expirationDate;

        public int getAmountOfAffiliates() {
            return amountOfAffiliates;
        }

        public Date getStartDate() {
            return startDate;
        }

        public Date getExpirationDate() {
            return expirationDate;
        }
    }
}
