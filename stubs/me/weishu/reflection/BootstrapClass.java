// Stand-in for weishu FreeReflection (not served by any registry here): the bootstrap's
// VMRuntime instance (a) and its setHiddenApiExemptions method (b). Both stay null here, so the
// caller takes its own fallback path.
package me.weishu.reflection;

import java.lang.reflect.Method;

public final class BootstrapClass {
    public static Object a;
    public static Method b;

    private BootstrapClass() {
    }
}
