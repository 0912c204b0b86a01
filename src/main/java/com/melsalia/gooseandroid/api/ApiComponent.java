/*
 * Dagger component that builds one object graph from AppModule and ApiModule and fills the
 * injected members of the application, screens and view models listed here. Each inject overload
 * accepts one concrete type, and a class not listed cannot be injected through this component.
 * Java picks the overload from the argument's static type, so a subclass passed as its parent gets
 * only the parent's members. Bindings marked @Singleton are built once per component and shared by
 * every target it injects.
 */
package com.melsalia.gooseandroid.api;

import com.melsalia.gooseandroid.GooseApplication;
import com.melsalia.gooseandroid.tv.AccountFragment;
import com.melsalia.gooseandroid.tv.ConnectionFragment;
import com.melsalia.gooseandroid.tv.CreateAccountActivity;
import com.melsalia.gooseandroid.tv.LoginActivity;
import com.melsalia.gooseandroid.tv.MainFragment;
import com.melsalia.gooseandroid.tv.ServerFragment;
import com.melsalia.gooseandroid.tv.TvActivity;
import com.melsalia.gooseandroid.ui.AccountActivity;
import com.melsalia.gooseandroid.ui.MainActivity;
import com.melsalia.gooseandroid.ui.ResetPasswordActivity;
import com.melsalia.gooseandroid.ui.ServerListActivity;
import com.melsalia.gooseandroid.ui.invite_a_friend.InviteAFriendMainActivity;
import com.melsalia.gooseandroid.ui.invite_a_friend.InviteAFriendStartActivity;
import com.melsalia.gooseandroid.ui.settings.SettingsFragment;
import com.melsalia.gooseandroid.ui.signup.SignUpActivity;
import com.melsalia.gooseandroid.ui.signup.SignUpLoginViewModel;
import com.melsalia.gooseandroid.ui.signup.SignUpPasswordViewModel;
import com.melsalia.gooseandroid.ui.signup.SignUpResetPasswordViewModel;
import com.melsalia.gooseandroid.ui.signup.SignUpStartFragment;
import com.melsalia.gooseandroid.ui.signup.SubscriptionViewModel;

import dagger.Component;

import javax.inject.Singleton;

@Singleton
@Component(modules = {AppModule.class, ApiModule.class})
public interface ApiComponent {

    // The application draws its members from the same singleton graph as the screens, so it shares
    // their instances.
    void inject(GooseApplication injectTo);

    void inject(TvActivity target);

    void inject(MainFragment target);

    void inject(LoginActivity target);

    void inject(ConnectionFragment target);

    void inject(ServerFragment target);

    void inject(AccountFragment target);

    void inject(MainActivity target);

    void inject(AccountActivity target);

    void inject(SubscriptionViewModel target);

    void inject(ServerListActivity target);

    void inject(SettingsFragment target);

    void inject(ResetPasswordActivity target);

    void inject(SignUpActivity target);

    void inject(SignUpLoginViewModel target);

    void inject(SignUpResetPasswordViewModel target);

    void inject(SignUpPasswordViewModel target);

    void inject(SignUpStartFragment target);

    // Fully qualified because the tv package imported above has a LoginActivity of its own.
    void inject(com.melsalia.gooseandroid.ui.LoginActivity target);

    void inject(InviteAFriendStartActivity target);

    void inject(InviteAFriendMainActivity target);

    void inject(CreateAccountActivity target);


}
