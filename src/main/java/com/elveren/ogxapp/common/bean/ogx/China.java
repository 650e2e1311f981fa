package com.elveren.ogxapp.common.bean.ogx;

import java.util.ArrayList;

/**
 * The province, city and district names of the assets file citys.json, read with Gson for the
 * region pickers. Fields are public and named as the file's keys.
 */
public class China {

    public ArrayList<Province> citylist;

    public static class Province {

        /**
         * Province name.
         */
        public String p;
        /**
         * Its cities; may be absent.
         */
        public ArrayList<Area> c;

        public static class Area {

            /**
             * City name.
             */
            public String n;
            /**
             * Its districts; may be absent.
             */
            public ArrayList<Street> a;

            public static class Street {

                /**
                 * District name.
                 */
                public String s;
            }
        }
    }
}
