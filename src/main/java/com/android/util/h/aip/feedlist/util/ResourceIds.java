/*
 * Groups fixed int constants into two nested holders, error codes and view ids, and each name
 * repeats its own value. All of them are compile-time constants, so code in other classes that
 * uses them gets the value inlined, and changing a value means recompiling those users as well as
 * renaming the constant.
 */
package com.android.util.h.aip.feedlist.util;

public final class ResourceIds {
    public static final class ErrorCodes {
        /**
         * Four consecutive codes, 100000 through 100003.
         */
        public final static int CODE_100000 = 100000;
        public final static int CODE_100001 = 100001;
        public final static int CODE_100002 = 100002;
        public final static int CODE_100003 = 100003;
    }

    // Raw view ids, named after their values.
    public static final class IdResources {
        /**
         * The ids are not in numeric order; for example, 2131493023 and 2131496971 appear near the
         * top while their neighbours come later. Find an id by its name, not by its position.
         */
        public static final int ID_2131492909 = 2131492909;
        public static final int ID_2131492965 = 2131492965;
        public static final int ID_2131492966 = 2131492966;
        public static final int ID_2131493023 = 2131493023;
        public static final int ID_2131496971 = 2131496971;
        public static final int ID_2131492967 = 2131492967;
        public static final int ID_2131492968 = 2131492968;
        public static final int ID_2131492969 = 2131492969;
        public static final int ID_2131492970 = 2131492970;
        public static final int ID_2131492971 = 2131492971;
        public static final int ID_2131492972 = 2131492972;
        public static final int ID_2131492973 = 2131492973;
        public static final int ID_2131492974 = 2131492974;
        public static final int ID_2131492975 = 2131492975;
        public static final int ID_2131492976 = 2131492976;
        public static final int ID_2131492977 = 2131492977;
        public static final int ID_2131492978 = 2131492978;
        public static final int ID_2131492979 = 2131492979;
        public static final int ID_2131492980 = 2131492980;
        public static final int ID_2131492981 = 2131492981;
        public static final int ID_2131492982 = 2131492982;
        public static final int ID_2131492983 = 2131492983;
        public static final int ID_2131492984 = 2131492984;
        public static final int ID_2131492985 = 2131492985;
        public static final int ID_2131492986 = 2131492986;
        public static final int ID_2131492987 = 2131492987;
        public static final int ID_2131492988 = 2131492988;
        public static final int ID_2131492989 = 2131492989;
        public static final int ID_2131492990 = 2131492990;
        public static final int ID_2131492991 = 2131492991;
        public static final int ID_2131492992 = 2131492992;
        public static final int ID_2131492993 = 2131492993;
        public static final int ID_2131492994 = 2131492994;
        public static final int ID_2131492995 = 2131492995;
        public static final int ID_2131492996 = 2131492996;
        public static final int ID_2131492997 = 2131492997;
        public static final int ID_2131492998 = 2131492998;
        public static final int ID_2131492999 = 2131492999;
        public static final int ID_2131493000 = 2131493000;
        public static final int ID_2131493001 = 2131493001;
        public static final int ID_2131493002 = 2131493002;
        public static final int ID_2131493003 = 2131493003;
        public static final int ID_2131493004 = 2131493004;
        public static final int ID_2131493005 = 2131493005;
        public static final int ID_2131493006 = 2131493006;
        public static final int ID_2131493007 = 2131493007;
        public static final int ID_2131493008 = 2131493008;
        public static final int ID_2131493009 = 2131493009;
        public static final int ID_2131493010 = 2131493010;
        public static final int ID_2131493011 = 2131493011;
        public static final int ID_2131493012 = 2131493012;
        public static final int ID_2131493013 = 2131493013;
        public static final int ID_2131493014 = 2131493014;
        public static final int ID_2131493015 = 2131493015;
        public static final int ID_2131493016 = 2131493016;
        public static final int ID_2131493017 = 2131493017;
        public static final int ID_2131493018 = 2131493018;
        public static final int ID_2131493019 = 2131493019;
        public static final int ID_2131493020 = 2131493020;
        public static final int ID_2131493021 = 2131493021;
        public static final int ID_2131493022 = 2131493022;
        /**
         * Comes after 2131493022 because 2131493023 is declared near the top of the list.
         */
        public static final int ID_2131493024 = 2131493024;
        /**
         * A lower run begins here, below the first constant in the class.
         */
        public static final int ID_2131492889 = 2131492889;
        public static final int ID_2131492890 = 2131492890;
        public static final int ID_2131492891 = 2131492891;
        public static final int ID_2131492892 = 2131492892;
        public static final int ID_2131492893 = 2131492893;
        public static final int ID_2131492894 = 2131492894;
        public static final int ID_2131492895 = 2131492895;
        public static final int ID_2131492896 = 2131492896;
        public static final int ID_2131492897 = 2131492897;
        public static final int ID_2131492898 = 2131492898;
        public static final int ID_2131492899 = 2131492899;
        public static final int ID_2131492900 = 2131492900;
        public static final int ID_2131492901 = 2131492901;
        public static final int ID_2131492902 = 2131492902;
        public static final int ID_2131492903 = 2131492903;
        public static final int ID_2131492904 = 2131492904;
        public static final int ID_2131492905 = 2131492905;
        public static final int ID_2131492906 = 2131492906;
        public static final int ID_2131492907 = 2131492907;
        public static final int ID_2131492908 = 2131492908;
        public static final int ID_2131492910 = 2131492910;
        public static final int ID_2131492911 = 2131492911;
        public static final int ID_2131492922 = 2131492922;
        public static final int ID_2131492925 = 2131492925;
        public static final int ID_2131492923 = 2131492923;
        public static final int ID_2131492926 = 2131492926;
        public static final int ID_2131492927 = 2131492927;
        public static final int ID_2131492938 = 2131492938;
        public static final int ID_2131492939 = 2131492939;
        public static final int ID_2131492940 = 2131492940;
        public static final int ID_2131492941 = 2131492941;
        public static final int ID_2131492954 = 2131492954;
        public static final int ID_2131492955 = 2131492955;
        public static final int ID_2131492956 = 2131492956;
        public static final int ID_2131492957 = 2131492957;
        /**
         * Four consecutive values, 2131493130 to 2131493133.
         */
        public static final int ID_2131493130 = 2131493130;
        public static final int ID_2131493131 = 2131493131;
        public static final int ID_2131493132 = 2131493132;
        public static final int ID_2131493133 = 2131493133;
        /**
         * The numbers are not contiguous, so no id can be worked out from another by an offset.
         */
        public static final int ID_2131496972 = 2131496972;
        public static final int ID_2131496974 = 2131496974;
    }

}
