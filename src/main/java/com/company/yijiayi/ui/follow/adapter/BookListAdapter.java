package com.company.yijiayi.ui.follow.adapter;

import android.content.Context;

/**
 * Booked lives, shown as FollowListAdapter shows them (BookActivity passes type 0).
 */
public class BookListAdapter extends FollowListAdapter {

    public BookListAdapter(Context context, int type) {
        super(context, type);
    }
}
