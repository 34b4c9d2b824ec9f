package com.drarotia.launcher.permission;

/**
 * Implements the empty ShouldRequest interface and adds no members.
 */
class PermissionExtUtils$1 implements PermissionExtUtils.OnRationaleListener.ShouldRequest {
}
