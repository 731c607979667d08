/*
 * Exposes the UI module's ad settings and app metadata through one object, each method forwarding
 * to a single helper. Layout is read from the locator's config component and app details from the
 * paging component's repository. Ad unit, placement, format, network, state and flags come from an
 * AdConfig this facade builds for itself.
 */
package app.di6;

import uimodule.ModuleConfig;

import uiconfig.UiConfig;

import uiads.AdsConfig;

import adstate.AdState;

import config2.AdConfig;

import appinfo.AppRepository;

public final class UiFacade implements ModuleConfig, UiConfig, AdsConfig, AppRepository {
    private final AppRepository appRepository;
    private final AdConfig adConfig;
    private final UiConfig uiConfig;

    UiFacade() {
        ServiceLocator locator = ServiceLocator.instance;
        // The value passes through a cast to uiconfig.UiConfig inside getConfigComponent, which
        // throws ClassCastException if the stored component does not implement that interface.
        uiConfig = locator.getConfigComponent();
        // Built per facade rather than fetched from ServiceLocator, so the ad state and flags set
        // through this facade go to its own AdConfig and are read back from it.
        adConfig = new AdConfig(null, null, null, null, null, 31, null);
        appRepository = locator.getPagingComponent();
    }

    @Override
    public void setUiAdState(AdState state) {
        adConfig.setUiAdState(state);
    }

    @Override
    public String getAppChannel() {
        return appRepository.getAppChannel();
    }

    @Override
    public String getUiAdUnitId() {
        return adConfig.getUiAdUnitId();
    }

    @Override
    public String getUiAdPlacement() {
        return adConfig.getUiAdPlacement();
    }

    @Override
    public AdState getUiAdState() {
        return adConfig.getUiAdState();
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
    public String getUiAdFormat() {
        return adConfig.getUiAdFormat();
    }

    @Override
    public String getAppFlavor() {
        return appRepository.getAppFlavor();
    }

    @Override
    public void setUiAdFlags(boolean primary, boolean secondary) {
        adConfig.setUiAdFlags(primary, secondary);
    }

    @Override
    public int getUiAdLayout() {
        return uiConfig.getUiAdLayout();
    }

    @Override
    public String getUiAdNetwork() {
        return adConfig.getUiAdNetwork();
    }
}
