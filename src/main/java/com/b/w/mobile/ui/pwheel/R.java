package com.b.w.mobile.ui.pwheel;

public final class R {
    public static final class color {
        public static final int res_7f050302 = 2131034882;
        public static final int res_7f050303 = 2131034883;
        public static final int res_7f050304 = 2131034884;
    }

    public static final class drawable {
        public static final int res_7f0701f0 = 2131165680;
        public static final int res_7f0701f1 = 2131165681;
        public static final int res_7f0701f2 = 2131165682;
        public static final int res_7f0701f3 = 2131165683;
        public static final int res_7f07028e = 2131165838;
        public static final int res_7f07028f = 2131165839;
        public static final int res_7f070290 = 2131165840;
        public static final int res_7f0703c0 = 2131166144;
        public static final int res_7f0703c1 = 2131166145;
        public static final int res_7f0703c2 = 2131166146;
        public static final int res_7f0703c3 = 2131166147;
        public static final int res_7f0703c4 = 2131166148;
        public static final int res_7f0703c5 = 2131166149;
        public static final int res_7f0703c6 = 2131166150;
        public static final int res_7f0703c7 = 2131166151;
        public static final int res_7f0703c8 = 2131166152;
    }

    public static final class id {
        public static final int res_7f08020a = 2131231242;
        public static final int res_7f08021e = 2131231262;
        public static final int res_7f0802b7 = 2131231415;
        public static final int res_7f080390 = 2131231632;
        public static final int res_7f080391 = 2131231633;
        public static final int res_7f080392 = 2131231634;
        public static final int res_7f080393 = 2131231635;
        public static final int res_7f080394 = 2131231636;
        public static final int res_7f080395 = 2131231637;
        public static final int res_7f080396 = 2131231638;
        public static final int res_7f080397 = 2131231639;
        public static final int res_7f080398 = 2131231640;
        public static final int res_7f0806a8 = 2131232424;
        public static final int res_7f080776 = 2131232630;
        public static final int res_7f080905 = 2131233029;
        public static final int res_7f080906 = 2131233030;
        public static final int res_7f080907 = 2131233031;
        public static final int res_7f080aa8 = 2131233448;
    }

    public static final class layout {
        public static final int res_7f0b0122 = 2131427618;
        public static final int res_7f0b013d = 2131427645;
    }

    public static final class string {
        public static final int res_7f0f0260 = 2131690080;
        public static final int res_7f0f0261 = 2131690081;
        public static final int res_7f0f0262 = 2131690082;
        public static final int res_7f0f0263 = 2131690083;
        public static final int res_7f0f0264 = 2131690084;
    }
}
