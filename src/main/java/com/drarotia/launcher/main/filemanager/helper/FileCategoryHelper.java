/*
 * Starts background file searches and reports their results through OnFileListCallBack on the main
 * thread, where AsyncTask delivers onPostExecute. searchByType walks the whole tree under a path,
 * while searchAll lists only the path's direct children and sorts them. Each call builds a fresh
 * task and sets an empty result list before execute, because the tasks add to that list without
 * creating one.
 */
package com.drarotia.launcher.main.filemanager.helper;

import com.drarotia.launcher.main.filemanager.FileManagerListAct;
import com.drarotia.launcher.main.filemanager.file.BaseFile;
import com.drarotia.launcher.main.filemanager.helper.search.ISearchFile;

import java.util.ArrayList;

public class FileCategoryHelper {

    public enum FileCategory {
        Music,
        Video,
        Image,
        Apk,
        All
    }

    public interface OnFileListCallBack {
        /**
         * needSort is true from searchAll and false from searchByType; searchByType also always
         * passes descending as false.
         */
        void onFileListLoaded(ArrayList<BaseFile> files, boolean descending, boolean needSort);
    }

    public static void searchByType(String path, ISearchFile searchFilter, FileManagerListAct act) {
        SearchTypeFileAsyncTask task = new SearchTypeFileAsyncTask();
        task.callback = act;
        task.results = new ArrayList();
        task.searchFilter = searchFilter;
        task.execute(path);
    }

    public static void searchAll(String path, ISearchFile searchFilter, boolean qSortEnable, boolean isDescending, OnFileListCallBack callBack) {
        SearchAllFileAsyncTask task = new SearchAllFileAsyncTask();
        task.callback = callBack;
        task.results = new ArrayList();
        task.searchFilter = searchFilter;
        task.descending = isDescending;
        task.execute(path);
    }


}
