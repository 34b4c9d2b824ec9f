/*
 * Declares ApiPath with an empty nested class Calvatix.
 */
package com.drarotia.launcher.api.constant

class ApiPath {
    class Calvatix
}
