package com.netease.cloudmusic.mediacontrollersdk;

/**
 * Fired for search_result events only; the separate SEARCH_RESULT action event never reaches it.
 */
public interface SearchResultListener {

    /**
     * this will be called when a search result is sent by the music app
     */
    void onSearchResult();
}
