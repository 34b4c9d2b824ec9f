package com.drarotia.launcher.permission;

/**
 * Every run ends in a caught exception and has no other effect.
 */
class CaughtFailureRunnable implements Runnable {
    @Override
    public final void run() {
        try {
            // throws a NullPointerException, which is caught and logged below
            throw null;
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
