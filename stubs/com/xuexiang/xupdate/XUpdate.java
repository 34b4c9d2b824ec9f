// Stand-in for the xuexiang XUpdate library (not served by any registry here): the entry point:
// the application context and the globally set HTTP service, parser, prompter and failure listener.
package com.xuexiang.xupdate;

import android.content.Context;

import com.xuexiang.xupdate.listener.OnUpdateFailureListener;
import com.xuexiang.xupdate.proxy.IUpdateHttpService;
import com.xuexiang.xupdate.proxy.IUpdateParser;
import com.xuexiang.xupdate.proxy.IUpdatePrompter;
import com.xuexiang.xupdate.proxy.impl.DefaultUpdateHttpService;
import com.xuexiang.xupdate.proxy.impl.DefaultUpdateParser;
import com.xuexiang.xupdate.proxy.impl.DefaultUpdatePrompter;

public final class XUpdate {
    private static final XUpdate INSTANCE = new XUpdate();
    static Context context;
    IUpdateHttpService httpService = new DefaultUpdateHttpService();
    IUpdateParser parser = new DefaultUpdateParser();
    IUpdatePrompter prompter = new DefaultUpdatePrompter();
    OnUpdateFailureListener failureListener;

    public static XUpdate get() {
        return INSTANCE;
    }

    public XUpdate init(Context context) {
        XUpdate.context = context.getApplicationContext();
        return this;
    }

    public XUpdate setIUpdateHttpService(IUpdateHttpService service) {
        httpService = service;
        return this;
    }

    public XUpdate setIUpdateParser(IUpdateParser parser) {
        this.parser = parser;
        return this;
    }

    public XUpdate setIUpdatePrompter(IUpdatePrompter prompter) {
        this.prompter = prompter;
        return this;
    }

    public XUpdate setOnUpdateFailureListener(OnUpdateFailureListener listener) {
        failureListener = listener;
        return this;
    }

    /** The application context. */
    public static Context getContext() {
        return context;
    }

    /** A new update builder for this context. */
    public static UpdateManager.Builder newBuild(Context context) {
        if (XUpdate.context == null) XUpdate.context = context.getApplicationContext();
        return new UpdateManager.Builder(context);
    }
}
