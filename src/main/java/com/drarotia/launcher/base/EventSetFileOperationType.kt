package com.drarotia.launcher.base

/**
 * 设置要进行文件操作的类型（删除.粘贴.移动等）
 *
 */
class EventSetFileOperationType
