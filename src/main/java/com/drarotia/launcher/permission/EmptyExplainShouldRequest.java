/*
 * Empty implementation of the explain listener's ShouldRequest interface, with no behaviour.
 */
package com.drarotia.launcher.permission;

class EmptyExplainShouldRequest implements PermissionExtUtils.OnExplainListener.ShouldRequest {
}
