/*
 * Serves the export module's ad settings and app metadata by forwarding every call to one of three
 * collaborators, with no logic of its own. Ad layout comes from the locator's export state
 * component, and app details come from the paging component's app repository. Every other ad value
 * comes from an Exporter this facade creates for itself. Instances are built through
 * ServiceLocator, whose getters must already be usable when the constructor runs.
 */
package app.di6;

import adstate.AdState;

import export.ExportModule;
import exportstate.ExportState;
import exportconfig.ExportConfig;
import exporter.Exporter;

import appinfo.AppRepository;

public final class ExportFacade implements ExportModule, ExportState, ExportConfig, AppRepository {
    private final AppRepository appRepository;
    private final Exporter exporter;
    private final ExportState stateStore;

    ExportFacade() {
        ServiceLocator locator = ServiceLocator.instance;
        stateStore = locator.getStateComponent();
        // Created here rather than fetched from the locator. The state and flags set below
        // therefore go to this facade's own Exporter, which is also where the matching getters
        // read them.
        exporter = new Exporter();
        appRepository = locator.getPagingComponent();
    }

    @Override
    public AdState getExportAdState() {
        return exporter.getExportAdState();
    }

    @Override
    public String getAppChannel() {
        return appRepository.getAppChannel();
    }

    @Override
    public int getExportAdLayout() {
        return stateStore.getExportAdLayout();
    }

    @Override
    public String getExportAdUnitId() {
        return exporter.getExportAdUnitId();
    }

    @Override
    public void setExportAdState(AdState state) {
        exporter.setExportAdState(state);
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
    public String getAppFlavor() {
        return appRepository.getAppFlavor();
    }

    @Override
    public void setExportAdFlags(boolean primary, boolean secondary) {
        exporter.setExportAdFlags(primary, secondary);
    }

    @Override
    public String getExportAdPlacement() {
        return exporter.getExportAdPlacement();
    }

    @Override
    public String getExportAdFormat() {
        return exporter.getExportAdFormat();
    }

    @Override
    public String getExportAdNetwork() {
        return exporter.getExportAdNetwork();
    }
}
