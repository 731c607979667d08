/*
 * Presents the history module's ad settings and app metadata as one object by forwarding each call
 * to a component taken from ServiceLocator. Layout is read from the data component, and ad unit,
 * placement, state and flags go through the sync component. App details come from the paging
 * component, which every facade in this package also takes. Nothing is cached or computed here, so
 * whatever the delegates return, including null, passes through unchanged.
 */
package app.di6;

import adstate.AdState;

import history.HistoryModule;
import history.HistorySource;
import history.HistoryStore;

import appinfo.AppRepository;

public final class HistoryFacade implements HistoryModule, HistorySource, HistoryStore, AppRepository {
    private final HistoryStore historyStore;
    private final AppRepository appRepository;
    private final HistorySource dataSource;

    HistoryFacade() {
        ServiceLocator locator = ServiceLocator.instance;
        dataSource = locator.getDataComponent();
        // setHistoryAdState stores into this sync component and getHistoryAdState reads from the
        // same one, so both must stay on one field.
        historyStore = locator.getSyncComponent();
        appRepository = locator.getPagingComponent();
    }

    @Override
    public String getHistoryAdUnitId() {
        return historyStore.getHistoryAdUnitId();
    }

    @Override
    public void setHistoryAdState(AdState state) {
        historyStore.setHistoryAdState(state);
    }

    @Override
    public String getAppChannel() {
        return appRepository.getAppChannel();
    }

    @Override
    public int getHistoryAdLayout() {
        return dataSource.getHistoryAdLayout();
    }

    @Override
    public AdState getHistoryAdState() {
        return historyStore.getHistoryAdState();
    }

    @Override
    public String getHistoryAdPlacement() {
        return historyStore.getHistoryAdPlacement();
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
    public void setHistoryAdFlags(boolean primary, boolean secondary) {
        historyStore.setHistoryAdFlags(primary, secondary);
    }

    @Override
    public String getAppRegion() {
        return appRepository.getAppRegion();
    }

    @Override
    public String getAppFlavor() {
        return appRepository.getAppFlavor();
    }
}
