// Stand-in for Tencent Shadow (not served by any registry here; its plugin host framework cannot be
// had, so no plugin is ever loaded): its logger.
package com.tencent.shadow.core.common;

public interface Logger {
    String getName();

    void debug(String msg);

    void info(String msg);

    void warn(String msg);

    void error(String msg);

    void error(String msg, Throwable t);
}
