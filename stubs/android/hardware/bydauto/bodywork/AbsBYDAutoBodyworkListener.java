// Stand-in for the BYD head unit's bodywork listener (android.hardware.bydauto, part of the BYD
// platform SDK that only BYD cars carry; no registry serves it). The car calls these when a door
// or window changes; elsewhere nothing calls them.
package android.hardware.bydauto.bodywork;

public abstract class AbsBYDAutoBodyworkListener {
    public void onDoorStateChanged(int area, int state) {
    }

    public void onWindowStateChanged(int area, int state) {
    }
}
