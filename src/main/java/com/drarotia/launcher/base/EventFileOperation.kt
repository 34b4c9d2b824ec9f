package com.drarotia.launcher.base

/**
 * 文件操作完成之后的事件（删除.粘贴.移动等）
 *
 */
class EventFileOperation
