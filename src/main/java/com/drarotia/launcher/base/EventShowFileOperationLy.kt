package com.drarotia.launcher.base

/**
 * 展示文件操作ui的事件
 *
 */
class EventShowFileOperationLy
