package com.calvatix.launcher.downloader

/*
    监听下载任务的状态
*/
interface DownloadTaskListener
