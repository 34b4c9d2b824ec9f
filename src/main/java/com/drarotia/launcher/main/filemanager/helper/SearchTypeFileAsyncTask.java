/*
 * Recursively walks the tree under one path on a background thread. Each visible file whose name
 * contains a dot goes to the search filter, and the BaseFile objects it accepts are collected.
 * Hidden files and hidden directories are skipped, along with everything beneath them. The
 * collected list is not sorted and follows depth-first listing order. onPostExecute then delivers
 * it to the callback with both flags false.
 */
package com.drarotia.launcher.main.filemanager.helper;

import android.os.AsyncTask;

import com.drarotia.launcher.main.filemanager.file.BaseFile;
import com.drarotia.launcher.main.filemanager.helper.search.ISearchFile;

import java.io.File;
import java.util.ArrayList;

/**
 * 递归搜索文件
 */
public class SearchTypeFileAsyncTask extends AsyncTask<String, Integer, String> {

    public ISearchFile searchFilter;
    public ArrayList results;
    public FileCategoryHelper.OnFileListCallBack callback;

    @Override
    protected String doInBackground(String... params) {
        File file = new File(params[0]);
        searchFiles(file, results);
        return null;
    }

    public final void searchFiles(File file, ArrayList filesCollection) {
        ISearchFile checkFile = this.searchFilter;
        try {
            if (!file.isHidden()) {
                if (file.isDirectory()) {
                    File[] subFiles = file.listFiles();
                    if (subFiles != null) {
                        for (int i = 0; i < subFiles.length; i++) {
                            File tmpF = subFiles[i];
                            if (!tmpF.isHidden()) {
                                if (tmpF.isFile()) {
                                    String name = tmpF.getName();
                                    int dotIndex = name.indexOf(".");
                                    // indexOf finds the first dot, so "song.mp3" (4) passes, while
                                    // "README" (-1) is skipped without asking the filter.
                                    if (dotIndex < 0) {
                                        // ignore files without an extension
                                    } else {
                                        BaseFile fileInfo = (BaseFile) checkFile.checkFileWithType(tmpF, true);
                                        if (fileInfo != null) {
                                            filesCollection.add(fileInfo);
                                        }
                                    }
                                } else {
                                    // Each recursive call has its own try, so an exception inside
                                    // one subdirectory is printed and its siblings are still
                                    // searched.
                                    searchFiles(subFiles[i], filesCollection);
                                }

                            }
                        }
                    }
                } else {
                    // Reached when the starting path itself is a file, or for an entry that is
                    // neither file nor directory, which isFile then rejects.
                    String name = file.getName();
                    int dotIndex = name.indexOf(".");
                    if (file.isFile() && dotIndex >= 0) {
                        BaseFile fileInfo = (BaseFile) checkFile.checkFileWithType(file, true);
                        if (fileInfo != null) {
                            filesCollection.add(fileInfo);
                        }
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    protected void onPostExecute(String value) {
        // Requires callback to be set; searchByType assigns it before execute.
        callback.onFileListLoaded(this.results, false, false);
    }
}
