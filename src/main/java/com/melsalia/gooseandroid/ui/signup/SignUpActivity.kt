/*
 * Decides where the app starts and then hosts the sign-up and login screens in R.id.container.
 * onCreate picks one route: a stored TV flag opens TvActivity; a logged-in user with a stored plan
 * goes to MainActivity; a logged-in user without a plan either gets a one-time plan fetch that
 * ends in MainActivity or the subscription screen, or goes straight to that screen; a logged-out
 * user gets onboarding once and then the login screen. After that, the fragments drive navigation
 * through the listener methods, each swapping the fragment in the container or leaving for
 * MainActivity. onDestroy disposes the plan request that onCreate started.
 */
package com.melsalia.gooseandroid.ui.signup

import android.content.Intent
import android.os.Bundle
import com.melsalia.gooseandroid.GooseApplication
import com.melsalia.gooseandroid.R
import com.melsalia.gooseandroid.api.ApiService
import com.melsalia.gooseandroid.api.CallbackWrapper
import com.melsalia.gooseandroid.api.SecureStorage
import com.melsalia.gooseandroid.api.response.BaseResponse
import com.melsalia.gooseandroid.api.response.Plan
import com.melsalia.gooseandroid.base.BaseActivity
import com.melsalia.gooseandroid.tv.TvActivity
import com.melsalia.gooseandroid.ui.MainActivity
import com.melsalia.gooseandroid.ui.onboarding.OnboardingActivity
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers
import javax.inject.Inject

class SignUpActivity : BaseActivity(), SignUpStartFragmentListener, SignUpLoginFragment.OnSignInFragmentListener
    , SignUpResetPasswordFragment.OnResetPasswordFragmentListener, SignUpPasswordFragment.OnSignUpPasswordFragmentInteractionListener
    , SubscriptionFragment.SubscriptionFragmentListener {

    companion object {
        private const val TAG = "SignUpActivity"
    }

    @Inject
    lateinit var apiService: ApiService
    @Inject
    lateinit var secureStorage: SecureStorage

    // Set only when the one-time plan fetch starts. Disposing it in onDestroy stops a reply that
    // arrives later from calling openMain or openSubscription on a destroyed activity.
    private var planDisposable: Disposable? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Set by AccountActivity: this device uses the TV interface instead of the phone flow.
        if (getSharedPreferences(SecureStorage.PREFS_TAG, MODE_PRIVATE).getBoolean("should_show_tv_interface", false)) {
            startActivity(Intent(this, TvActivity::class.java))
            finish()
            return
        }
        // The layout is inflated only after the TV check, so the TV route never builds this
        // screen.
        setContentView(R.layout.sign_up_activity)

        (application as GooseApplication).apiComponent.inject(this)

        // apiService and secureStorage are lateinit and are filled by the injection just above;
        // reading either before it would throw.
        if (secureStorage.isLoggedIn) {
            if (secureStorage.plan == null) {
                if (secureStorage.shouldMigrate()) {
                    // The migration is marked before the request is sent. If the fetch fails or
                    // the activity dies first, it is not retried: the next launch finds no plan
                    // and no pending migration, so it takes the branch below and shows the
                    // subscription screen.
                    secureStorage.markMigrated()

                    // Fetch the plan once after migration; without one, show the subscription screen
                    planDisposable = apiService.plan
                            .subscribeOn(Schedulers.io())
                            .observeOn(AndroidSchedulers.mainThread())
                            .subscribeWith(object : CallbackWrapper<Plan>() {
                                override fun onResponse(response: BaseResponse<Plan>?) {
                                    // A null response counts as not SUCCESS, so it also leads to
                                    // the subscription screen.
                                    if (response?.status == BaseResponse.ResponseStatus.SUCCESS) {
                                        secureStorage.setPlan(response.response)
                                        openMain()
                                    } else {
                                        openSubscription()
                                    }
                                }
                            })
                } else if (supportFragmentManager.findFragmentById(R.id.container) == null) {
                    // Also after a rotation that ended the fetch above before it placed a screen.
                    openSubscription()
                }
            } else {
                openMain()
            }
        } else {
            // Onboarding is started on top without returning. This activity still places the login
            // screen below it, so the login screen is what the user sees after leaving onboarding.
            if (!secureStorage.didShowOnboarding()) {
                secureStorage.setDidShowOnboarding()
                startActivity(Intent(this, OnboardingActivity::class.java))
            }
            // On recreation the fragment manager restores the existing screen. Replacing it again
            // here would reset whatever the user had open.
            if (savedInstanceState == null) {
                supportFragmentManager.beginTransaction()
                        .replace(R.id.container, SignUpLoginFragment.newInstance())
                        .commitNow()
            }
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        planDisposable?.dispose()
    }

    override fun didFinishSubscription() {
        openMain()
    }

    // Uses replace with no back-stack entry, so Back cannot return to the screen the user logged
    // out from.
    override fun didLogout() {
        supportFragmentManager.beginTransaction()
                .replace(R.id.container, SignUpStartFragment.newInstance())
                .commitNow()
    }

    // Replaces the root screen without a back-stack entry, so Back leaves the activity. A reply
    // that arrives while the screen is stopped still places it.
    private fun openSubscription() {
        supportFragmentManager.beginTransaction()
                .replace(R.id.container, SubscriptionFragment.newInstance())
                .commitNowAllowingStateLoss()
    }

    private fun openMain() {
        val intent = Intent(this, MainActivity::class.java)
        startActivity(intent)
        finish()
    }

    override fun onGoToSignIn() {
        supportFragmentManager.beginTransaction()
                .replace(R.id.container, SignUpLoginFragment.newInstance())
                .commit()
    }

    // Added to the back stack, so Back or goBack returns to the login screen with the pop
    // animations.
    override fun didClickResetPassword() {
        supportFragmentManager.beginTransaction()
                .setCustomAnimations(R.anim.enter, R.anim.exit, R.anim.pop_enter, R.anim.pop_exit)
                .replace(R.id.container, SignUpResetPasswordFragment.newInstance())
                .addToBackStack(SignUpResetPasswordFragment.toString())
                .commit()
    }

    override fun didClickSignUp() {
        supportFragmentManager.beginTransaction()
                .replace(R.id.container, SignUpStartFragment.newInstance())
                .commit()
    }

    // Ends the same way as openMain: MainActivity opens and this activity finishes, so Back does
    // not return to login.
    override fun didFinishLogin() {
        val intent = Intent(this, MainActivity::class.java)
        startActivity(intent)
        finish()
    }

    override fun didFinishCreateAccount() {
        goToSubscription()
    }

    // Reached from account creation and from the login screen. The back-stack entry lets goBack
    // return to the previous screen. Allowing state loss lets a call that comes after the state is
    // saved still change the screen.
    override fun goToSubscription() {
        supportFragmentManager.beginTransaction()
                .setCustomAnimations(R.anim.enter, R.anim.exit, R.anim.pop_enter, R.anim.pop_exit)
                .replace(R.id.container, SubscriptionFragment.newInstance())
                .addToBackStack(SubscriptionFragment.toString())
                .commitAllowingStateLoss()
    }

    // Pops the top back-stack entry, such as the reset-password or subscription screen. With an
    // empty stack this does nothing.
    override fun goBack() {
        supportFragmentManager.popBackStack()
    }

}
