package com.drarotia.launcher.main.filemanager;

import com.drarotia.launcher.main.filemanager.adapter.MediaListAdapter;
import com.drarotia.launcher.main.filemanager.file.BaseFile;

/**
 * Ties the adapter's click and long-click listener interfaces to the file list activity it holds.
 */
public class FileManagerItemListener implements MediaListAdapter.OnItemClickListener, MediaListAdapter.OnItemLongClickListener {

    public final FileManagerListAct activity;

    public FileManagerItemListener(FileManagerListAct activity) {
        this.activity = activity;
    }

    /** A tap on a row; the list page's own listener overrides it. */
    public void onItemClick(int viewType, BaseFile baseFile) {
    }

    /** A long press on a row; the list page's own listener overrides it. */
    public void onItemLongClick(int viewType, BaseFile baseFile) {
    }
}
