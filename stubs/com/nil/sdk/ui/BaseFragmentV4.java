// Stand-in for the maker's SDK base fragment: a plain support Fragment.
package com.nil.sdk.ui;

import android.support.v4.app.Fragment;

public class BaseFragmentV4 extends Fragment {
}
