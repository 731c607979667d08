/*
 * Combines the subscription module's ad settings and app metadata behind one object that
 * ServiceLocator hands out as its subscription component. Layout comes from the store component,
 * ad unit, placement, state and flags from the crypto component, and app details from the paging
 * component's repository. Each method is a single forwarded call. The constructor reads these from
 * ServiceLocator.instance, so the locator must be initialised first.
 */
package app.di6;

import adstate.AdState;

import subscription.ActionConfig;
import subscription.AdsConfig;
import subscription.UiConfig;

import appinfo.AppRepository;

/**
 * Implements ActionConfig, which is the type ServiceLocator.getSubscriptionComponent casts its
 * value to.
 */
public final class SubscriptionFacade implements ActionConfig, UiConfig, AdsConfig, AppRepository {
    private final AppRepository appRepository;
    private final UiConfig uiConfig;
    private final AdsConfig adsConfig;

    SubscriptionFacade() {
        ServiceLocator locator = ServiceLocator.instance;
        uiConfig = locator.getStoreComponent();
        // The setters and getters for ad state and flags all go to this one component, keeping a
        // write and the following read on the same object.
        adsConfig = locator.getCryptoComponent();
        appRepository = locator.getPagingComponent();
    }

    @Override
    public String getAppChannel() {
        return appRepository.getAppChannel();
    }

    @Override
    public int getSubscriptionAdLayout() {
        return uiConfig.getSubscriptionAdLayout();
    }

    @Override
    public String getSubscriptionAdUnitId() {
        return adsConfig.getSubscriptionAdUnitId();
    }

    @Override
    public int getAppName() {
        return appRepository.getAppName();
    }

    @Override
    public String getLanguage() {
        return appRepository.getLanguage();
    }

    @Override
    public void setSubscriptionAdFlags(boolean primary, boolean secondary) {
        adsConfig.setSubscriptionAdFlags(primary, secondary);
    }

    @Override
    public String getAppVersion() {
        return appRepository.getAppVersion();
    }

    @Override
    public String getAppPackage() {
        return appRepository.getAppPackage();
    }

    @Override
    public String getAppRegion() {
        return appRepository.getAppRegion();
    }

    @Override
    public String getAppFlavor() {
        return appRepository.getAppFlavor();
    }

    @Override
    public String getSubscriptionAdPlacement() {
        return adsConfig.getSubscriptionAdPlacement();
    }

    @Override
    public AdState getSubscriptionAdState() {
        return adsConfig.getSubscriptionAdState();
    }

    @Override
    public void setSubscriptionAdState(AdState state) {
        adsConfig.setSubscriptionAdState(state);
    }
}
