// Stand-in for Tencent Shadow (not served by any registry here; its plugin host framework cannot be
// had, so no plugin is ever loaded): where its loggers come from.
package com.tencent.shadow.core.common;

public final class LoggerFactory {
    private static volatile ILoggerFactory factory;

    private LoggerFactory() {
    }

    public static void setILoggerFactory(ILoggerFactory loggerFactory) {
        factory = loggerFactory;
    }

    public static ILoggerFactory getILoggerFactory() {
        return factory;
    }

    public static Logger getLogger(Class<?> clazz) {
        if (factory == null) throw new IllegalStateException("LoggerFactory.setILoggerFactory was not called");
        return factory.getLogger(clazz.getName());
    }
}
