/*
 * Backs the session module's ad and app-info interfaces by forwarding each call to one of three
 * helpers. Layout and the ad binder come from an AdConfigProvider the facade creates for itself.
 * Ad unit, placement, format, network, state and flags go to the network component from
 * ServiceLocator, and app details go to the paging component's repository. No call adds logic, so
 * nulls and exceptions from the helpers reach the caller unchanged.
 */
package app.di6;

import adstate.AdState;

import ads2.AdConfigProvider;

import kotlin.jvm.functions.Function1;

import session.ModuleConfig;

import sessionads.AdsConfig;

import sessionui.UiConfig;

import appinfo.AppRepository;

public final class SessionFacade implements ModuleConfig, UiConfig, AdsConfig, AppRepository {
    private final AdsConfig adsConfig;
    private final AppRepository appRepository;
    /**
     * Initialised with the field, before the constructor body runs, so it does not depend on
     * ServiceLocator and belongs to this facade alone.
     */
    private final AdConfigProvider provider = new AdConfigProvider();

    SessionFacade() {
        ServiceLocator locator = ServiceLocator.instance;
        adsConfig = locator.getNetworkComponent();
        appRepository = locator.getPagingComponent();
    }

    @Override
    public int getSessionAdLayout() {
        return provider.getSessionAdLayout();
    }

    @Override
    public String getAppChannel() {
        return appRepository.getAppChannel();
    }

    @Override
    public String getSessionAdUnitId() {
        return adsConfig.getSessionAdUnitId();
    }

    @Override
    public String getSessionAdPlacement() {
        return adsConfig.getSessionAdPlacement();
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
    public void setSessionAdState(AdState state) {
        adsConfig.setSessionAdState(state);
    }

    @Override
    public AdState getSessionAdState() {
        return adsConfig.getSessionAdState();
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

    /**
     * Returns the provider's binder as a raw Function1, so callers get no compile-time check on
     * its argument or result type.
     */
    @Override
    public Function1 getSessionAdBinder() {
        return provider.getSessionAdBinder();
    }

    @Override
    public String getSessionAdFormat() {
        return adsConfig.getSessionAdFormat();
    }

    @Override
    public String getSessionAdNetwork() {
        return adsConfig.getSessionAdNetwork();
    }

    @Override
    public void setSessionAdFlags(boolean primary, boolean secondary) {
        adsConfig.setSessionAdFlags(primary, secondary);
    }
}
