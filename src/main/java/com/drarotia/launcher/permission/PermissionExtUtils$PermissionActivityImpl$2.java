package com.drarotia.launcher.permission;

/**
 * Implements the empty ShouldRequest interface and adds no members.
 */
class PermissionExtUtils$PermissionActivityImpl$2 implements PermissionExtUtils.OnExplainListener.ShouldRequest {
}
