/*
 * Declares no methods, so implementing it adds no required code.
 */
package com.drarotia.launcher.main.filemanager.listener;

public interface IFileChangedListener {
}
