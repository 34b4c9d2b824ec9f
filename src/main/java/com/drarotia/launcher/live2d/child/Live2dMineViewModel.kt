/*
 * Adds nothing to Live2dViewModel; only the type differs, which Live2dMineModelFactory creates.
 */
package com.drarotia.launcher.live2d.child

class Live2dMineViewModel : Live2dViewModel()
