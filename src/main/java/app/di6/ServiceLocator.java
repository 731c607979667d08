/*
 * Builds and hands out the app's shared components from one object. Each component sits in a
 * static field produced by j_2.a from a create method. A getter calls getValue on that field and
 * casts the result to the interface callers use. Several create methods reach back through
 * instance for other components, so the facades and FeatureHub are assembled from pieces the
 * locator also hands out directly. The paging component's app repository goes into every facade.
 * Only instance is public, and the constructor is private.
 */
package app.di6;

import ads.listener.AdDisplayListener;
import ads.listener.AdEventListener;
import ads2.AdUnitStore;
import ads3.AdConfigStore;
import ads3.PickPhotoStore;
import app.ads.AdUiConfig;
import app.ads.AdUnitConfig;
import ads.listener.AbstractResultActions;
import app.base5.ResultFeatures;
import app.featurehub.BaseActivityHooks;
import app.featurehub.DefaultAdEventListener;
import app.featurehub.DefaultSchedule;
import app.featurehub.DefaultSearch;
import app.featurehub.DefaultSettings;
import app.featurehub.FeatureHub;
import com.elrino.artimindchatbox.utils.BasePrefers;
import appinfo.AppConfig;
import appinfo.AppRepository;
import appinfo.ServiceConfig;
import config.aggregate.ConfigAggregate;
import config.aggregate.DefaultAppRepository;
import config.aggregate.DefaultServiceConfig;
import config2.IntConfig;
import export.ExportModule;
import exporter.DefaultExportState;
import exportstate.ExportState;
import history.HistoryModule;
import history.HistorySource;
import history.HistoryStore;
import keys.DefaultResultActions;
import reminder.AdPreferences;
import reminder.ReminderModule;
import reminder.ReminderSettings;
import reminderstore.ReminderPreferences;
import reminderstore.ReminderSettingsStore;
import schedule.ScheduleConfig;
import settings.SearchConfig;
import settings.SettingsConfig;
import subscription.ActionConfig;
import vj.i_2;
import vj.j_2;

public final class ServiceLocator {
    /**
     * Declared before every component field so instance is already assigned when any create method
     * below reads components through it. Moved lower, those reads could hit null during class
     * initialisation.
     */
    public static final ServiceLocator instance = new ServiceLocator();
    /**
     * Base preferences object. The network, dispatch, crypto, data, sync and record factories all
     * pass it to their constructors.
     */
    private static final i_2 coreComponent$delegate = j_2.a(() -> createCoreComponent());
    private static final i_2 storeComponent$delegate = j_2.a(() -> createStoreComponent());
    private static final i_2 dataComponent$delegate = j_2.a(() -> createDataComponent());
    private static final i_2 dispatchComponent$delegate = j_2.a(() -> createDispatchComponent());
    private static final i_2 stateComponent$delegate = j_2.a(() -> createStateComponent());
    private static final i_2 configComponent$delegate = j_2.a(() -> createConfigComponent());
    private static final i_2 networkComponent$delegate = j_2.a(() -> createNetworkComponent());
    private static final i_2 syncComponent$delegate = j_2.a(() -> createSyncComponent());
    private static final i_2 cryptoComponent$delegate = j_2.a(() -> createCryptoComponent());
    private static final i_2 recordComponent$delegate = j_2.a(() -> createRecordComponent());
    private static final i_2 subscriptionComponent$delegate = j_2.a(() -> createSubscriptionComponent());
    private static final i_2 pagingComponent$delegate = j_2.a(() -> createPagingComponent());
    private static final i_2 searchComponent$delegate = j_2.a(() -> createSearchComponent());
    private static final i_2 settingsComponent$delegate = j_2.a(() -> createSettingsComponent());
    private static final i_2 routeComponent$delegate = j_2.a(() -> createRouteComponent());
    private static final i_2 navComponent$delegate = j_2.a(() -> createNavComponent());
    private static final i_2 scheduleComponent$delegate = j_2.a(() -> createScheduleComponent());
    private static final i_2 historyComponent$delegate = j_2.a(() -> createHistoryComponent());
    private static final i_2 reminderComponent$delegate = j_2.a(() -> createReminderComponent());
    private static final i_2 exportComponent$delegate = j_2.a(() -> createExportComponent());
    private static final i_2 uiComponent$delegate = j_2.a(() -> createUiComponent());
    private static final i_2 sessionComponent$delegate = j_2.a(() -> createSessionComponent());
    private static final i_2 keyComponent$delegate = j_2.a(() -> createKeyComponent());
    private static final i_2 cacheComponent$delegate = j_2.a(() -> createCacheComponent());
    /**
     * createMediaComponent reads aggregateComponent$delegate, declared on the next line, so that
     * field must already be assigned whenever this factory runs.
     */
    private static final i_2 mediaComponent$delegate = j_2.a(() -> createMediaComponent());
    private static final i_2 aggregateComponent$delegate = j_2.a(() -> createAggregateComponent());

    private ServiceLocator() {
    }

    private static final BaseActivityHooks createNavComponent() {
        return new BaseActivityHooks();
    }

    /**
     * Casts the BaseActivityHooks from createNavComponent to AdDisplayListener. Every getter casts
     * this way, so a factory returning a type that lacks the interface fails with
     * ClassCastException when read.
     */
    public final AdDisplayListener getNavComponent() {
        return (AdDisplayListener) navComponent$delegate.getValue();
    }

    private static final AdUnitStore createNetworkComponent() {
        return new AdUnitStore(instance.getCoreComponent());
    }

    /**
     * Returns the AdUnitStore cast to sessionads.AdsConfig. SessionFacade takes its ad unit,
     * placement, format, network, state and flags from it.
     */
    public final sessionads.AdsConfig getNetworkComponent() {
        return (sessionads.AdsConfig) networkComponent$delegate.getValue();
    }

    private static final IntConfig createConfigComponent() {
        // Constructor call that leaves the optional argument at its default.
        return new IntConfig(0, 1, null);
    }

    /**
     * Fully qualified because getStoreComponent returns subscription.UiConfig, and Java cannot
     * import two types with one simple name. The same holds for the two AdsConfig and ModuleConfig
     * types.
     */
    public final uiconfig.UiConfig getConfigComponent() {
        return (uiconfig.UiConfig) configComponent$delegate.getValue();
    }

    public final SettingsConfig getSettingsComponent() {
        return (SettingsConfig) settingsComponent$delegate.getValue();
    }

    public final AppConfig getMediaComponent() {
        return (AppConfig) mediaComponent$delegate.getValue();
    }

    public final ActionConfig getSubscriptionComponent() {
        return (ActionConfig) subscriptionComponent$delegate.getValue();
    }

    public final AbstractResultActions getKeyComponent() {
        return (AbstractResultActions) keyComponent$delegate.getValue();
    }

    /**
     * The app repository passed to ConfigAggregate and taken by each facade in this package for
     * its app name, language, version, package, region, flavor and channel.
     */
    public final AppRepository getPagingComponent() {
        return (AppRepository) pagingComponent$delegate.getValue();
    }

    public final SearchConfig getSearchComponent() {
        return (SearchConfig) searchComponent$delegate.getValue();
    }

    /**
     * Returns the AdConfigStore cast to HistoryStore. HistoryFacade sends ad unit, placement,
     * state and flags to it.
     */
    public final HistoryStore getSyncComponent() {
        return (HistoryStore) syncComponent$delegate.getValue();
    }

    public final HistorySource getDataComponent() {
        return (HistorySource) dataComponent$delegate.getValue();
    }

    /**
     * Returns the AdUnitConfig cast to subscription.AdsConfig, which SubscriptionFacade uses for
     * its ad unit, placement, state and flags.
     */
    public final subscription.AdsConfig getCryptoComponent() {
        return (subscription.AdsConfig) cryptoComponent$delegate.getValue();
    }

    public final subscription.UiConfig getStoreComponent() {
        return (subscription.UiConfig) storeComponent$delegate.getValue();
    }

    /**
     * ReminderPreferences cast to AdPreferences, the store ReminderFacade uses for reminder ad
     * unit, placement, state and flags.
     */
    public final AdPreferences getRecordComponent() {
        return (AdPreferences) recordComponent$delegate.getValue();
    }

    public final ReminderSettings getDispatchComponent() {
        return (ReminderSettings) dispatchComponent$delegate.getValue();
    }

    /**
     * DefaultExportState behind the ExportState interface. ExportFacade reads only the ad layout
     * from it.
     */
    public final ExportState getStateComponent() {
        return (ExportState) stateComponent$delegate.getValue();
    }

    public final ServiceConfig getCacheComponent() {
        return (ServiceConfig) cacheComponent$delegate.getValue();
    }

    public final AdEventListener getRouteComponent() {
        return (AdEventListener) routeComponent$delegate.getValue();
    }

    private static final BasePrefers createCoreComponent() {
        return BasePrefers.Companion.getInstance();
    }

    /**
     * Public as well as used internally, so outside code and the stores built here both reach the
     * base preferences through the same field.
     */
    public final BasePrefers getCoreComponent() {
        return (BasePrefers) coreComponent$delegate.getValue();
    }

    /**
     * Private because the FeatureHub is reached only through createMediaComponent, which passes it
     * into ConfigAggregate.
     */
    private final ResultFeatures getAggregateComponent() {
        return (ResultFeatures) aggregateComponent$delegate.getValue();
    }

    public final ScheduleConfig getScheduleComponent() {
        return (ScheduleConfig) scheduleComponent$delegate.getValue();
    }

    /**
     * This getter and the four private getters after it feed only createAggregateComponent, which
     * hands the facades to FeatureHub.
     */
    private final HistoryModule getHistoryComponent() {
        return (HistoryModule) historyComponent$delegate.getValue();
    }

    private final ReminderModule getReminderComponent() {
        return (ReminderModule) reminderComponent$delegate.getValue();
    }

    private final ExportModule getExportComponent() {
        return (ExportModule) exportComponent$delegate.getValue();
    }

    private final uimodule.ModuleConfig getUiComponent() {
        return (uimodule.ModuleConfig) uiComponent$delegate.getValue();
    }

    private final session.ModuleConfig getSessionComponent() {
        return (session.ModuleConfig) sessionComponent$delegate.getValue();
    }

    private static final ConfigAggregate createMediaComponent() {
        // Builds ConfigAggregate from eight components. getAggregateComponent in turn builds
        // FeatureHub and its facades, so the first media lookup can construct most of the graph.
        return new ConfigAggregate(instance.getSettingsComponent(), instance.getNavComponent(), instance.getRouteComponent(), instance.getSearchComponent(), instance.getScheduleComponent(), instance.getCacheComponent(), instance.getAggregateComponent(), instance.getPagingComponent());
    }

    /**
     * Facade constructors pull their own dependencies from instance, so these factories take no
     * arguments.
     */
    private static final SubscriptionFacade createSubscriptionComponent() {
        return new SubscriptionFacade();
    }

    private static final ReminderFacade createReminderComponent() {
        return new ReminderFacade();
    }

    private static final ExportFacade createExportComponent() {
        return new ExportFacade();
    }

    private static final DefaultSchedule createScheduleComponent() {
        return new DefaultSchedule();
    }

    private static final DefaultAppRepository createPagingComponent() {
        return new DefaultAppRepository();
    }

    private static final DefaultSearch createSearchComponent() {
        return new DefaultSearch();
    }

    /**
     * The route, settings and key factories return existing static instances rather than creating
     * new objects.
     */
    private static final DefaultAdEventListener createRouteComponent() {
        return DefaultAdEventListener.instance;
    }

    private static final DefaultSettings createSettingsComponent() {
        return DefaultSettings.instance;
    }

    private static final ReminderSettingsStore createDispatchComponent() {
        return new ReminderSettingsStore(instance.getCoreComponent());
    }

    private static final DefaultExportState createStateComponent() {
        return new DefaultExportState();
    }

    private static final AdUnitConfig createCryptoComponent() {
        return new AdUnitConfig(instance.getCoreComponent());
    }

    private static final AdUiConfig createStoreComponent() {
        return new AdUiConfig();
    }

    private static final PickPhotoStore createDataComponent() {
        return new PickPhotoStore(instance.getCoreComponent());
    }

    private static final AdConfigStore createSyncComponent() {
        return new AdConfigStore(instance.getCoreComponent());
    }

    private static final SessionFacade createSessionComponent() {
        return new SessionFacade();
    }

    private static final DefaultServiceConfig createCacheComponent() {
        return new DefaultServiceConfig();
    }

    private static final ReminderPreferences createRecordComponent() {
        return new ReminderPreferences(instance.getCoreComponent());
    }

    private static final UiFacade createUiComponent() {
        return new UiFacade();
    }

    private static final HistoryFacade createHistoryComponent() {
        return new HistoryFacade();
    }

    private static final DefaultResultActions createKeyComponent() {
        return DefaultResultActions.instance;
    }

    private static final FeatureHub createAggregateComponent() {
        // FeatureHub takes the history, subscription, reminder, key, export, ui and session
        // components in this order. Each facade constructor reached here calls back into instance
        // for the paging component and its own stores.
        return new FeatureHub(instance.getHistoryComponent(), instance.getSubscriptionComponent(), instance.getReminderComponent(), instance.getKeyComponent(), instance.getExportComponent(), instance.getUiComponent(), instance.getSessionComponent());
    }
}
