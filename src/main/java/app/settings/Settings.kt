package app.settings

import app.storage.LocalStore

/**
 * The restore module's settings, kept in its LocalStore. Nothing in the module reads them yet.
 */
interface Settings

class SettingsRepository(localStore: LocalStore) : Settings
