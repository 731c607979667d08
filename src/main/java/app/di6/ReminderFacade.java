/*
 * Gives the reminder module one object for its ad settings and app metadata, forwarding every call
 * unchanged. The layout comes from the dispatch component, a settings store built on the locator's
 * base preferences. Ad unit, placement, state and flags go through the record component. App
 * details come from the paging component's repository, which every facade in this package takes.
 */
package app.di6;

import adstate.AdState;

import reminder.ReminderModule;
import reminder.ReminderSettings;
import reminder.AdPreferences;

import appinfo.AppRepository;

public final class ReminderFacade implements ReminderModule, ReminderSettings, AdPreferences, AppRepository {
    private final AdPreferences adPreferences;
    private final AppRepository appRepository;
    private final ReminderSettings reminderSettings;

    ReminderFacade() {
        ServiceLocator locator = ServiceLocator.instance;
        reminderSettings = locator.getDispatchComponent();
        // Reads and writes of ad state and flags both target this one preferences object. A value
        // set through setReminderAdState is therefore what getReminderAdState asks for next, as
        // long as the delegate keeps it.
        adPreferences = locator.getRecordComponent();
        appRepository = locator.getPagingComponent();
    }

    @Override
    public String getReminderAdUnitId() {
        return adPreferences.getReminderAdUnitId();
    }

    @Override
    public String getAppChannel() {
        return appRepository.getAppChannel();
    }

    @Override
    public String getReminderAdPlacement() {
        return adPreferences.getReminderAdPlacement();
    }

    @Override
    public void setReminderAdState(AdState state) {
        adPreferences.setReminderAdState(state);
    }

    @Override
    public void setReminderAdFlags(boolean primary, boolean secondary) {
        adPreferences.setReminderAdFlags(primary, secondary);
    }

    @Override
    public AdState getReminderAdState() {
        return adPreferences.getReminderAdState();
    }

    @Override
    public int getReminderAdLayout() {
        return reminderSettings.getReminderAdLayout();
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
}
