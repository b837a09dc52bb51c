// Stand-in for the maker's SDK online switches: no online values.
package com.nil.vvv.utils;

public class AdSwitchUtils {

    public enum Vs {
        kf_qq;

        /** The online value; none here. */
        public String value;
    }
}
