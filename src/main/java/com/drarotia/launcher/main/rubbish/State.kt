package com.drarotia.launcher.main.rubbish

/**
 * Steps of a junk clean, in the order RubbishClearViewModel passes through them: nothing started,
 * fetching the clean rules, scanning, cleaning, done.
 */
enum class State {
    None,
    Fetch,
    FetchEnd,
    Scan,
    ScanEnd,
    Clear,
    ClearEnd,
    Success,
}
