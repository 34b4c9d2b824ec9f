// Stand-in for the xuexiang XUpdate library (not served by any registry here): the base of update parsers.
package com.xuexiang.xupdate.proxy.impl;

import com.xuexiang.xupdate.proxy.IUpdateParser;

public abstract class AbstractUpdateParser implements IUpdateParser {
}
