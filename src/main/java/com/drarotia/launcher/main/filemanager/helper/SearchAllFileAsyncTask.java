/*
 * Lists one directory's direct, non-hidden children in the background. The search filter turns
 * each child into a BaseFile or rejects it, and the accepted entries are sorted directories first,
 * then by name. The shared results list is filled off the main thread and then handed to the
 * callback in onPostExecute, together with the descending flag and needSort set to true.
 */
package com.drarotia.launcher.main.filemanager.helper;

import android.os.AsyncTask;

import com.drarotia.launcher.main.filemanager.file.BaseFile;
import com.drarotia.launcher.main.filemanager.helper.search.ISearchFile;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;

public class SearchAllFileAsyncTask extends AsyncTask<String, Integer, String> {
    public ISearchFile searchFilter;
    public ArrayList results;
    public boolean descending;
    public FileCategoryHelper.OnFileListCallBack callback;

    @Override
    protected String doInBackground(String... params) {

        ArrayList results = this.results;
        File f = new File(params[0]);
        // listFiles is null when the path is not a readable directory; in that case the callback
        // receives the list unchanged.
        File[] files = f.listFiles();
        if (files != null) {
            for (File file : files) {
                if (!file.isHidden()) {
                    BaseFile fileInfo = (BaseFile) searchFilter.checkFileWithType(file, false);
                    if (fileInfo != null) {
                        results.add(fileInfo);
                    }
                }
            }
            if (results != null && results.size() > 0) Collections.sort(results);
        }
        return null;
    }

    @Override
    protected void onPostExecute(String value) {
        if (callback != null) callback.onFileListLoaded(this.results, this.descending, true);

    }
}
