// Stand-in for RichText's link callback: gets the URL of a tapped link; true means the tap was handled.
package com.zzhoujay.richtext.callback;

public interface OnUrlClickListener {
    boolean urlClicked(String url);
}
