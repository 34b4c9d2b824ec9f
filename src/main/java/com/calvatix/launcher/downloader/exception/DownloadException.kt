/*
 * Wraps a DownloadError and an optional cause, using the error's name as the message.
 */
package com.calvatix.launcher.downloader.exception

class DownloadException(val error: DownloadError,override val cause: Throwable? = null) : Exception(error.name) {
}
