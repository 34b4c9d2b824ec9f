package com.drarotia.launcher.main.filemanager;

import com.drarotia.launcher.main.filemanager.adapter.MediaListAdapter;

/**
 * Ties the adapter's click and long-click listener interfaces to the file list activity it holds.
 */
public final class FileManagerItemListener implements MediaListAdapter.OnItemClickListener, MediaListAdapter.OnItemLongClickListener {

    public final FileManagerListAct activity;

    public FileManagerItemListener(FileManagerListAct activity) {
        this.activity = activity;
    }
}
