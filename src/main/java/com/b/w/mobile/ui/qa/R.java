package com.b.w.mobile.ui.qa;

public final class R {
    public static final class drawable {
        public static final int res_7f0701f4 = 2131165684;
        public static final int res_7f0701f5 = 2131165685;
        public static final int res_7f0701f6 = 2131165686;
        public static final int res_7f0701f7 = 2131165687;
        public static final int res_7f070291 = 2131165841;
        public static final int res_7f070292 = 2131165842;
        public static final int res_7f0702fc = 2131165948;
        public static final int res_7f0703c9 = 2131166153;
        public static final int res_7f0703ca = 2131166154;
    }

    public static final class id {
        public static final int res_7f0801a8 = 2131231144;
        public static final int res_7f0801a9 = 2131231145;
        public static final int res_7f080399 = 2131231641;
        public static final int res_7f080908 = 2131233032;
        public static final int res_7f080909 = 2131233033;
        public static final int res_7f080ab8 = 2131233464;
        public static final int res_7f080ab9 = 2131233465;
        public static final int res_7f080aba = 2131233466;
    }

    public static final class layout {
        public static final int res_7f0b0124 = 2131427620;
    }

    public static final class string {
        public static final int res_7f0f0265 = 2131690085;
    }
}
