package app.download

/** The state of an app-update download: Idle, DownloadProgress or Finished. */
abstract class DownloadState
