/*
 * Declares empty nested classes Params and Path with no members.
 */
package com.drarotia.launcher.router

class Router {
    class Params
    class Path
}
