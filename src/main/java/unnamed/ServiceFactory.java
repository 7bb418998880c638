/*
 * Builds one object per call, and which object depends on the numeric kind fixed when the factory
 * is made. create() switches on that kind and usually pulls inputs from the shared
 * ServiceContainer through its lazy holders' getValue(), then wraps them in a newly allocated
 * result, so every call returns a fresh object built over whatever the holders hand back. A few
 * branches build helpers straight from the container's Android Context instead of from holders.
 * Some branches resolve values only to null-check them. Any kind outside 0 to 28 falls through to
 * the default branch.
 */
package unnamed;

import android.content.Context;

/**
 * Each instance is tied to one kind for its whole life, so one container can back many factories
 * that differ only in which branch create() takes.
 */
public final class ServiceFactory extends LambdaBase implements Completer {
    /**
     * Selects the branch in create(); as a byte it ranges from -128 to 127, and every value except
     * 0 to 28 reaches the default case.
     */
    public final byte kind;
    /**
     * Supplies every dependency and the Context used by the branches; it is read afresh on each
     * create() call and nothing taken from it is cached in this object.
     */
    public final ServiceContainer container;

    public ServiceFactory(ServiceContainer container, byte kind) {
        super(0);
        this.kind = kind;
        this.container = container;
    }

    @Override
    public final Object create() {
        byte kind = this.kind;
        ServiceContainer container = this.container;

        switch (kind) {
            case 0: {
                Context context = container.context;
                // Unlike every other branch, the cache store comes from whatever container
                // ServiceLocator.instance returns for this Context, not from this container's own
                // holders; the cast only narrows the getValue() result.
                return (CacheStore) ServiceLocator.instance.containerFor(context).cacheStore.getValue();
            }
            case 1: {
                SettingsRepository settingsRepository = (SettingsRepository) container.settingsRepository.getValue();

                // The settings repository ends up three wrappers deep, SettingsSource inside
                // SourceWrapper inside SourceHolder, with SettingsSource also given the byte 1.
                return new SourceHolder(new SourceWrapper(new SettingsSource(settingsRepository, (byte) 1)));
            }
            case 2: {
                SessionManager sessionManager = (SessionManager) container.sessionManager.getValue();
                AuthStore authStore = (AuthStore) container.authStore.getValue();

                // Takes the same two inputs as kind 15, but the result here is a SessionController
                // rather than a SessionHolder.
                return new SessionController(sessionManager, authStore);
            }
            case 3: {
                // A new ProviderRegistry is made on every call instead of being fetched from the
                // container, so no two NetworkClient objects built here share one.
                final ProviderRegistry providerRegistry = new ProviderRegistry((byte) 14);
                final Context context = container.context;

                return new NetworkClient(providerRegistry, context);
            }
            case 4: {
                LoggerFactory loggerFactory = (LoggerFactory) container.loggerFactory.getValue();
                ErrorHandlerHolder errorHandlerHolder = (ErrorHandlerHolder) container.errorHandlerHolder.getValue();
                // Calling getClass() on a null reference throws NullPointerException, so these two
                // lines only check that both holders returned a value; Telemetry is built with no
                // arguments.
                loggerFactory.getClass();
                errorHandlerHolder.getClass();

                return new Telemetry();
            }
            case 5: {
                UserRepository userRepository = (UserRepository) container.userRepository.getValue();
                UserCache userCache = (UserCache) container.userCache.getValue();
                UserSettings userSettings = (UserSettings) container.userSettings.getValue();

                return new UserController(userRepository, userCache, userSettings);
            }
            case 6: {
                ContentRepository contentRepository = (ContentRepository) container.contentRepository.getValue();

                return new ContentPresenter(contentRepository);
            }
            case 7: {
                SettingsRepository settingsRepository = (SettingsRepository) container.settingsRepository.getValue();

                return new SettingsPresenter(settingsRepository);
            }
            case 8: {
                ApiClient apiClient = (ApiClient) container.apiClient.getValue();

                // Kinds 8 and 9 read the same apiClient holder, so the request and response
                // handlers can end up over one shared client.
                return new ApiRequestHandler(apiClient);
            }
            case 9: {
                ApiClient apiClient = (ApiClient) container.apiClient.getValue();

                return new ApiResponseHandler(apiClient);
            }
            case 10: {
                // Reads the container's networkClient holder; kind 3 also builds a NetworkClient,
                // but nothing in this method links that branch to this holder.
                NetworkClient networkClient = (NetworkClient) container.networkClient.getValue();

                return new NetworkClientHolder(networkClient);
            }
            case 11: {
                final Context context = container.context;

                return new DeviceInfo(context);
            }
            case 12: {
                FileStore fileStore = (FileStore) container.fileStore.getValue();
                FileSync fileSync = (FileSync) container.fileSync.getValue();

                // The file store and file sync are passed in the order they are read.
                return new PurchaseFlowFactory(fileStore, fileSync);
            }
            case 13: {
                NotificationStore notificationStore = (NotificationStore) container.notificationStore.getValue();
                PurchaseTypeParser purchaseTypeParser = (PurchaseTypeParser) container.purchaseTypeParser.getValue();
                PushChannel pushChannel = (PushChannel) container.pushChannel.getValue();
                MediaStore mediaStore = (MediaStore) container.mediaStore.getValue();
                MediaCodec mediaCodec = (MediaCodec) container.mediaCodec.getValue();
                ErrorHandlerHolder errorHandlerHolder = (ErrorHandlerHolder) container.errorHandlerHolder.getValue();
                PlaybackStore playbackStore = (PlaybackStore) container.playbackStore.getValue();

                // Callback and MediaSession are allocated on each call, so pushChannel,
                // mediaStore, mediaCodec and errorHandlerHolder reach the controller only through
                // these new wrappers, while the other three inputs are passed directly.
                return new PlaybackController(
                        notificationStore,
                        new Callback(pushChannel),
                        new MediaSession(mediaStore, mediaCodec, errorHandlerHolder),
                        purchaseTypeParser,
                        playbackStore
                );
            }
            case 14: {
                AnalyticsStore analyticsStore = (AnalyticsStore) container.analyticsStore.getValue();
                AnalyticsSender analyticsSender = (AnalyticsSender) container.analyticsSender.getValue();
                ExperimentStore experimentStore = (ExperimentStore) container.experimentStore.getValue();
                StateHolder stateHolder = (StateHolder) container.stateHolder.getValue();
                ConfigStore configStore = (ConfigStore) container.configStore.getValue();
                TrackingStore trackingStore = (TrackingStore) container.trackingStore.getValue();
                CallbackHolder callbackHolder = (CallbackHolder) container.callbackHolder.getValue();
                ApiClient apiClient = (ApiClient) container.apiClient.getValue();
                SessionManager sessionManager = (SessionManager) container.sessionManager.getValue();
                AuthStore authStore = (AuthStore) container.authStore.getValue();
                BillingStore billingStore = (BillingStore) container.billingStore.getValue();
                ErrorHandlerHolder errorHandlerHolder = (ErrorHandlerHolder) container.errorHandlerHolder.getValue();

                // The eleven arguments are positional; apiClient is wrapped in a new Callback and
                // the session manager and auth store in a new PairHolder, so those two slots get
                // fresh objects on every call.
                return new AppController(
                        analyticsStore,
                        analyticsSender,
                        experimentStore,
                        stateHolder,
                        configStore,
                        trackingStore,
                        callbackHolder,
                        new Callback(apiClient),
                        new PairHolder(sessionManager, authStore),
                        billingStore,
                        errorHandlerHolder
                );
            }
            case 15: {
                SessionManager sessionManager = (SessionManager) container.sessionManager.getValue();
                AuthStore authStore = (AuthStore) container.authStore.getValue();

                return new SessionHolder(sessionManager, authStore);
            }
            case 16: {
                EmptyModule emptyModule = (EmptyModule) container.emptyModule.getValue();
                HistoryStore historyStore = (HistoryStore) container.historyStore.getValue();
                emptyModule.getClass();
                historyStore.getClass();

                // Both resolved values are only null-checked through getClass(), and
                // HistoryController is built with no arguments.
                return new HistoryController();
            }
            case 17: {
                DownloadStore downloadStore = (DownloadStore) container.downloadStore.getValue();
                UploadStore uploadStore = (UploadStore) container.uploadStore.getValue();
                CurrentStateHolder currentStateHolder = (CurrentStateHolder) container.currentStateHolder.getValue();
                SyncManager syncManager = (SyncManager) container.syncManager.getValue();
                StateHolder stateHolder = (StateHolder) container.stateHolder.getValue();
                ImageLoader imageLoader = (ImageLoader) container.imageLoader.getValue();
                ImageCache imageCache = (ImageCache) container.imageCache.getValue();
                LoyaltyFeatureProvider loyaltyFeatureProvider = (LoyaltyFeatureProvider) container.loyaltyFeatureProvider.getValue();
                TrackingStore trackingStore = (TrackingStore) container.trackingStore.getValue();
                LinkStore linkStore = (LinkStore) container.linkStore.getValue();
                LinkResolver linkResolver = (LinkResolver) container.linkResolver.getValue();
                Context context = container.context;

                // linkResolver is passed before linkStore, the reverse of the order they are read,
                // so it is the constructor's parameter order that decides which slot each value
                // fills.
                return new SessionManager(downloadStore, uploadStore, currentStateHolder, syncManager, stateHolder, imageLoader, imageCache, loyaltyFeatureProvider, trackingStore, linkResolver, linkStore, context);
            }
            case 18: {
                final Object httpClientFactory = HttpClientFactory.instance;
                final Context context = container.context;

                // Each call builds a new HttpConfig from the Context and a new HttpClientFactory
                // around it, then wraps both in ErrorHandlerHolder.
                return new ErrorHandlerHolder(new HttpClientFactory(new HttpConfig(context)));
            }
            case 19: {
                final SettingsRepository settingsRepository = (SettingsRepository) container.settingsRepository.getValue();
                final ProfileDataSource profileDataSource = (ProfileDataSource) container.profileDataSource.getValue();
                final ProfileStore profileStore = (ProfileStore) container.profileStore.getValue();

                // Java evaluates arguments left to right, so the ProfileLoader (given the byte 0)
                // and its PairHolder are built before the theme store, theme manager, playback
                // controller and content presenter holders are read.
                return new ThemeController(new PairHolder(new ProfileLoader(settingsRepository, profileDataSource, (byte) 0), profileStore), (ThemeStore) container.themeStore.getValue(), (ThemeManager) container.themeManager.getValue(), (PlaybackController) container.playbackController.getValue(), (ContentPresenter) container.contentPresenter.getValue());
            }
            case 20: {
                final ReportStore reportStore = (ReportStore) container.reportStore.getValue();
                final SearchIndex searchIndex = (SearchIndex) container.searchIndex.getValue();
                final SearchStore searchStore = (SearchStore) container.searchStore.getValue();
                final SearchHandler searchHandler = (SearchHandler) container.searchHandler.getValue();
                final FriendStore friendStore = (FriendStore) container.friendStore.getValue();
                final Telemetry telemetry = (Telemetry) container.telemetry.getValue();
                final GroupStore groupStore = (GroupStore) container.groupStore.getValue();
                final CommentStore commentStore = (CommentStore) container.commentStore.getValue();
                final VoteStore voteStore = (VoteStore) container.voteStore.getValue();
                final ShareStore shareStore = (ShareStore) container.shareStore.getValue();
                final UserEmailHolder userEmailHolder = (UserEmailHolder) container.userEmailHolder.getValue();
                final TagStore tagStore = (TagStore) container.tagStore.getValue();
                final SessionManager sessionManager = (SessionManager) container.sessionManager.getValue();
                final SyncManager syncManager = (SyncManager) container.syncManager.getValue();
                final AuthStore authStore = (AuthStore) container.authStore.getValue();
                final CurrentStateHolder currentStateHolder = (CurrentStateHolder) container.currentStateHolder.getValue();
                // These getClass() calls throw NullPointerException if any of the four
                // session-related values is null; after this check the values are not used again.
                sessionManager.getClass();
                syncManager.getClass();
                authStore.getClass();
                currentStateHolder.getClass();
                new TypedHandler((byte) 14);
                final CalendarStore calendarStore = (CalendarStore) container.calendarStore.getValue();
                final MapStore mapStore = (MapStore) container.mapStore.getValue();
                final ErrorHandlerHolder errorHandlerHolder = (ErrorHandlerHolder) container.errorHandlerHolder.getValue();
                final WeatherStore weatherStore = (WeatherStore) container.weatherStore.getValue();
                final NewsStore newsStore = (NewsStore) container.newsStore.getValue();
                // Every value read above is checked for null here, so a missing one stops the
                // branch before AppDependencies or AppConfig is created.
                reportStore.getClass();
                searchIndex.getClass();
                searchStore.getClass();
                searchHandler.getClass();
                friendStore.getClass();
                telemetry.getClass();
                groupStore.getClass();
                commentStore.getClass();
                voteStore.getClass();
                shareStore.getClass();
                userEmailHolder.getClass();
                calendarStore.getClass();
                tagStore.getClass();
                mapStore.getClass();
                errorHandlerHolder.getClass();
                weatherStore.getClass();
                newsStore.getClass();
                // The fields are assigned after construction and before AppConfig is made, so
                // AppConfig only ever sees the populated object; just these ten fields are set.
                final AppDependencies dependencies = new AppDependencies();
                dependencies.searchIndex = searchIndex;
                dependencies.commentStore = commentStore;
                dependencies.voteStore = voteStore;
                dependencies.shareStore = shareStore;
                dependencies.userEmailHolder = userEmailHolder;
                dependencies.calendarStore = calendarStore;
                dependencies.tagStore = tagStore;
                dependencies.errorHandlerHolder = errorHandlerHolder;
                dependencies.weatherStore = weatherStore;
                dependencies.newsStore = newsStore;
                return new AppConfig(dependencies);
            }
            case 21: {
                SearchIndex searchIndex = (SearchIndex) container.searchIndex.getValue();

                return new CallbackHolder(searchIndex);
            }
            case 22: {
                ApiClient apiClient = (ApiClient) container.apiClient.getValue();

                return new ProfileCache(apiClient);
            }
            case 23: {
                final Context context = container.context;

                // StorageHelper is created from the Context on each call, and no holder is read
                // for this branch.
                return new ImageLoader(new StorageHelper(context));
            }
            case 24: {
                PreferenceStore preferenceStore = (PreferenceStore) container.preferenceStore.getValue();

                return new StateHolder(preferenceStore);
            }
            case 25: {
                OrderStore orderStore = (OrderStore) container.orderStore.getValue();
                OrderCache orderCache = (OrderCache) container.orderCache.getValue();
                PreferenceStore preferenceStore = (PreferenceStore) container.preferenceStore.getValue();

                // This branch and kind 24 read the same preferenceStore holder, so StateHolder and
                // OrderController can share one store.
                return new OrderController(orderStore, orderCache, preferenceStore);
            }
            case 26: {
                SubscriptionStore subscriptionStore = (SubscriptionStore) container.subscriptionStore.getValue();

                return new SubscriptionController(subscriptionStore);
            }
            case 27: {
                Context context = container.context;
                // A new Clock is made per call, so each AuthController gets its own.
                final Clock clock = new Clock();
                SecurityStore securityStore = (SecurityStore) container.securityStore.getValue();

                return new AuthController(context, clock, securityStore);
            }
            case 28: {
                final Context context = container.context;

                return new WalletStore(context);
            }
            default: {
                ((CartStore) container.cartStore.getValue()).getClass();
                // The same lazyStore holder is read twice, and each result is cast to
                // CheckoutStore and null-checked before EmptyModule is returned.
                LazyStore checkoutStore = container.lazyStore;
                ((CheckoutStore) checkoutStore.getValue()).getClass();
                ((CheckoutStore) checkoutStore.getValue()).getClass();

                return new EmptyModule();
            }
        }
    }
}
