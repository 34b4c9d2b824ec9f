package com.drarotia.launcher.base

/**
 * 添加需要操作的文件到集合中
 *
 */
class EventAddFileOperationToList
