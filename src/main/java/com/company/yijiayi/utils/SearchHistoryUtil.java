/*
 * Keeps search terms in SharedManager's preferences. Each save reads the whole list, moves the
 * term to the front and writes the list back as one JSON string.
 */
package com.company.yijiayi.utils;

import android.text.TextUtils;

import com.alibaba.fastjson.JSON;
import com.company.yijiayi.utils.shared.SharedManager;

import java.util.ArrayList;
import java.util.List;

/**
 * Search history: newest first, no duplicates, kept as a JSON array under
 * "SEARCH_HISTORY".
 */
public class SearchHistoryUtil {

    private static final String KEY = "SEARCH_HISTORY";

    public static void saveSearchHistory(String key) {
        if (TextUtils.isEmpty(key.trim())) {
            return;
        }
        List<String> history = getSearchHistory();
        // Removing the term before adding it keeps each term once. With [b, a] stored, saving a
        // first gives [b], then [a, b].
        history.remove(key);
        history.add(0, key);
        SharedManager.setFlag(KEY, JSON.toJSONString(history));
    }

    public static List<String> getSearchHistory() {
        String text = SharedManager.getStringFlag(KEY);
        // SharedManager returns "" for a missing key, so a first read or a cleared history gives
        // an empty list that callers can change.
        return TextUtils.isEmpty(text) ? new ArrayList<>() : new ArrayList<>(JSON.parseArray(text, String.class));
    }

    public static void clearSearchHistory() {
        SharedManager.removeFlag(KEY);
    }
}
