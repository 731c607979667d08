package fitting.sdk

// Hooks a host may hand the fitting SDK through FittingConfig; this app hands none (each getter returns null).

interface EditorDelegate

interface RemoteConfigDelegate

interface EventTrackerDelegate

interface ImageRepositoryDelegate
