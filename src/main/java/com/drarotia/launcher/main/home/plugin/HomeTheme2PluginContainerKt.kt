/*
 * Holds the selected plugin page, shared by every container instance.
 */
package com.drarotia.launcher.main.home.plugin

var currentPage = HomeTheme2PluginContainer.initialPage
