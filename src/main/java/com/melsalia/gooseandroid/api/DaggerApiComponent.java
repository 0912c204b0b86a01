/*
 * Builds and holds the app's object graph. A builder collects an AppModule and an ApiModule, and
 * build() checks that both were supplied before creating the component. initialize then wires
 * memoizing providers in dependency order: Gson feeds SecureStorage, the HTTP client and
 * ApiService; VpnManager needs Application, SecureStorage and ApiService; GooseLogger sits on
 * LogService. Each public inject overload hands an activity, fragment, view model or the
 * application to a private helper, which sets that target's fields through its members injector.
 * Every helper reads the same provider fields, so all targets injected from one component share
 * single instances of each service.
 */
package com.melsalia.gooseandroid.api;

import android.app.Application;

import com.google.gson.Gson;
import com.melsalia.gooseandroid.GooseApplication;
import com.melsalia.gooseandroid.GooseApplication_MembersInjector;
import com.melsalia.gooseandroid.api.log.GooseLogger;
import com.melsalia.gooseandroid.api.log.LogService;
import com.melsalia.gooseandroid.api.vpn.VpnManager;
import com.melsalia.gooseandroid.tv.AccountFragment;
import com.melsalia.gooseandroid.tv.AccountFragment_MembersInjector;
import com.melsalia.gooseandroid.tv.ConnectionFragment;
import com.melsalia.gooseandroid.tv.ConnectionFragment_MembersInjector;
import com.melsalia.gooseandroid.tv.CreateAccountActivity;
import com.melsalia.gooseandroid.tv.CreateAccountActivity_MembersInjector;
import com.melsalia.gooseandroid.tv.LoginActivity;
import com.melsalia.gooseandroid.tv.LoginActivity_MembersInjector;
import com.melsalia.gooseandroid.tv.MainFragment;
import com.melsalia.gooseandroid.tv.MainFragment_MembersInjector;
import com.melsalia.gooseandroid.tv.ServerFragment;
import com.melsalia.gooseandroid.tv.ServerFragment_MembersInjector;
import com.melsalia.gooseandroid.tv.TvActivity;
import com.melsalia.gooseandroid.tv.TvActivity_MembersInjector;
import com.melsalia.gooseandroid.ui.AccountActivity;
import com.melsalia.gooseandroid.ui.AccountActivity_MembersInjector;
import com.melsalia.gooseandroid.ui.MainActivity;
import com.melsalia.gooseandroid.ui.MainActivity_MembersInjector;
import com.melsalia.gooseandroid.ui.ResetPasswordActivity;
import com.melsalia.gooseandroid.ui.ResetPasswordActivity_MembersInjector;
import com.melsalia.gooseandroid.ui.ServerListActivity;
import com.melsalia.gooseandroid.ui.ServerListActivity_MembersInjector;
import com.melsalia.gooseandroid.ui.invite_a_friend.InviteAFriendMainActivity;
import com.melsalia.gooseandroid.ui.invite_a_friend.InviteAFriendMainActivity_MembersInjector;
import com.melsalia.gooseandroid.ui.invite_a_friend.InviteAFriendStartActivity;
import com.melsalia.gooseandroid.ui.invite_a_friend.InviteAFriendStartActivity_MembersInjector;
import com.melsalia.gooseandroid.ui.settings.SettingsFragment;
import com.melsalia.gooseandroid.ui.settings.SettingsFragment_MembersInjector;
import com.melsalia.gooseandroid.ui.signup.SignUpActivity;
import com.melsalia.gooseandroid.ui.signup.SignUpActivity_MembersInjector;
import com.melsalia.gooseandroid.ui.signup.SignUpLoginViewModel;
import com.melsalia.gooseandroid.ui.signup.SignUpLoginViewModel_MembersInjector;
import com.melsalia.gooseandroid.ui.signup.SignUpPasswordViewModel;
import com.melsalia.gooseandroid.ui.signup.SignUpPasswordViewModel_MembersInjector;
import com.melsalia.gooseandroid.ui.signup.SignUpResetPasswordViewModel;
import com.melsalia.gooseandroid.ui.signup.SignUpResetPasswordViewModel_MembersInjector;
import com.melsalia.gooseandroid.ui.signup.SignUpStartFragment;
import com.melsalia.gooseandroid.ui.signup.SignUpStartFragment_MembersInjector;
import com.melsalia.gooseandroid.ui.signup.SubscriptionViewModel;
import com.melsalia.gooseandroid.ui.signup.SubscriptionViewModel_MembersInjector;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import okhttp3.OkHttpClient;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class DaggerApiComponent {
  // The constructor is private, so the only way in is builder().
  private DaggerApiComponent() {
  }

  // Each call returns a fresh builder; components built from different builders share no provider
  // state.
  public static Builder builder() {
    return new Builder();
  }

  // Holds the two modules until build(); neither has a default, so both setters must be called
  // first.
  public static final class Builder {
    private AppModule appModule;

    private ApiModule apiModule;

    private Builder() {
    }

    public Builder appModule(AppModule appModule) {
      // checkNotNull throws NullPointerException on a null module, so a bad argument fails at this
      // call rather than later inside build().
      this.appModule = Preconditions.checkNotNull(appModule);
      return this;
    }

    public Builder apiModule(ApiModule apiModule) {
      this.apiModule = Preconditions.checkNotNull(apiModule);
      return this;
    }

    public ApiComponent build() {
      // checkBuilderRequirement throws IllegalStateException naming the missing module class when
      // its setter was never called. For example, builder().appModule(m).build() passes this check
      // and then fails on the ApiModule check.
      Preconditions.checkBuilderRequirement(appModule, AppModule.class);
      Preconditions.checkBuilderRequirement(apiModule, ApiModule.class);
      // Every build() call makes a new component with its own providers, so two calls on one
      // builder give two graphs that share only the module objects.
      return new ApiComponentImpl(appModule, apiModule);
    }
  }

  // Implements the ApiComponent injection methods; all state lives in the provider fields assigned
  // by initialize.
  private static final class ApiComponentImpl implements ApiComponent {
    private final ApiComponentImpl apiComponentImpl = this;

    /**
     * Each provider field is assigned once in initialize and only read afterwards. DoubleCheck
     * makes it create its value on the first get() and return that same object on every later
     * call.
     */
    private Provider<Application> provideApplicationProvider;

    private Provider<Gson> provideGsonProvider;

    private Provider<SecureStorage> provideSecureStorageProvider;

    private Provider<OkHttpClient> provideOkHttpClientProvider;

    private Provider<ApiService> provideApiServiceProvider;

    private Provider<VpnManager> providesVpnManagerProvider;

    private Provider<LogService> provideLogServiceProvider;

    private Provider<GooseLogger> provideGooseLoggerProvider;

    /**
     * All wiring is delegated to initialize, so the provider fields are set before any inject
     * method can run.
     */
    private ApiComponentImpl(AppModule appModuleParam, ApiModule apiModuleParam) {

      initialize(appModuleParam, apiModuleParam);

    }

    @SuppressWarnings("unchecked")
    private void initialize(final AppModule appModuleParam, final ApiModule apiModuleParam) {
      // The order of these assignments matters: each create call reads the provider fields at that
      // moment, so a provider must be assigned before any later line passes it on.
      this.provideApplicationProvider = DoubleCheck.provider(AppModule_ProvideApplicationFactory.create(appModuleParam));
      this.provideGsonProvider = DoubleCheck.provider(ApiModule_ProvideGsonFactory.create(apiModuleParam));
      // SecureStorage is built from the Gson provider. Moving this above the Gson assignment would
      // hand the factory a null field.
      this.provideSecureStorageProvider = DoubleCheck.provider(ApiModule_ProvideSecureStorageFactory.create(apiModuleParam, provideGsonProvider));
      // The HTTP client takes the SecureStorage provider, so the chain runs Gson, then
      // SecureStorage, then OkHttpClient.
      this.provideOkHttpClientProvider = DoubleCheck.provider(ApiModule_ProvideOkHttpClientFactory.create(apiModuleParam, provideSecureStorageProvider));
      // ApiService combines the Gson provider and the client provider, which completes the chain
      // begun by the two lines above.
      this.provideApiServiceProvider = DoubleCheck.provider(ApiModule_ProvideApiServiceFactory.create(apiModuleParam, provideGsonProvider, provideOkHttpClientProvider));
      // VpnManager depends on three earlier providers, Application, SecureStorage and ApiService,
      // so it has to follow all of them.
      this.providesVpnManagerProvider = DoubleCheck.provider(ApiModule_ProvidesVpnManagerFactory.create(apiModuleParam, provideApplicationProvider, provideSecureStorageProvider, provideApiServiceProvider));
      // LogService needs only Gson. The GooseLogger on the next line wraps this provider, so the
      // two must stay in this order.
      this.provideLogServiceProvider = DoubleCheck.provider(ApiModule_ProvideLogServiceFactory.create(apiModuleParam, provideGsonProvider));
      this.provideGooseLoggerProvider = DoubleCheck.provider(ApiModule_ProvideGooseLoggerFactory.create(apiModuleParam, provideLogServiceProvider));
    }

    /**
     * Each public overload only forwards to a private helper. Java chooses the overload by the
     * argument's static type, and each type gets its own helper.
     */
    @Override
    public void inject(LoginActivity activity) {
      injectLoginActivity(activity);
    }

    @Override
    public void inject(MainActivity activity) {
      injectMainActivity(activity);
    }

    @Override
    public void inject(ServerListActivity activity) {
      injectServerListActivity(activity);
    }

    @Override
    public void inject(AccountActivity activity) {
      injectAccountActivity(activity);
    }

    @Override
    public void inject(AccountFragment fragment) {
      injectAccountFragment(fragment);
    }

    @Override
    public void inject(ConnectionFragment fragment) {
      injectConnectionFragment(fragment);
    }

    @Override
    public void inject(MainFragment fragment) {
      injectMainFragment(fragment);
    }

    @Override
    public void inject(ServerFragment fragment) {
      injectServerFragment(fragment);
    }

    @Override
    public void inject(TvActivity activity) {
      injectTvActivity(activity);
    }

    @Override
    public void inject(ResetPasswordActivity activity) {
      injectResetPasswordActivity(activity);
    }

    @Override
    public void inject(SignUpActivity activity) {
      injectSignUpActivity(activity);
    }

    @Override
    public void inject(SignUpLoginViewModel viewModel) {
      injectSignUpLoginViewModel(viewModel);
    }

    @Override
    public void inject(SignUpResetPasswordViewModel viewModel) {
      injectSignUpResetPasswordViewModel(viewModel);
    }

    @Override
    public void inject(SignUpPasswordViewModel viewModel) {
      injectSignUpPasswordViewModel(viewModel);
    }

    @Override
    public void inject(SubscriptionViewModel viewModel) {
      injectSubscriptionViewModel(viewModel);
    }

    @Override
    public void inject(SettingsFragment fragment) {
      injectSettingsFragment(fragment);
    }

    @Override
    public void inject(SignUpStartFragment fragment) {
      injectSignUpStartFragment(fragment);
    }

    /**
     * The application object receives SecureStorage only.
     */
    @Override
    public void inject(GooseApplication application) {
      injectGooseApplication(application);
    }

    /**
     * Targets the LoginActivity in the ui package, distinct from the tv LoginActivity imported at
     * the top. Its helper also injects a GooseLogger.
     */
    @Override
    public void inject(com.melsalia.gooseandroid.ui.LoginActivity activity) {
      injectLoginActivity2(activity);
    }

    @Override
    public void inject(InviteAFriendStartActivity activity) {
      injectInviteAFriendStartActivity(activity);
    }

    @Override
    public void inject(InviteAFriendMainActivity activity) {
      injectInviteAFriendMainActivity(activity);
    }

    @Override
    public void inject(CreateAccountActivity activity) {
      injectCreateAccountActivity(activity);
    }

    /**
     * The first get() on each provider creates its instance, and later gets return that object. So
     * a MainActivity injected after this LoginActivity receives the same ApiService and
     * SecureStorage.
     */
    private LoginActivity injectLoginActivity(LoginActivity instance) {
      LoginActivity_MembersInjector.injectApiService(instance, provideApiServiceProvider.get());
      LoginActivity_MembersInjector.injectSecureStorage(instance, provideSecureStorageProvider.get());
      return instance;
    }

    /**
     * MainActivity receives the widest set here: VpnManager, ApiService, SecureStorage and the
     * logger.
     */
    private MainActivity injectMainActivity(MainActivity instance) {
      // VpnManager is injected into only three targets: MainActivity, ServerListActivity and
      // TvActivity.
      MainActivity_MembersInjector.injectVpnManager(instance, providesVpnManagerProvider.get());
      MainActivity_MembersInjector.injectApiService(instance, provideApiServiceProvider.get());
      MainActivity_MembersInjector.injectSecureStorage(instance, provideSecureStorageProvider.get());
      // The first get() of the logger from any target also triggers creation of its LogService,
      // which happens once per component.
      MainActivity_MembersInjector.injectLogger(instance, provideGooseLoggerProvider.get());
      return instance;
    }

    /**
     * Same services as MainActivity except the logger.
     */
    private ServerListActivity injectServerListActivity(ServerListActivity instance) {
      ServerListActivity_MembersInjector.injectVpnManager(instance, providesVpnManagerProvider.get());
      ServerListActivity_MembersInjector.injectApiService(instance, provideApiServiceProvider.get());
      ServerListActivity_MembersInjector.injectSecureStorage(instance, provideSecureStorageProvider.get());
      return instance;
    }

    /**
     * Receives the two services most screens use, ApiService and SecureStorage.
     */
    private AccountActivity injectAccountActivity(AccountActivity instance) {
      AccountActivity_MembersInjector.injectApiService(instance, provideApiServiceProvider.get());
      AccountActivity_MembersInjector.injectSecureStorage(instance, provideSecureStorageProvider.get());
      return instance;
    }

    /**
     * AccountFragment reads only SecureStorage, like MainFragment, SettingsFragment and both
     * invite screens.
     */
    private AccountFragment injectAccountFragment(AccountFragment instance) {
      AccountFragment_MembersInjector.injectSecureStorage(instance, provideSecureStorageProvider.get());
      return instance;
    }

    /**
     * ConnectionFragment gets the same pair as ServerFragment.
     */
    private ConnectionFragment injectConnectionFragment(ConnectionFragment instance) {
      ConnectionFragment_MembersInjector.injectApiService(instance, provideApiServiceProvider.get());
      ConnectionFragment_MembersInjector.injectSecureStorage(instance, provideSecureStorageProvider.get());
      return instance;
    }

    private MainFragment injectMainFragment(MainFragment instance) {
      MainFragment_MembersInjector.injectSecureStorage(instance, provideSecureStorageProvider.get());
      return instance;
    }

    private ServerFragment injectServerFragment(ServerFragment instance) {
      ServerFragment_MembersInjector.injectApiService(instance, provideApiServiceProvider.get());
      ServerFragment_MembersInjector.injectSecureStorage(instance, provideSecureStorageProvider.get());
      return instance;
    }

    /**
     * The TV activity sets SecureStorage first and VpnManager last. Each value comes from its own
     * provider, so this order only affects which instances get created first.
     */
    private TvActivity injectTvActivity(TvActivity instance) {
      TvActivity_MembersInjector.injectSecureStorage(instance, provideSecureStorageProvider.get());
      TvActivity_MembersInjector.injectApiService(instance, provideApiServiceProvider.get());
      TvActivity_MembersInjector.injectVpnManager(instance, providesVpnManagerProvider.get());
      return instance;
    }

    /**
     * ResetPasswordActivity gets ApiService alone, with no storage access.
     */
    private ResetPasswordActivity injectResetPasswordActivity(ResetPasswordActivity instance) {
      ResetPasswordActivity_MembersInjector.injectApiService(instance, provideApiServiceProvider.get());
      return instance;
    }

    /**
     * SignUpActivity receives SecureStorage and ApiService.
     */
    private SignUpActivity injectSignUpActivity(SignUpActivity instance) {
      SignUpActivity_MembersInjector.injectSecureStorage(instance, provideSecureStorageProvider.get());
      SignUpActivity_MembersInjector.injectApiService(instance, provideApiServiceProvider.get());
      return instance;
    }

    /**
     * View models are injected through their fields like the screens. This one also receives the
     * GooseLogger, one of three logger targets.
     */
    private SignUpLoginViewModel injectSignUpLoginViewModel(SignUpLoginViewModel instance) {
      SignUpLoginViewModel_MembersInjector.injectApiService(instance, provideApiServiceProvider.get());
      SignUpLoginViewModel_MembersInjector.injectSecureStorage(instance, provideSecureStorageProvider.get());
      SignUpLoginViewModel_MembersInjector.injectGooseLogger(instance, provideGooseLoggerProvider.get());
      return instance;
    }

    /**
     * Receives only ApiService, matching ResetPasswordActivity.
     */
    private SignUpResetPasswordViewModel injectSignUpResetPasswordViewModel(
        SignUpResetPasswordViewModel instance) {
      SignUpResetPasswordViewModel_MembersInjector.injectApiService(instance, provideApiServiceProvider.get());
      return instance;
    }

    /**
     * Gets ApiService and SecureStorage.
     */
    private SignUpPasswordViewModel injectSignUpPasswordViewModel(SignUpPasswordViewModel instance) {
      SignUpPasswordViewModel_MembersInjector.injectApiService(instance, provideApiServiceProvider.get());
      SignUpPasswordViewModel_MembersInjector.injectSecureStorage(instance, provideSecureStorageProvider.get());
      return instance;
    }

    /**
     * The subscription view model gets the same pair, from the shared providers.
     */
    private SubscriptionViewModel injectSubscriptionViewModel(SubscriptionViewModel instance) {
      SubscriptionViewModel_MembersInjector.injectApiService(instance, provideApiServiceProvider.get());
      SubscriptionViewModel_MembersInjector.injectSecureStorage(instance, provideSecureStorageProvider.get());
      return instance;
    }

    /**
     * The settings fragment receives SecureStorage only.
     */
    private SettingsFragment injectSettingsFragment(SettingsFragment instance) {
      SettingsFragment_MembersInjector.injectSecureStorage(instance, provideSecureStorageProvider.get());
      return instance;
    }

    /**
     * SignUpStartFragment receives ApiService and SecureStorage.
     */
    private SignUpStartFragment injectSignUpStartFragment(SignUpStartFragment instance) {
      SignUpStartFragment_MembersInjector.injectApiService(instance, provideApiServiceProvider.get());
      SignUpStartFragment_MembersInjector.injectSecureStorage(instance, provideSecureStorageProvider.get());
      return instance;
    }

    /**
     * Sets the single SecureStorage field on the application instance.
     */
    private GooseApplication injectGooseApplication(GooseApplication instance) {
      GooseApplication_MembersInjector.injectSecureStorage(instance, provideSecureStorageProvider.get());
      return instance;
    }

    /**
     * The ui LoginActivity gets the same ApiService and SecureStorage as the tv LoginActivity,
     * plus the logger.
     */
    private com.melsalia.gooseandroid.ui.LoginActivity injectLoginActivity2(
        com.melsalia.gooseandroid.ui.LoginActivity instance) {
      com.melsalia.gooseandroid.ui.LoginActivity_MembersInjector.injectApiService(instance, provideApiServiceProvider.get());
      com.melsalia.gooseandroid.ui.LoginActivity_MembersInjector.injectSecureStorage(instance, provideSecureStorageProvider.get());
      com.melsalia.gooseandroid.ui.LoginActivity_MembersInjector.injectGooseLogger(instance, provideGooseLoggerProvider.get());
      return instance;
    }

    /**
     * The invite start screen reads only SecureStorage.
     */
    private InviteAFriendStartActivity injectInviteAFriendStartActivity(
        InviteAFriendStartActivity instance) {
      InviteAFriendStartActivity_MembersInjector.injectSecureStorage(instance, provideSecureStorageProvider.get());
      return instance;
    }

    /**
     * Same single dependency as the start screen.
     */
    private InviteAFriendMainActivity injectInviteAFriendMainActivity(
        InviteAFriendMainActivity instance) {
      InviteAFriendMainActivity_MembersInjector.injectSecureStorage(instance, provideSecureStorageProvider.get());
      return instance;
    }

    /**
     * CreateAccountActivity receives ApiService only.
     */
    private CreateAccountActivity injectCreateAccountActivity(CreateAccountActivity instance) {
      CreateAccountActivity_MembersInjector.injectApiService(instance, provideApiServiceProvider.get());
      return instance;
    }
  }
}
